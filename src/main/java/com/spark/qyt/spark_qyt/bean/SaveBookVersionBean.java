/*
 * Holds the subject, book version and subject version ids through plain getters and setters, with
 * no validation.
 */
package com.spark.qyt.spark_qyt.bean;

public class SaveBookVersionBean {

    /**
     * Values are stored as given, so null or empty ids pass straight through.
     */
    private String subjectId;
    private String bookVersionId;
    private String subjectVersionId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookVersionId() {
        return bookVersionId;
    }

    public void setBookVersionId(String bookVersionId) {
        this.bookVersionId = bookVersionId;
    }

    public String getSubjectVersionId() {
        return subjectVersionId;
    }

    public void setSubjectVersionId(String subjectVersionId) {
        this.subjectVersionId = subjectVersionId;
    }
}
