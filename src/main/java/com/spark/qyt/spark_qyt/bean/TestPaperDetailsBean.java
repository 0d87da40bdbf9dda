/*
 * Carries one loaded paper: a question count, the paper's parts each with its questions, and a
 * GradationInfoBean placing the paper by subject, edition, chapter and part.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A paper's questions by part, and where the paper sits (subject, edition, chapter, part).
 */
public class TestPaperDetailsBean {

    /**
     * The count is text, so it must be parsed before any arithmetic.
     */
    private String questionNum;
    /**
     * This is the top-level TopicListBean of this package, not TestRequestBean's nested class of
     * the same name.
     */
    private List<TopicListBean> topicList;
    private GradationInfoBean gradationInfo;

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    public GradationInfoBean getGradationInfo() {
        return gradationInfo;
    }

    public void setGradationInfo(GradationInfoBean gradationInfo) {
        this.gradationInfo = gradationInfo;
    }
}
