/*
 * Single-method callback for code that must react when progress is cancelled.
 */
package com.spark.qyt.spark_qyt.http.progress;

/**
 * 进度取消监听事件
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
