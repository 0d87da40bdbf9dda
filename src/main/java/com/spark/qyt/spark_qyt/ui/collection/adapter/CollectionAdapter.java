/*
 * Shows a list of SubjectBean rows in a RecyclerView, each row inflated from item_collection with
 * an image chosen by the bean's code. The caller supplies the context and the list at construction
 * and may register an OnItemClickListener. The adapter stores the caller's list itself, so later
 * changes to it are seen by getItemCount and by each bind, and onBindViewHolder reads both the
 * list and the listener every time it binds a row.
 */
package com.spark.qyt.spark_qyt.ui.collection.adapter;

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

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {
    Context context;
    public List<SubjectBean> list;
    public OnItemClickListener listener;

    /**
     * Only rows bound after this call get a click handler, since onBindViewHolder reads the field
     * when it binds.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CollectionAdapter(Context context, List<SubjectBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        return new CollectionHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectionHolder holder, final int position) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured when the row was bound, not looked
                    // up at click time.
                    listener.onItemClick(view, position);
                }
            });
        }
        SimpleDraweeView iv = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_image);
        // A null code throws NullPointerException in this String switch, and a code matching no
        // case loads nothing into iv.
        switch (list.get(position).code) {
            case "yuwen":

                Phoenix.with(iv).load(R.drawable.yuweu_w);
                break;
            case "shuxue":

                Phoenix.with(iv).load(R.drawable.shuxue_w);
                break;
            case "yingyu":
                Phoenix.with(iv).load(R.drawable.yingyu_w);
                break;
            case "shengwu":
                Phoenix.with(iv).load(R.drawable.shengwu_w);
                break;
            case "huaxue":
                Phoenix.with(iv).load(R.drawable.huaxue_w);
                break;
            case "wuli":
                Phoenix.with(iv).load(R.drawable.wuli_w);
                break;
            case "lishi":
                Phoenix.with(iv).load(R.drawable.lishi_w);
                break;
            case "dili":
                Phoenix.with(iv).load(R.drawable.dili_w);
                break;
            case "kexue":
                Phoenix.with(iv).load(R.drawable.kexue_w);
                break;
            case "sixiangpinde":
                Phoenix.with(iv).load(R.drawable.sixiangpinde_w);
                break;
            case "lishiyushehui":
                Phoenix.with(iv).load(R.drawable.lishiyushehui_w);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps only itemView; the image view is looked up again on each bind.
     */
    class CollectionHolder extends RecyclerView.ViewHolder {
        public CollectionHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
