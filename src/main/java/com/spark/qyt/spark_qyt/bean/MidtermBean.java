/*
 * Holds its own wrongNum count as a string, with the same shape as EndBean.
 */
package com.spark.qyt.spark_qyt.bean;

public class MidtermBean {

    private String wrongNum;

    public String getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(String wrongNum) {
        this.wrongNum = wrongNum;
    }
}
