/*
 * Holds the recipients, subject and body text of one mail share.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A mail share request.
 */
public class MailRequestBean {

    /**
     * One request can address several recipients. The getter returns the stored list itself, so
     * changes to it alter the request.
     */
    private List<String> recipientList;
    private String content;
    private String subject;

    public List<String> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<String> recipientList) {
        this.recipientList = recipientList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
