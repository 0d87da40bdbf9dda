/*
 * Declares what the personal-center view must offer: showing the new-message flag, rendering user
 * details and triggering a data load. The presenter is typed against that view.
 */
package com.spark.qyt.spark_qyt.ui.mine;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;

public class MineContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView{
        void succ(NewMessageBean msg);
        void setUserInfo(UserDetailBean bean);
        void loadData();
    }
}
