/*
 * Pairs a subject version id with a list of WrongBookShareRequestBean choices, read and written
 * through accessors.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class ShareBean {

    /**
     * subjectVersionId :    科目版本
     * chooseList :   知识点
     */

    private String subjectVersionId;
    private List<WrongBookShareRequestBean> chooseList;

    public String getSubjectVersionId() {
        return subjectVersionId;
    }

    public void setSubjectVersionId(String subjectVersionId) {
        this.subjectVersionId = subjectVersionId;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it also shows up in this
     * bean.
     */
    public List<WrongBookShareRequestBean> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<WrongBookShareRequestBean> chooseList) {
        this.chooseList = chooseList;
    }
}
