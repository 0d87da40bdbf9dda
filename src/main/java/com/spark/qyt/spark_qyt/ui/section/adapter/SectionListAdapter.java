/*
 * Binds each PaperBean to a list row: a read-only rating bar, a 1-based ranking taken from the
 * holder's adapter position, and the paper's name. createBaseViewHolder makes the library build
 * MyViewHolder instances, whose getView and setText the binding uses.
 */
package com.spark.qyt.spark_qyt.ui.section.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;
import com.spark.qyt.spark_qyt.widget.RatingBar;

import java.util.List;

public class SectionListAdapter extends BaseQuickAdapter<PaperBean, MyViewHolder> {


    public SectionListAdapter(int layoutResId, List<PaperBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(MyViewHolder holder, PaperBean item) {
        int pos = holder.getAdapterPosition();
        RatingBar ratingBar = holder.getView(R.id.rb_sectionListItem);
        ratingBar.setClickable(false);

        // A history status of "0" shows no stars; otherwise the star string is halved, so "4"
        // shows 2.0.
        if ("0".equals(item.getHistoryFinishStatus())) {
            ratingBar.setStar(0.0f);

        } else {
            ratingBar.setStar(Integer.parseInt(item.getStar()) * 0.5f);
        }

        // The ranking comes from the bound position, so the row at position 0 shows "1".
        holder.setText(R.id.tv_sectionListItem_ranking, "" + (pos + 1));
        holder.setText(R.id.tv_sectionListItem_title, item.getName());

    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }


}
