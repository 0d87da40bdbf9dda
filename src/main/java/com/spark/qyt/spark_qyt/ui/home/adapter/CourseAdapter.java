/*
 * Fills each course row of the list: convert writes the course name into the title view and picks
 * a bundled icon for the SimpleDraweeView by matching the course code, loading it through Phoenix.
 * createBaseViewHolder gives the base adapter the project's MyViewHolder to build rows on.
 */
package com.spark.qyt.spark_qyt.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean,MyViewHolder> {

    public CourseAdapter(int layoutResId, List data ) {
        super(layoutResId,data );
    }



    @Override
    protected void convert(MyViewHolder baseViewHolder, CourseBean courseBean) {
        baseViewHolder.setText(R.id.tv_courseItem_title,courseBean.getName());
        SimpleDraweeView view = baseViewHolder.getView(R.id.sdv_courseItem_icon);
        // Switching on a String throws NullPointerException when getCode() is null. A code that
        // matches no case skips the load call, so the icon view keeps whatever it showed before.
        switch (courseBean.getCode()){
            case "yuwen":
                Phoenix.with(view).load(R.drawable.yuwen);
                break;
            case "shuxue":
                Phoenix.with(view).load(R.drawable.shuxue);

                break;
            case "yingyu":
                Phoenix.with(view).load(R.drawable.yingyu);

                break;
            case "shengwu":
                Phoenix.with(view).load(R.drawable.shengwu);

                break;
            case "huaxue":
                Phoenix.with(view).load(R.drawable.huaxue);

                break;
            case "wuli":
                Phoenix.with(view).load(R.drawable.wuli);

                break;
            case "lishi":
                Phoenix.with(view).load(R.drawable.lishi);

                break;
            case "dili":
                Phoenix.with(view).load(R.drawable.dili);
                break;
            case "kexue":
                Phoenix.with(view).load(R.drawable.kexue);

                break;
            case "sixiangpinde":
                Phoenix.with(view).load(R.drawable.sixiangpinde);

                break;
            case "lishiyushehui":
                Phoenix.with(view).load(R.drawable.shehuiyukexue);

                break;
        }
    }


    /**
     * The body is empty and does not call super, so the base adapter's own attach-time setup does
     * not run for this adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Returning MyViewHolder means convert receives the holder type named in the class's generic
     * parameter.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
