/*
 * Welcome-screen contracts: the presenter declares nothing, and the view only inherits BaseView.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import com.spark.qyt.spark_qyt.base.BaseView;

public class WelcomeContract {

    interface WelcomePresenter {

    }

    interface WelcomeView extends BaseView {

    }
}
