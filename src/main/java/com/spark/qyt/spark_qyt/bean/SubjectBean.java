/*
 * Public id, name and code of one subject, all strings.
 */
package com.spark.qyt.spark_qyt.bean;

public class SubjectBean {

    public String id;
    public String name;
    public String code;
}
