/*
 * Holds the same five ids as GradationInfoBean with plain accessors, and adds a toString that
 * lists every field by name.
 */
package com.spark.qyt.spark_qyt.bean;

public class TestGradationInfoBean {

    private String subjectId;
    private String subjectVersionId;
    private String bookVersionId;
    private String chapterId;
    private String partId;

    /**
     * A null field prints as the word null inside quotes; with only subjectId set to s1, the
     * result is TestGradationInfoBean{subjectId='s1', subjectVersionId='null',
     * bookVersionId='null', chapterId='null', partId='null'}.
     */
    @Override
    public String toString() {
        return "TestGradationInfoBean{" +
                "subjectId='" + subjectId + '\'' +
                ", subjectVersionId='" + subjectVersionId + '\'' +
                ", bookVersionId='" + bookVersionId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", partId='" + partId + '\'' +
                '}';
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectVersionId() {
        return subjectVersionId;
    }

    public void setSubjectVersionId(String subjectVersionId) {
        this.subjectVersionId = subjectVersionId;
    }

    public String getBookVersionId() {
        return bookVersionId;
    }

    public void setBookVersionId(String bookVersionId) {
        this.bookVersionId = bookVersionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }
}
