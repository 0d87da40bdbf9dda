/*
 * Carries one answered cloze blank as four text fields: the blank's id, the chosen option, whether
 * it was right, and a type. It holds no doStatus.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * One answered cloze blank, as the exercise page sends it.
 */
public class WanXingBean {

    private String id;
    /**
     * Rightness is text, not a boolean, so compare it as a string.
     */
    private String rightStatus;
    private String optionId;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
