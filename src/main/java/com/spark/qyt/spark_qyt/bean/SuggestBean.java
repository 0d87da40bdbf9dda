/*
 * Public content and imgs strings; the images are held in one string, not in a list.
 */
package com.spark.qyt.spark_qyt.bean;

public class SuggestBean {

    public String content;
    public String imgs;
}
