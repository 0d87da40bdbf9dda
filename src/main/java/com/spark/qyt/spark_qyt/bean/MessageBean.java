/*
 * Pairs a total count with a list of Message entries, each carrying an id, a title, text, an image
 * and a read status.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class MessageBean {

    public int total;
    public List<Message> data;

    public class Message {

        public String intro;
        public String readStatus;
        public String id;
        public String title;
        public String createDate;
        public String img;
        public String content;
    }
}
