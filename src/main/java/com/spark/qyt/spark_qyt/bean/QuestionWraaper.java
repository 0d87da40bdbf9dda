/*
 * Serializable pair of a question count string and a list of ReportBean.Question.
 */
package com.spark.qyt.spark_qyt.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionWraaper implements Serializable {
        public String questionNum;
        public List<ReportBean.Question> questionList;
    }
