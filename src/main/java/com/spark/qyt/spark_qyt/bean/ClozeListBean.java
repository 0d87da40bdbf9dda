/*
 * Holds a blank's id and type as plain text properties, both null until set.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * One blank of a cloze question.
 */
public class ClozeListBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
