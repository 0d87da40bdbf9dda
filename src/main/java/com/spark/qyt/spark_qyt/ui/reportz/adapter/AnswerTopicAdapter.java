/*
 * Lists report topics, with each row showing a title and a five-column grid of that topic's
 * questions. For every bound topic, convert builds a fresh QuestionAdapter from a copy of the
 * topic's question list. It also hands on the click listener given at construction, so clicks on
 * any question in any topic reach that single listener.
 */
package com.spark.qyt.spark_qyt.ui.reportz.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerTopicAdapter extends BaseQuickAdapter<ReportBean.Topic, BaseViewHolder> {
    /**
     * Holds only the inner adapter of the most recently bound row, since every convert call
     * replaces it.
     */
    QuestionAdapter adapter;
    List<ReportBean.Topic> list = new ArrayList<>();
    QuestionAdapter.OnQuestionItemClickListener listener;

    public AnswerTopicAdapter(int layoutResId, List<ReportBean.Topic> data, QuestionAdapter.OnQuestionItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportBean.Topic topic) {
        TextView tv_title = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
        RecyclerView rv_question = (RecyclerView) baseViewHolder.itemView.findViewById(R.id.rv_question_item);

        rv_question.setLayoutManager(new GridLayoutManager(mContext, 5));
        List<ReportBean.Question> answerCards = new ArrayList<>();
        // Copying keeps the inner adapter from sharing the topic's own list; a null questionList
        // would throw here.
        answerCards.addAll(topic.questionList);
        adapter = new QuestionAdapter(R.layout.item_question_item, answerCards);

        tv_title.setText(topic.title);
        rv_question.setAdapter(adapter);
        if (listener != null) {
            adapter.setListener(listener);
        }
    }


}
