package com.spark.qyt.spark_qyt.bean;

/**
 * Body of the password change; password is already MD5-hashed, code is the SMS code, type the
 * SMS code's type.
 */
public class PasswordBean {

    public String phone;
    public String code;
    public String password;
    public String type;

    public PasswordBean() {
    }

    public PasswordBean(String phone, String code, String password, String type) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.type = type;
    }
}
