/*
 * Stores the view given to attachView; detachView does nothing, so the reference stays set.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

public class ReportPresenter implements ReportContract.Presenter {

    ReportContract.View view;

    @Override
    public void attachView(ReportContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
