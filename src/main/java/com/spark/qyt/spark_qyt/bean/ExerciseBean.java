/*
 * Holds today's practice figures as text.
 */
package com.spark.qyt.spark_qyt.bean;

/**
 * Today's practice: number of questions and time in seconds.
 */
public class ExerciseBean {

    private String exerciseNum;
    /**
     * Seconds as text: "90" parses to 90, shown as 1 minute 30 seconds after dividing by 60 and
     * taking the remainder.
     */
    private String exerciseTime;

    public String getExerciseNum() {
        return exerciseNum;
    }

    public void setExerciseNum(String exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }
}
