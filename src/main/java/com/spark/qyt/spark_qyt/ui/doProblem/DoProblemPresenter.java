/*
 * Presenter for the practice screen; it adds nothing to what IPersenter gives.
 */
package com.spark.qyt.spark_qyt.ui.doProblem;

import com.spark.qyt.spark_qyt.base.IPersenter;

public class DoProblemPresenter extends IPersenter<DoProblemContract.View> implements DoProblemContract.Presenter {
}
