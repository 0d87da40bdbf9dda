/*
 * Presenter for the answer fragment's view, adding nothing to IPersenter.
 */
package com.spark.qyt.spark_qyt.ui.answerfragment;

import com.spark.qyt.spark_qyt.base.IPersenter;

public class SingleChoosePresenter extends IPersenter<SingleChooseContract.SingleChooseView> {

}
