/*
 * Groups a question's id, type and doStatus with its subjective, cloze and option answer data, all
 * in private fields.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class CommitQuestionListBean {
    private String id;
    private String type;
    private String doStatus;
    private CommitSubjecttiveBean commitSubjecttiveBean;
    private List<CommitClozeListBean> commitClozeListBean;
    private List<CommitOptionListBean> commitOptionListBeen;
}
