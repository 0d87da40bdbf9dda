/*
 * Holds one volume's id and name and the list of its editions.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A volume of a textbook (name such as 上册, 下册, 全一册) with its editions.
 */
public class BookVersionListBean {

    private String id;
    private String name;
    /**
     * Editions of this volume. The getter returns the stored list itself, so changes made through
     * it show in the bean, and the list is null until set.
     */
    private List<SubjectVersionListBean> subjectVersionList;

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

    public List<SubjectVersionListBean> getSubjectVersionList() {
        return subjectVersionList;
    }

    public void setSubjectVersionList(List<SubjectVersionListBean> subjectVersionList) {
        this.subjectVersionList = subjectVersionList;
    }
}
