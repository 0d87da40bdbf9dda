package com.spark.qyt.spark_qyt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the wrong-answer book: item type 1 a chapter, 2 the midterm, 3 the final. Rows from
 * the server carry no type, so it starts at 1 (Gson keeps field initialisers).
 */
public class WrongBookDetailBean implements MultiItemEntity {

    private int itemType = 1;
    private String id;
    private String name;
    private String title;
    private String wrongNum;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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

    public String getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(String wrongNum) {
        this.wrongNum = wrongNum;
    }
}
