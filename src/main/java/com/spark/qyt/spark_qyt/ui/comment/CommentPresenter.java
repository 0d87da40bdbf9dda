/*
 * Satisfies the comment presenter with attach and detach methods that do nothing.
 */
package com.spark.qyt.spark_qyt.ui.comment;

public class CommentPresenter implements CommentContract.Presenter {
    @Override
    public void attachView(CommentContract.View view) {

    }

    @Override
    public void detachView() {

    }
}
