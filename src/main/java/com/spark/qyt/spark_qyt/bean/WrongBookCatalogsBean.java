/*
 * Groups a midterm entry, an end entry and a list of chapter details, each with a getter and a
 * setter.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class WrongBookCatalogsBean {
    private MidtermBean midterm;
    private EndBean end;
    /**
     * Stays null until it is set, because no empty list is created by default.
     */
    private List<WrongBookDetailBean> chapterList;

    public MidtermBean getMidterm() {
        return midterm;
    }

    public void setMidterm(MidtermBean midterm) {
        this.midterm = midterm;
    }

    public EndBean getEnd() {
        return end;
    }

    public void setEnd(EndBean end) {
        this.end = end;
    }

    public List<WrongBookDetailBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<WrongBookDetailBean> chapterList) {
        this.chapterList = chapterList;
    }
}
