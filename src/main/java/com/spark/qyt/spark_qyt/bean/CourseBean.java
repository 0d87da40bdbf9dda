/*
 * Holds a subject's id, name, icon code and chosen state.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * A subject. code picks the icon (yuwen, shuxue, ...); chooseStatus "1" means chosen.
 */
public class CourseBean {

    private String id;
    private String name;
    private String code;
    /**
     * Compared as text: "1".equals(getChooseStatus()) is true only for "1" and false for null,
     * while calling equals on a null field would throw.
     */
    private String chooseStatus;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(String chooseStatus) {
        this.chooseStatus = chooseStatus;
    }
}
