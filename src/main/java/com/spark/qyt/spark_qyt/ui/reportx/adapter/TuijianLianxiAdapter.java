/*
 * Binds each recommended exercise into a list row by setting the row's tv_name TextView to the
 * item's name; the caller supplies the layout and the list through the constructor.
 */
package com.spark.qyt.spark_qyt.ui.reportx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.util.List;

/**
 * Rows carry only the name; the click that opens an exercise is attached by the hosting
 * RecyclerView's listener, not here.
 */
public class TuijianLianxiAdapter extends BaseQuickAdapter<ReportBean.ExerciseRecommend, BaseViewHolder> {
    public TuijianLianxiAdapter(int layoutResId, List<ReportBean.ExerciseRecommend> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean.ExerciseRecommend item) {
        TextView name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        name.setText(item.name);

    }
}
