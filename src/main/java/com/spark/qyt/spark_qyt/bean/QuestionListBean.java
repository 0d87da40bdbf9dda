/*
 * Holds one question of a paper: id, type code, score, collection state and, for cloze questions,
 * its blanks.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A question of a paper: type "1" single, "2" multiple, "3" cloze, "4" subjective.
 */
public class QuestionListBean {

    private String id;
    /**
     * Compared as text, so a switch on getType() uses string cases "1" to "4". A null type would
     * make such a switch throw NullPointerException.
     */
    private String type;
    /**
     * The score is text too and must be parsed before summing.
     */
    private String score;
    private String collectionStatus;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public List<ClozeListBean> getClozeList() {
        return clozeList;
    }

    public void setClozeList(List<ClozeListBean> clozeList) {
        this.clozeList = clozeList;
    }
}
