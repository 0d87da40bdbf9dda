/*
 * Welcome presenter that adds nothing to IPersenter; the activity handles its own navigation and
 * request.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import com.spark.qyt.spark_qyt.base.IPersenter;

public class WelcomePresenter extends IPersenter<WelcomeContract.WelcomeView>
        implements WelcomeContract.WelcomePresenter {
}
