/*
 * Binds each QuestionSaveBean to one answer-sheet cell labelled with its 1-based position. The
 * cell's look depends on the bean's isDo flag: white text on the yizuo image when true, txt_black
 * text on the weizuo image when false. createBaseViewHolder makes MyViewHolder the holder type.
 */
package com.spark.qyt.spark_qyt.ui.exercise.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.QuestionSaveBean;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class ExerciseAdapter extends BaseQuickAdapter<QuestionSaveBean, MyViewHolder> {


    public ExerciseAdapter(int layoutResId, List<QuestionSaveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, QuestionSaveBean questionListBean) {
        // The label comes from the holder's adapter position, not from the bean, so the item at
        // position 0 reads "1" and the order of the data decides the numbering.
        int position = myViewHolder.getAdapterPosition();
        if (questionListBean.isDo()) {
            myViewHolder.setText(R.id.tv_wave, position + 1 + "");
            ((TextView) myViewHolder.getView(R.id.tv_wave)).setTextColor(Color.WHITE);
            ((ImageView) myViewHolder.getView(R.id.iv_DaAn_Backgroud)).setImageResource(R.mipmap.yizuo);
        } else {
            myViewHolder.setText(R.id.tv_wave, position + 1 + "");
            TextView tv = myViewHolder.getView(R.id.tv_wave);
            tv.setTextColor(tv.getResources().getColor(R.color.txt_black));
            ((ImageView) myViewHolder.getView(R.id.iv_DaAn_Backgroud)).setImageResource(R.mipmap.weizuo);
        }
    }


}
