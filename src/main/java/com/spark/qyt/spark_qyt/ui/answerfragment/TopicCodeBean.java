/*
 * Holds one question's entry in the answer list: its number and a content string that the fragment
 * overwrites with a result marker once the question is answered.
 */
package com.spark.qyt.spark_qyt.ui.answerfragment;

public class TopicCodeBean {

    public TopicCodeBean(int number, String topicContent) {
        this.number = number;
        this.topicContent = topicContent;
    }

    public TopicCodeBean() {
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    private String topicContent;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The right and wrong buttons store the page tag here, one above the entry's list index.
     */
    private int number;
}
