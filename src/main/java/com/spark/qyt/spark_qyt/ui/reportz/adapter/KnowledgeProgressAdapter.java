/*
 * Shows each knowledge point's name with a progress bar and a percentage label. Both the bar and
 * the label are derived from the grasp rate, which is treated as a fraction of one.
 */
package com.spark.qyt.spark_qyt.ui.reportz.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.math.BigDecimal;
import java.util.List;

public class KnowledgeProgressAdapter extends BaseQuickAdapter<ReportBean.KnowledgeRate, BaseViewHolder> {

    public KnowledgeProgressAdapter(int layoutResId, List<ReportBean.KnowledgeRate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportBean.KnowledgeRate knowledgeRate) {

        TextView tv_title = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
        ProgressBar progressBar = (ProgressBar) baseViewHolder.itemView.findViewById(R.id.progress_bar);
        TextView tv_percentage = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_percentage);

        tv_title.setText(knowledgeRate.name);
        // The fraction is scaled to a 0–100 progress value: for example, 0.756 gives 75.6, which
        // rounds to 76.
        progressBar.setProgress(Math.round(knowledgeRate.graspRate * 100));
        // The label keeps one decimal, rounding half up, so 0.756 shows as "75.6%"; a rate of 0.5
        // shows as "50.0%" because the float text keeps the trailing zero.
        BigDecimal b = new BigDecimal(knowledgeRate.graspRate * 100).setScale(1, BigDecimal.ROUND_HALF_UP);
        tv_percentage.setText(b.floatValue() + "%");

    }
}
