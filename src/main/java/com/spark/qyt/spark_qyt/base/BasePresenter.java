/*
 * Contract for presenters that attach to a BaseView type and later detach from it.
 */
package com.spark.qyt.spark_qyt.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
