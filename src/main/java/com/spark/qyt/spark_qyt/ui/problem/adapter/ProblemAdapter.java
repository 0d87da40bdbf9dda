/*
 * Shows the title of each ProblemBean.Problem as one item_problem row and reports row taps to an
 * optional listener. It reads from the list given to its constructor without copying it, so the
 * owner's changes appear after a notify call.
 */
package com.spark.qyt.spark_qyt.ui.problem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ProblemBean;

import java.util.List;

/**
 * 描述:常见问题listAdapter
 */
public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemHolder> {
    private Context context;
    public List<ProblemBean.Problem> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ProblemAdapter(Context context, List<ProblemBean.Problem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProblemAdapter.ProblemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemHolder(LayoutInflater.from(context).inflate(R.layout.item_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProblemAdapter.ProblemHolder holder, final int position) {
        // The holder caches no child views, so the title view is looked up on every bind.
        TextView title = (TextView) holder.itemView.findViewById(R.id.tv_title);
        title.setText(list.get(position).title);
        // A listener set after a row was bound reaches that row only when it is bound again, so
        // set it before the rows are shown.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time together with the clicked row
                    // view.
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size live, so the count follows the owner's clear and addAll.
        return list.size();
    }

    class ProblemHolder extends RecyclerView.ViewHolder {

        public ProblemHolder(View itemView) {
            super(itemView);
        }
    }
}
