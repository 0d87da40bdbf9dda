/*
 * Shows the books of one volume in the popup. The row at selectPosition is drawn at full opacity
 * and every other row at 0.3, each with the same drawable icon and the item's name.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class PopWindowAdapter extends BaseQuickAdapter<SubjectVersionListBean, MyViewHolder> {

    private int selectPosition = 0;


    public PopWindowAdapter(int layoutResId, List<SubjectVersionListBean> data) {
        super(layoutResId,data);
    }

    /**
     * Only stores the index. convert reads it when a row is bound, so rows already on screen keep
     * their alpha until they are bound again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(MyViewHolder helper, SubjectVersionListBean item) {
        if (helper.getAdapterPosition()==selectPosition){
            helper.itemView.setAlpha(1.0F);
        }else {
            helper.itemView.setAlpha(0.3F);
        }
        SimpleDraweeView sdvIcon = helper.getView(R.id.sdv_popWindow_icon);
        Phoenix.with(sdvIcon).load(R.drawable.jiaocai);
        helper.setText(R.id.tv_popWindow_bookName,item.getName());
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
