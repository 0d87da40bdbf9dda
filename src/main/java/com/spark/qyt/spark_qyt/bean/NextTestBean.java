/*
 * Holds the next question's id, its type as text and its list of blanks.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A recommended question; clozeList holds the blanks of a cloze question.
 */
public class NextTestBean {

    private String id;
    private String type;
    /**
     * Null until set, and the getter returns the stored list itself. Its ClozeListBean entries
     * have the same shape as the blanks in QuestionListBean.
     */
    private List<ClozeListBean> clozeList;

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

    public List<ClozeListBean> getClozeList() {
        return clozeList;
    }

    public void setClozeList(List<ClozeListBean> clozeList) {
        this.clozeList = clozeList;
    }
}
