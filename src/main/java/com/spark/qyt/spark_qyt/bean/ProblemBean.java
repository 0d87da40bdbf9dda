/*
 * Pairs a total count with a list of Problem entries, each holding an id, a title, content and a
 * solve status.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class ProblemBean {

    public int total;
    public List<Problem> data;

    public class Problem {

        public String solveStatus;
        public String id;
        public String title;
        public String content;
    }
}
