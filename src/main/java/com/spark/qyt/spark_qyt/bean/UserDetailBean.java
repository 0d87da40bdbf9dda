/*
 * Holds the profile as loaded. Every field is text except the nested grade object, and nothing is
 * validated or converted on the way in or out.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * The user's profile; sex "1" male, "2" female; lastSectionGrade may be null.
 */
public class UserDetailBean {

    private String headerImg;
    private String nickname;
    private String phone;
    /**
     * Compare sex as the strings "1" and "2", not as numbers. Any other value, including null, is
     * passed through unchanged.
     */
    private String sex;
    private String school;
    /**
     * This status is kept as raw text, with no parsing or default applied here.
     */
    private String removeWrongStatus;
    /**
     * Since this may be null, callers must check it before reading any field from it.
     */
    private LastSectionGradeBean lastSectionGrade;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getRemoveWrongStatus() {
        return removeWrongStatus;
    }

    public void setRemoveWrongStatus(String removeWrongStatus) {
        this.removeWrongStatus = removeWrongStatus;
    }

    public LastSectionGradeBean getLastSectionGrade() {
        return lastSectionGrade;
    }

    public void setLastSectionGrade(LastSectionGradeBean lastSectionGrade) {
        this.lastSectionGrade = lastSectionGrade;
    }
}
