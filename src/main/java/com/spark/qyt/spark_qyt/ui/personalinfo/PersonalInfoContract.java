/*
 * Pairs the presenter with the view callbacks it makes into PersonalInfoActivity; the presenter
 * adds nothing to BasePresenter.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;

public class PersonalInfoContract {
	interface Presenter extends BasePresenter<View> {

	}

	interface View extends BaseView {

		void setUserInfo(UserDetailBean user);

		void showProgress();

		void hideProgress();

		void updateSucc();

		void logout();

		void alterName();

		void uploadSucc();
	}
}
