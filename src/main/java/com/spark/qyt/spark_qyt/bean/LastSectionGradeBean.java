/*
 * Holds the last section and the last grade, each as an id paired with a name, read and written
 * through plain accessors.
 */
package com.spark.qyt.spark_qyt.bean;

public class LastSectionGradeBean {

    /**
     * Ids and names have separate setters, so the caller must keep each name in step with its id.
     */
    private String lastSectionId;
    private String lastGradeId;
    private String lastSectionName;
    private String lastGradeName;

    public String getLastSectionId() {
        return lastSectionId;
    }

    public void setLastSectionId(String lastSectionId) {
        this.lastSectionId = lastSectionId;
    }

    public String getLastGradeId() {
        return lastGradeId;
    }

    public void setLastGradeId(String lastGradeId) {
        this.lastGradeId = lastGradeId;
    }

    public String getLastSectionName() {
        return lastSectionName;
    }

    public void setLastSectionName(String lastSectionName) {
        this.lastSectionName = lastSectionName;
    }

    public String getLastGradeName() {
        return lastGradeName;
    }

    public void setLastGradeName(String lastGradeName) {
        this.lastGradeName = lastGradeName;
    }
}
