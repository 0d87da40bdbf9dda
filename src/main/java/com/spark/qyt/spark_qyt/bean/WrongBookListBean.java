/*
 * Holds one subject's id, name and code as text, for listing the subjects of the wrong-answer
 * book.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * A subject of the wrong-answer book.
 */
public class WrongBookListBean {

    private String id;
    private String name;
    /**
     * The code is kept apart from the id, and both are stored exactly as given.
     */
    private String code;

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
}
