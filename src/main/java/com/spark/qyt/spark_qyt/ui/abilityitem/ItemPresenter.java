package com.spark.qyt.spark_qyt.ui.abilityitem;

import com.spark.qyt.spark_qyt.base.IPersenter;

import javax.inject.Inject;

/**
 * Presenter of one subject's ability report.
 */
public class ItemPresenter extends IPersenter<ItemContract.View> implements ItemContract.Presenter {

    @Inject
    public ItemPresenter() {
    }
}
