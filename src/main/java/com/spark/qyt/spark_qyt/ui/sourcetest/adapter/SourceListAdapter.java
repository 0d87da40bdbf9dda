/*
 * Binds each chapter to a row that shows its rank, name and title, and its finished count next to
 * the total.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ChaptersBean;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class SourceListAdapter extends BaseQuickAdapter<ChaptersBean, MyViewHolder> {

    public SourceListAdapter(int layoutResId, List<ChaptersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, ChaptersBean item) {
        int position = helper.getAdapterPosition();
        // Rank is one-based: the row at adapter position 0 shows "1".
        helper.setText(R.id.tv_sourceTestItem_ranking,(position+1)+"");
        helper.setText(R.id.tv_sourceTestItem_title,item.getName());
        helper.setText(R.id.tv_sourceTestItem_name,item.getTitle());
        // The total gets a leading slash, so a total of 10 shows as "/10" beside the finished
        // count.
        helper.setText(R.id.tv_sourceTestItem_number,"/"+item.getTotalNum());
        helper.setText(R.id.tv_sourceTestItem_rlNumber,item.getFinishNum());
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
