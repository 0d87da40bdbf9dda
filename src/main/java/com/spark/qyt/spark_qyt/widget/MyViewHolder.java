/*
 * View holder for the base adapter library that runs the auto-layout size adjustment on every item
 * view it wraps.
 */
package com.spark.qyt.spark_qyt.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class MyViewHolder extends BaseViewHolder {

    public MyViewHolder(View view) {
        super(view);
        AutoUtils.autoSize(view);
        this.convertView = view;
    }
}
