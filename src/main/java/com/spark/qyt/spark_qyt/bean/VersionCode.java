package com.spark.qyt.spark_qyt.bean;

/**
 * A version code kept in preferences.
 */
public class VersionCode {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
