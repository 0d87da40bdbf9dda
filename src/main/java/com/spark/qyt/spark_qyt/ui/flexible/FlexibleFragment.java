package com.spark.qyt.spark_qyt.ui.flexible;

import com.spark.qyt.spark_qyt.ui.notify.NotifyFragment;

/**
 * 活动: the activity messages of the message center, shown like the notifications.
 */
public class FlexibleFragment extends NotifyFragment {

    public static FlexibleFragment newInstance() {
        return new FlexibleFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Message type of activities on the server.
     */
    @Override
    protected String messageType() {
        return "2";
    }
}
