/*
 * Holds one posted answer: the question id and type, plus the chosen options or the filled blanks.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * An answer the exercise page posts through choose_option: options for choice questions,
 * blanks for cloze questions.
 */
public class ChooseOptionBean {

    private String id;
    private String type;
    /**
     * Both lists stay null until set. The getters hand out the stored lists themselves, not
     * copies, so adding to or removing from them changes this bean directly.
     */
    private List<DanXuanBean> optionList;
    private List<WanXingBean> clozeList;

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

    public List<DanXuanBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<DanXuanBean> optionList) {
        this.optionList = optionList;
    }

    public List<WanXingBean> getClozeList() {
        return clozeList;
    }

    public void setClozeList(List<WanXingBean> clozeList) {
        this.clozeList = clozeList;
    }
}
