/*
 * Binds each Knowledge item to one row of the given layout, putting its title and description into
 * the views with ids title and description. The list passed to the constructor is the one
 * displayed, so callers change that list and then notify the adapter.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.Knowledge;

import java.util.List;

public class SelfStudyAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {

    public SelfStudyAdapter(int layoutResId, List<Knowledge> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Knowledge knowledge) {
        TextView title=(TextView) baseViewHolder.itemView.findViewById(R.id.title);
        TextView desc=(TextView) baseViewHolder.itemView.findViewById(R.id.description);

        title.setText(knowledge.title);
        desc.setText(knowledge.description);
    }
}
