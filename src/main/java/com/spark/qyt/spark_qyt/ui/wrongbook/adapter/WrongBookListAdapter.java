/*
 * Binds each row of the wrong-book subject list, setting only its icon. The item's subject code
 * picks one of a fixed set of drawables, which Phoenix loads into the row's SimpleDraweeView.
 * createBaseViewHolder makes the base adapter build MyViewHolder instances, and convert then gets
 * the icon view from them.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.WrongBookListBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class WrongBookListAdapter extends BaseQuickAdapter<WrongBookListBean, MyViewHolder> {
    /**
     * The layout resource and data list go straight to BaseQuickAdapter, which renders this list
     * and calls convert for each bound row.
     */
    public WrongBookListAdapter(int layoutResId, List<WrongBookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, WrongBookListBean item) {

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_wrongBookItem_icon);
        // Codes are matched exactly and case-sensitively. An unlisted code clears the icon, so a
        // recycled row does not keep the previous subject's.
        switch (item.getCode()){
            case "yuwen":
                Phoenix.with(simpleDraweeView).load(R.drawable.yuweu_w);
                break;
            case "shuxue":
                Phoenix.with(simpleDraweeView).load(R.drawable.shuxue_w);
                break;
            case "yingyu":
                Phoenix.with(simpleDraweeView).load(R.drawable.yingyu_w);
                break;
            case "shengwu":
                Phoenix.with(simpleDraweeView).load(R.drawable.shengwu_w);
                break;
            case "huaxue":
                Phoenix.with(simpleDraweeView).load(R.drawable.huaxue_w);
                break;
            case "wuli":
                Phoenix.with(simpleDraweeView).load(R.drawable.wuli_w);
                break;
            case "lishi":
                Phoenix.with(simpleDraweeView).load(R.drawable.lishi_w);
                break;
            case "dili":
                Phoenix.with(simpleDraweeView).load(R.drawable.dili_w);
                break;
            case "kexue":
                Phoenix.with(simpleDraweeView).load(R.drawable.kexue_w);
                break;
            case "sixiangpinde":
                Phoenix.with(simpleDraweeView).load(R.drawable.sixiangpinde_w);
                break;
            case "lishiyushehui":
                Phoenix.with(simpleDraweeView).load(R.drawable.lishiyushehui_w);
                break;
            default:
                // The cast selects the String overload of load, so a null source is passed instead
                // of a drawable id.
                Phoenix.with(simpleDraweeView).load((String) null);
                break;
        }
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
