/*
 * Public type, content and question id of one question, all strings.
 */
package com.spark.qyt.spark_qyt.bean;

public class ErrorQuestion {

    public String type;
    public String content;
    public String questionId;
}
