/*
 * Shows each question as a numbered cell whose background and text colour follow its status, and
 * reports clicks to an optional listener. The listener can be set after construction. Each click
 * reads it at that moment, so a listener set later still applies to cells that are already bound.
 */
package com.spark.qyt.spark_qyt.ui.reportz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<ReportBean.Question, BaseViewHolder> {

    public OnQuestionItemClickListener mListener;

    public void setListener(OnQuestionItemClickListener listener) {
        mListener = listener;
    }

    public QuestionAdapter(int layoutResId, List<ReportBean.Question> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ReportBean.Question question) {
        baseViewHolder.getAdapterPosition();
        TextView tv = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
        tv.setText(question.number + "");

        // Status 1 and 2 get white text on their own backgrounds, and status 3 gets gray text; any
        // other value leaves the cell's previous look, which on a reused view may belong to an
        // earlier question.
        if (question.status == 1) {
            tv.setBackgroundResource(R.drawable.bg_question_item_1);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (question.status == 2) {
            tv.setBackgroundResource(R.drawable.bg_question_item_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (question.status == 3) {
            tv.setBackgroundResource(R.drawable.bg_question_item_3);
            tv.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position sent is the question number minus one, so question 1 maps to 0;
                    // this equals the list index only when numbers start at 1 and run in list
                    // order.
                    mListener.onQuestionItemClick(question.id,question.number-1);
                }

            }
        });
    }

    /**
     * Receives the clicked question's id and the zero-based position derived from its number.
     */
    public interface OnQuestionItemClickListener {
        void onQuestionItemClick(String questionId, int position);
    }
}
