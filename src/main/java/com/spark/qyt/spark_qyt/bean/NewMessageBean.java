/*
 * Three string flags named for activities, notifications and news.
 */
package com.spark.qyt.spark_qyt.bean;

public class NewMessageBean {

    public String existActivity;
    public String existNotifaction;
    public String existNews;
}
