/*
 * Serializable holder of a question count string and an ArrayList of wrong-question details.
 */
package com.spark.qyt.spark_qyt.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WrongQuestionListBean implements Serializable{

    private String questionNum;
    /**
     * Serializing this bean also serializes every element of the list, so it fails unless those
     * elements are Serializable too.
     */
    private ArrayList<WrongQusetionListDetailBean> questionList;

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public ArrayList<WrongQusetionListDetailBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<WrongQusetionListDetailBean> questionList) {
        this.questionList = questionList;
    }

}
