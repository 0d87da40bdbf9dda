/*
 * Holds one ranking row: header image, nickname, school and total, plus the type that says how
 * total reads.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * One row of a ranking. total is a count for type "1", seconds otherwise.
 */
public class RankListBean {

    private String type;
    private String headerImg;
    private String nickname;
    private String school;
    /**
     * With type "2", "125" is 125 seconds, i.e. 2 minutes 5 seconds. With type "1", the same "125"
     * is a count of 125.
     */
    private String total;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
