package com.spark.qyt.spark_qyt.bean;

/**
 * The user id and the token sent back as Authorization header afterwards.
 */
public class LoginResponseBean {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
