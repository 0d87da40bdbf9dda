/*
 * Gathers one attempt into a single object that is serialized whole. The top-level ids locate the
 * paper. topicList nests parts, then questions, then each question's answer holders, so an answer
 * is reached through topicList, then questionList, then optionList, clozeList or subjective.
 * useTime, position and his carry resume state only for a saved attempt.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * One attempt at a paper: where it belongs, the answers by part and question, and for a saved
 * attempt the elapsed seconds (useTime), the page it was left on (position) and the answer
 * sheet records (his). It is the body of the submit request and, as JSON, the saved attempt.
 */
public class TestRequestBean {

    /**
     * The type and the placement ids are text and are stored exactly as given; nothing here checks
     * them, so an id left unset stays null.
     */
    private String type;
    private String subjectId;
    private String subjectVersionId;
    private String chapterId;
    private String partId;
    private String paperId;
    /**
     * Elapsed seconds are kept as text, so a reader must parse the value before adding time to it.
     */
    private String useTime;
    /**
     * This is a primitive int, so an attempt built without a saved page reads as 0, never null.
     */
    private int position;
    /**
     * Reference fields start null, so his and topicList stay null until set, and callers must
     * check them before iterating.
     */
    private List<QuestionSaveBean> his;
    /**
     * This resolves to the nested TopicListBean below, not the package's top-level one, because a
     * member type shadows a same-package type of the same name.
     */
    private List<TopicListBean> topicList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectVersionId() {
        return subjectVersionId;
    }

    public void setSubjectVersionId(String subjectVersionId) {
        this.subjectVersionId = subjectVersionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<QuestionSaveBean> getHis() {
        return his;
    }

    public void setHis(List<QuestionSaveBean> his) {
        this.his = his;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * A part of the paper with the answers to its questions.
     */
    public static class TopicListBean {

        private String id;
        private String title;
        /**
         * Holds one nested QuestionListBean per question of this part, in the order the caller
         * puts them into the list.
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

        /**
         * The answer to one question: doStatus "1" once answered; optionList for choice questions,
         * clozeList for cloze questions, subjective for a self-marked subjective question.
         */
        public static class QuestionListBean {

            private String id;
            private String type;
            private String doStatus;
            /**
             * The three answer holders are independent fields. Setting one leaves the others as
             * they were, so a reader picks the holder that fits the question's kind.
             */
            private ZhuGuanBean subjective;
            private List<DanXuanBean> optionList;
            private List<WanXingBeanTwo> clozeList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDoStatus() {
                return doStatus;
            }

            public void setDoStatus(String doStatus) {
                this.doStatus = doStatus;
            }

            public ZhuGuanBean getSubjective() {
                return subjective;
            }

            public void setSubjective(ZhuGuanBean subjective) {
                this.subjective = subjective;
            }

            public List<DanXuanBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<DanXuanBean> optionList) {
                this.optionList = optionList;
            }

            public List<WanXingBeanTwo> getClozeList() {
                return clozeList;
            }

            public void setClozeList(List<WanXingBeanTwo> clozeList) {
                this.clozeList = clozeList;
            }
        }
    }
}
