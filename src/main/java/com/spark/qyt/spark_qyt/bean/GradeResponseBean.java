/*
 * Groups the grades of one school section under its name.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A school section (e.g. 初中) with its grades.
 */
public class GradeResponseBean {

    private String name;
    /**
     * Null until set. The getter returns this list itself rather than a copy.
     */
    private List<GradeListBean> gradeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }
}
