package com.spark.qyt.spark_qyt.bean;

/**
 * One chosen part of the wrong-answer book to share.
 */
public class WrongBookShareRequestBean {

    private String type;
    private String chapterId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
