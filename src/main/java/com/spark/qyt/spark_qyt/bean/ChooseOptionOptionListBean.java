/*
 * Carries a single option id, stored and returned unchanged by its accessors.
 */
package com.spark.qyt.spark_qyt.bean;

public class ChooseOptionOptionListBean {
    private String optionId;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
