/*
 * Binds each atlas entry into the shared source-list row layout. It hides the row's two number
 * fields and shows a 1-based rank together with the entry's name and title.
 */
package com.spark.qyt.spark_qyt.ui.atlas.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.AtlasBean;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class AtlasAdapter extends BaseQuickAdapter<AtlasBean, MyViewHolder> {


    public AtlasAdapter(int layoutResId, List<AtlasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, AtlasBean item) {
        int pos = myViewHolder.getAdapterPosition();
        myViewHolder.getView(R.id.tv_sourceTestItem_number).setVisibility(View.GONE);
        myViewHolder.getView(R.id.tv_sourceTestItem_rlNumber).setVisibility(View.GONE);
        // The rank is the adapter position plus one; for example, position 0 shows "1" and
        // position 4 shows "5".
        myViewHolder.setText(R.id.tv_sourceTestItem_ranking, (pos + 1) + "");
        myViewHolder.setText(R.id.tv_sourceTestItem_title, item.getName());
        myViewHolder.setText(R.id.tv_sourceTestItem_name, item.getTitle());
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

}
