package com.spark.qyt.spark_qyt.ui.flexible;

import com.spark.qyt.spark_qyt.ui.notify.NotifyPresenter;

/**
 * The activity messages load and delete through the same calls as the notifications.
 */
public class FlexiblePresenter extends NotifyPresenter {
}
