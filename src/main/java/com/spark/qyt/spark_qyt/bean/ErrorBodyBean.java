/*
 * Public error and code fields, both kept as plain strings.
 */
package com.spark.qyt.spark_qyt.bean;

public class ErrorBodyBean {

    public String error;
    public String code;
}
