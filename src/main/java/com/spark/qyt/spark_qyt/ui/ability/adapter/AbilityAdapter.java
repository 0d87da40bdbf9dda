/*
 * Binds each subject to a grid cell inflated from item_collection. The cell's image is a bundled
 * drawable chosen from the subject's code, and taps are forwarded to an optional listener together
 * with the bound position. The adapter keeps the caller's list reference, so the owner changes the
 * list and calls notifyDataSetChanged to refresh.
 */
package com.spark.qyt.spark_qyt.ui.ability.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

import java.util.List;

public class AbilityAdapter extends RecyclerView.Adapter<AbilityAdapter.AbilityHolder> {

    Context context;
    public List<SubjectBean> list;
    public OnItemClickListener listener;

    /**
     * Takes effect for rows bound after this call: onBindViewHolder checks the listener at bind
     * time, so rows bound while it was null get no click handler until they are rebound.
     */
    public void setListener(OnItemClickListener l) {
        listener = l;
    }

    public AbilityAdapter(Context context, List<SubjectBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AbilityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the cell itself. Passing parent
        // still applies the layout params declared in item_collection.
        return new AbilityHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(AbilityHolder holder, final int position) {
        // The handler reports the position captured when this row was bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
        // The image view is looked up on every bind, because the holder keeps no view references.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_image);
        // Each listed code maps to exactly one drawable; for example "shuxue" loads shuxue_w. Any
        // other code loads nothing, so this bind does not change the image.
        switch (list.get(position).code) {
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
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so rows the activity appends are counted.
        return list.size();
    }

    /**
     * Has no fields; binding works directly on itemView.
     */
    class AbilityHolder extends RecyclerView.ViewHolder {

        public AbilityHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The activity implements this to turn a tapped position into navigation.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
