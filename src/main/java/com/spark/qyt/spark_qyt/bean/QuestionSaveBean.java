package com.spark.qyt.spark_qyt.bean;

/**
 * One answer record of the answer sheet: question is the page index, isDo whether answered.
 * It round-trips as JSON in the saved attempt ("his").
 */
public class QuestionSaveBean {

    private String id;
    private int question;
    private boolean isDo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean isDo) {
        this.isDo = isDo;
    }
}
