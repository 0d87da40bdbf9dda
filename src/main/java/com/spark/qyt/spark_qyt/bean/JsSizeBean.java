package com.spark.qyt.spark_qyt.bean;

/**
 * Current question number and total, handed to the exercise page as JSON.
 */
public class JsSizeBean {

    private int num;
    private int total;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
