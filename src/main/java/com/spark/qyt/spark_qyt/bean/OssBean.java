/*
 * Credential fields holding a key id, a secret, a security token and an expiration, all as
 * strings.
 */
package com.spark.qyt.spark_qyt.bean;

public class OssBean {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
}
