/*
 * Binds each school name string into a list row's text view and reports row clicks through one
 * listener stored on the adapter.
 */
package com.spark.qyt.spark_qyt.ui.shool.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Set this through setListener before any row can be clicked, because every row's click
     * handler calls it directly.
     */
    public OnSchoolSelectedListener listener;

    public void setListener(OnSchoolSelectedListener listener){
        this.listener = listener;
    }

    public interface OnSchoolSelectedListener{
        void onSchoolSelected(View view);

    }

    public SchoolAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_school);
        tv_name.setText(item);
        // Each rebind of a row replaces its click handler. The listener receives the clicked row
        // view, not the school string.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSchoolSelected(v);
            }
        });
    }
}
