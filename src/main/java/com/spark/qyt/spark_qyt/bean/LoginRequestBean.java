package com.spark.qyt.spark_qyt.bean;

/**
 * Body of the login request; password is already MD5-hashed by the caller.
 */
public class LoginRequestBean {

    private String phone;
    private String password;

    public LoginRequestBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
