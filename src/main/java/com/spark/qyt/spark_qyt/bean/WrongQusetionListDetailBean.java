/*
 * Carries a wrong-book question's id, type and cloze blanks, and implements Serializable so it can
 * be placed in an Intent.
 */
package com.spark.qyt.spark_qyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the wrong-answer book; travels inside an Intent with WrongQuestionListBean.
 */
public class WrongQusetionListDetailBean implements Serializable {

    private String id;
    private String type;
    /**
     * Everything stored here must stay Serializable. The element type implements it, but the list
     * put here must also be a serializable implementation such as ArrayList, or writing it to the
     * Intent fails.
     */
    private List<WrongBookQusetionClozeListBean> clozeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<WrongBookQusetionClozeListBean> getClozeList() {
        return clozeList;
    }

    public void setClozeList(List<WrongBookQusetionClozeListBean> clozeList) {
        this.clozeList = clozeList;
    }
}
