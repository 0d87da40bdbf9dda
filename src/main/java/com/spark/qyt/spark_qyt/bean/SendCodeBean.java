package com.spark.qyt.spark_qyt.bean;

/**
 * Body of the SMS code request. type: "1" register, "2" forgotten password, "3" change password.
 */
public class SendCodeBean {

    private String phone;
    private String type;

    public SendCodeBean(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
