/*
 * Injectable presenter for the report screen; attachView and detachView do nothing, so it keeps no
 * view or state.
 */
package com.spark.qyt.spark_qyt.ui.reportx;

import javax.inject.Inject;

public class ReportXPresenter implements ReportXContract.Presenter{
    @Inject
    public ReportXPresenter() {
    }

    @Override
    public void attachView(ReportXContract.View view) {

    }

    @Override
    public void detachView() {

    }
}
