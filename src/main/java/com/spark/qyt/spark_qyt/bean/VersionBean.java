/*
 * Public title, summary, code and downloadUrl strings describing a version.
 */
package com.spark.qyt.spark_qyt.bean;

public class VersionBean {

    public String title;
    public String summary;
    public String code;
    public String downloadUrl;
}
