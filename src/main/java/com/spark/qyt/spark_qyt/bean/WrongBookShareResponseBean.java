package com.spark.qyt.spark_qyt.bean;

/**
 * The id of a shared wrong-answer book.
 */
public class WrongBookShareResponseBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
