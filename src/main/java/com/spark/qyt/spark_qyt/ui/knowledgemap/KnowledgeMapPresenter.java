/*
 * Presenter whose attach and detach bodies are empty, so it keeps no view reference.
 */
package com.spark.qyt.spark_qyt.ui.knowledgemap;

public class KnowledgeMapPresenter implements KnowledgeMapContract.Presenter {
    @Override
    public void attachView(KnowledgeMapContract.View mView) {

    }

    @Override
    public void detachView() {

    }
}
