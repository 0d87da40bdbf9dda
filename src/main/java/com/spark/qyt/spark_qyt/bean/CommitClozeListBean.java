package com.spark.qyt.spark_qyt.bean;

/**
 * No member of it is read anywhere.
 */
public class CommitClozeListBean {
}
