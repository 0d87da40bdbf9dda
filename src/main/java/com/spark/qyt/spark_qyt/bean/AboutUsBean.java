/*
 * Public contact strings named qq, qqGroup, weixin, weibo and mobile.
 */
package com.spark.qyt.spark_qyt.bean;

public class AboutUsBean {

    public String qq;
    public String qqGroup;
    public String weixin;
    public String weibo;
    public String mobile;
}
