package com.spark.qyt.spark_qyt.bean;

/**
 * Body of the register request; password is already MD5-hashed, code is the SMS code.
 */
public class RegisterBean {

    private String phone;
    private String password;
    private String code;

    public RegisterBean(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
