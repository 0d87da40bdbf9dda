/*
 * Wraps a ranking's rows together with the current user's own figures.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

/**
 * A ranking: its rows and the current user's own total and rank ("0" when nothing was done).
 */
public class RanksBean {

    private List<RankListBean> rankList;
    /**
     * Null until set, so code reading getUserRanks().getRank() must check for null first.
     */
    private UserRanksBean userRanks;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public UserRanksBean getUserRanks() {
        return userRanks;
    }

    public void setUserRanks(UserRanksBean userRanks) {
        this.userRanks = userRanks;
    }

    /**
     * A static nested class, so it can be created on its own without an enclosing RanksBean. Its
     * rank and total are both text.
     */
    public static class UserRanksBean {

        private String total;
        private String rank;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
