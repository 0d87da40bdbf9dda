/*
 * Holds one test paper's identity, ranking, star rating and saved-attempt state, all as String
 * properties.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * A test paper. lastFinishStatus "1" means an unfinished attempt is saved in dataJson;
 * historyFinishStatus "0" means it was never finished; star is a whole number of half stars.
 */
public class PaperBean {

    private String id;
    private String name;
    private String type;
    private String rank;
    /**
     * Half stars as text: "7" parses to 7 half stars, shown as 3 full stars and 1 half star (7 / 2
     * = 3, 7 % 2 = 1).
     */
    private String star;
    /**
     * Status flags are text, so they are compared with equals, e.g.
     * "1".equals(getLastFinishStatus()), which is false when the field is null.
     */
    private String lastFinishStatus;
    private String dataJson;
    private String historyFinishStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getLastFinishStatus() {
        return lastFinishStatus;
    }

    public void setLastFinishStatus(String lastFinishStatus) {
        this.lastFinishStatus = lastFinishStatus;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getHistoryFinishStatus() {
        return historyFinishStatus;
    }

    public void setHistoryFinishStatus(String historyFinishStatus) {
        this.historyFinishStatus = historyFinishStatus;
    }
}
