/*
 * Holds a chapter's id, name, title and progress counts as plain properties.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * A chapter of a textbook. The counts are Strings because they are shown with setText.
 */
public class ChaptersBean {

    private String id;
    private String name;
    private String title;
    /**
     * Both counts are text, so any arithmetic needs parsing first: totalNum "10" and finishNum "3"
     * give 3 of 10 only after Integer.parseInt. A null or non-numeric value makes parseInt throw.
     */
    private String totalNum;
    private String finishNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }
}
