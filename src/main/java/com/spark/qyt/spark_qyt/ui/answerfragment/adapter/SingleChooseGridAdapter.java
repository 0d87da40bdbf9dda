/*
 * Draws one numbered grid cell per TopicCodeBean and marks the cells whose topic is flagged as
 * done. BaseQuickAdapter builds each cell's holder through createBaseViewHolder and then calls
 * convert to fill it. The number in a cell comes from the holder's adapter position, not from the
 * bean.
 */
package com.spark.qyt.spark_qyt.ui.answerfragment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.answerfragment.TopicCodeBean;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

//gridview 每个item的适配器

public class SingleChooseGridAdapter extends BaseQuickAdapter<TopicCodeBean,MyViewHolder> {




    public SingleChooseGridAdapter(int layoutResId, List<TopicCodeBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Cells are numbered from one: position 0 shows "1", position 4 shows "5". A topic content of
     * "1" gets white text and the yizuo image; anything else, including null, gets the layout's
     * dark text and weizuo.
     */
    @Override
    protected void convert(MyViewHolder helper, TopicCodeBean item) {
        // If the holder is not bound to a position, RecyclerView reports -1 here, and the cell
        // would then read "0".
        int adapterPosition = helper.getAdapterPosition();

        //之前选过的就标识，不然就标准选择图标
        if ("1".equals(item.getTopicContent())) {
            helper.setText(R.id.tv_wave,""+(adapterPosition+1));
            TextView view = helper.getView(R.id.tv_wave);
            view.setTextColor(Color.WHITE);
            ImageView imageView=helper.getView(R.id.iv_DaAn_Backgroud);
            imageView.setImageResource(R.mipmap.yizuo);
        } else {
            helper.setText(R.id.tv_wave,""+(adapterPosition+1));
            TextView view = helper.getView(R.id.tv_wave);
            view.setTextColor(view.getResources().getColor(R.color.txt_black));
            ImageView imageView=helper.getView(R.id.iv_DaAn_Backgroud);
            imageView.setImageResource(R.mipmap.weizuo);
        }
    }
}
