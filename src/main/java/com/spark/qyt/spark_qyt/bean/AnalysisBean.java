/*
 * Holds an id with a list of ReportBean.Topic entries.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class AnalysisBean {

    public String id;
    public List<ReportBean.Topic> topicList;
}
