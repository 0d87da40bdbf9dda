/*
 * Holds one rightStatus value, kept as text rather than as a boolean or a number.
 */
package com.spark.qyt.spark_qyt.bean;

public class CommitSubjecttiveBean {

    private String rightStatus;

    public String getRightStatus() {
        return rightStatus;
    }

    public void setRightStatus(String rightStatus) {
        this.rightStatus = rightStatus;
    }
}
