package com.spark.qyt.spark_qyt.bean;

/**
 * One chosen option of a choice question, as the exercise page sends it.
 */
public class DanXuanBean {

    private String optionId;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
