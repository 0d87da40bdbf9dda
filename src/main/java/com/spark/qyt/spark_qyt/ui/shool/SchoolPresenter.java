/*
 * Keeps the attached view; detachView does nothing, so the reference stays set after detaching.
 */
package com.spark.qyt.spark_qyt.ui.shool;

public class SchoolPresenter implements SchoolContract.Presenter {
    SchoolContract.View view;

    @Override
    public void attachView(SchoolContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
