/*
 * Holds one cloze blank in the form kept in TestRequestBean's clozeList: its id, type, answered
 * state, rightness and chosen option, all as text.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * One cloze blank as kept in the answer sheet; doStatus "1" once answered.
 */
public class WanXingBeanTwo {

    private String id;
    private String type;
    /**
     * This field is the one addition over WanXingBean, so a copy made from a WanXingBean leaves
     * doStatus null unless it is set explicitly.
     */
    private String doStatus;
    private String rightStatus;
    private String optionId;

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

    public String getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(String doStatus) {
        this.doStatus = doStatus;
    }

    public String getRightStatus() {
        return rightStatus;
    }

    public void setRightStatus(String rightStatus) {
        this.rightStatus = rightStatus;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
