/*
 * Fills one ranking row from a RankListBean: the rank cell is styled by the row's position, then
 * the avatar, rank number, nickname and school are set. The number and hint pair depends on the
 * item's type: type "1" shows the total as given, and any other type shows the total divided by
 * 60.
 */
package com.spark.qyt.spark_qyt.ui.rank.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.RankListBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankListBean,BaseViewHolder>{
    public RankingAdapter(int layoutResId, List<RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,RankListBean item) {
        // Zero-based row position, used both to choose the styling and, plus one, as the rank
        // text.
        final int position = helper.getPosition();
        TextView textView = helper.getView(R.id.tv_rankItem_ranking);
        // Ranks 1 to 3 get the drawable background with small red text. Every other row explicitly
        // resets to white, black and size 15, because recycled row views would otherwise keep
        // top-three styling.
        if (position<3){
          textView.setBackgroundResource(R.drawable.ranking);
          textView.setTextColor(Color.RED);
          textView.setTextSize(10);

        }else {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15);
        }
        SimpleDraweeView icon = helper.getView(R.id.sdv_rankItem_icon);
        Phoenix.with(icon).load(item.getHeaderImg());
        helper.setText(R.id.tv_rankItem_ranking,position+1+"");
        helper.setText(R.id.tv_rankItem_name,item.getNickname());
        helper.setText(R.id.tv_rankItem_school,item.getSchool());
        if ("1".equals(item.getType())){
            helper.setText(R.id.tv_rankItem_hint,"道");
            helper.setText(R.id.tv_rankItem_number,item.getTotal());
        }else {
            // Integer division floors and the result is kept at 1 or more: a total of 150 shows 2,
            // and 45 or 0 shows 1.
            if (Integer.parseInt(item.getTotal())/60>=1){
                helper.setText(R.id.tv_rankItem_number,Integer.parseInt(item.getTotal())/60+"");
            }else {
                helper.setText(R.id.tv_rankItem_number,1+"");
            }
            helper.setText(R.id.tv_rankItem_hint,"分");
        }
    }
}
