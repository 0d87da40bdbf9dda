/*
 * Holds a report whose counts, scores, rank and time are strings, plus lists of topics, knowledge
 * grasp rates and recommended exercises; every type here is Serializable.
 */
package com.spark.qyt.spark_qyt.bean;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    public String rightCount;
    public String sumCount;
    public String doneCount;
    public String rank;
    public String userId;
    public String rightRate;
    public String id;
    public String sumScore;
    public String notDoneCount;
    public String star;
    public String userScore;
    public String expandPaperId;
    public String type;
    public String useTime;
    public List<Topic> topicList;
    public List<KnowledgeRate> knowledgeRateList;
    public List<ExerciseRecommend> exerciseRecommendList;

    /**
     * Topic is a non-static inner class, so each Topic keeps a reference to its enclosing
     * ReportBean, and that ReportBean is serialized along with it.
     */
    public class Topic implements Serializable {

        public String id;
        public String collectionStatus;
        public String title;
        public List<Question> questionList;


    }

    /**
     * Unlike the other nested classes, Question is static, so it can be created and used without a
     * ReportBean, as in QuestionWraaper.
     */
    public static class Question implements Serializable {

        public String id;
        public String collectionStatus;
        public String type;
        public int status;//填空题->status

        public List<Cloze> clozeList;
        public int number;
    }

    public class Cloze implements Serializable {
        //填空题里面里面的状态
        public String id;
        public int status;
    }


    public class KnowledgeRate implements Serializable {

        public String name;
        public float graspRate;
    }

    public class ExerciseRecommend implements Serializable {

        public String name;
        public String id;
    }
}
