package com.spark.qyt.spark_qyt.bean;

/**
 * A knowledge-map chapter. id is a String because it travels as a String extra.
 */
public class AtlasBean {

    private String id;
    private String name;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
