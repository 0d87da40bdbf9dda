package com.spark.qyt.spark_qyt.bean;

/**
 * A home banner: img is the picture URL, id identifies its page.
 */
public class BannerBean {

    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
