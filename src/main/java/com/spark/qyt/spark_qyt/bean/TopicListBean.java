/*
 * Pairs a part's id and title with its questions, the shape in which TestPaperDetailsBean delivers
 * each part of a loaded paper.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A part of a paper with its questions.
 */
public class TopicListBean {

    private String id;
    private String title;
    /**
     * QuestionListBean here is the same-package top-level type, not the class nested in
     * TestRequestBean.
     */
    private List<QuestionListBean> questionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }
}
