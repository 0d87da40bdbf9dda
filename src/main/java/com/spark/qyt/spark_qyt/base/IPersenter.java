package com.spark.qyt.spark_qyt.base;

/**
 * Base presenter that holds the attached view in mView.
 */
public class IPersenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * Keeps mView, like the presenters that implement BasePresenter directly: their server
     * callbacks call mView without a null check and may still arrive after the screen is gone.
     */
    @Override
    public void detachView() {
    }
}
