/*
 * Supplies one paper request to the shared HTTP runner: getObservable builds the call from the
 * stored type and id plus RetrofitUtils.getHeard(), and getSubscriber returns the subscriber that
 * receives the result.
 */
package com.spark.qyt.spark_qyt.ui.section;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取试卷列表的接口模型
 *
 */

public class DetailPaperModel extends HttpResultFuncBase {

    private Subscriber subscriber;
    private String type;
    private String id;

    /**
     * The argument order is subscriber, type, id; SectionPresenter passes its chapterId as the id.
     */
    public DetailPaperModel(Subscriber subscriber, String type,String id) {
        this.subscriber = subscriber;
        this.id = id;
        this.type = type;
        
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getDetailPaperList(RetrofitUtils.getHeard(),type,id);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
