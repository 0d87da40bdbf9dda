/*
 * Pairs a paper id with the saved state of an attempt.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * An unfinished attempt: dataJson is the TestRequestBean as JSON.
 */
public class MidSaveRequest {

    private String paperId;
    /**
     * A whole JSON document kept as one String, so reading it means parsing it again.
     */
    private String dataJson;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
