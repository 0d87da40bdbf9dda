package com.spark.qyt.spark_qyt.ui.reportc;

/**
 * Attaching and detaching a view do nothing; the presenter holds no state.
 */
public class ReportCPresenter implements ReportCContract.Presenter {
    @Override
    public void attachView(ReportCContract.View view) {

    }

    @Override
    public void detachView() {

    }
}
