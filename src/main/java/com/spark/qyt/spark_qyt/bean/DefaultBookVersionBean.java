/*
 * Holds two id/name pairs: the volume (bookVersion) and the edition within it (subjectVersion).
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * The volume and edition the user chose last for a subject.
 */
public class DefaultBookVersionBean {

    /**
     * The pairs follow BookVersionListBean, whose list of SubjectVersionListBean entries gives the
     * editions of one volume. Each pair keeps its id next to the name shown for it.
     */
    private String bookVersionName;
    private String bookVersionId;
    private String subjectVersionName;
    private String subjectVersionId;

    public String getBookVersionName() {
        return bookVersionName;
    }

    public void setBookVersionName(String bookVersionName) {
        this.bookVersionName = bookVersionName;
    }

    public String getBookVersionId() {
        return bookVersionId;
    }

    public void setBookVersionId(String bookVersionId) {
        this.bookVersionId = bookVersionId;
    }

    public String getSubjectVersionName() {
        return subjectVersionName;
    }

    public void setSubjectVersionName(String subjectVersionName) {
        this.subjectVersionName = subjectVersionName;
    }

    public String getSubjectVersionId() {
        return subjectVersionId;
    }

    public void setSubjectVersionId(String subjectVersionId) {
        this.subjectVersionId = subjectVersionId;
    }
}
