/*
 * Two lists of Knowledge items, one of difficulties and one of weak points.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class SelfStudyBean {

    public List<Knowledge> difficultyList;
    public List<Knowledge> weakPointList;


}
