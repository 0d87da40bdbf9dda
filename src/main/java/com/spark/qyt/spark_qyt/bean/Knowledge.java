/*
 * Public title and description text, used as the list element type in SelfStudyBean.
 */
package com.spark.qyt.spark_qyt.bean;

public class Knowledge {

    public String title;
    public String description;
}
