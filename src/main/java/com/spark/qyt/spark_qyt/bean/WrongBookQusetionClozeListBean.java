package com.spark.qyt.spark_qyt.bean;

import java.io.Serializable;

/**
 * One blank of a cloze question in the wrong-answer book; travels inside an Intent.
 */
public class WrongBookQusetionClozeListBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
