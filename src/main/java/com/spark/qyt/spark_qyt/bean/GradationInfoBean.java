/*
 * Holds the subject, subject version, book version, chapter and part ids, read and written through
 * plain getters and setters.
 */
package com.spark.qyt.spark_qyt.bean;

public class GradationInfoBean {

    /**
     * Each id is stored exactly as given: the setters do not check that the ids belong together or
     * are non-empty, so any of them may be null.
     */
    private String subjectId;
    private String subjectVersionId;
    private String bookVersionId;
    private String chapterId;
    private String partId;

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
