package com.spark.qyt.spark_qyt.ui.systemset;

import com.spark.qyt.spark_qyt.base.IPersenter;

import javax.inject.Inject;

/**
 * Holds the settings view; the screen makes no request of its own.
 */
public class SetPresenter extends IPersenter<SetContract.View> implements SetContract.Presenter {

    @Inject
    public SetPresenter() {
    }
}
