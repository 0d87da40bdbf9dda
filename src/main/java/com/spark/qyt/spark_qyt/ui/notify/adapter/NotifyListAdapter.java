/*
 * Binds notification messages to ListView rows by wrapping each inflated item_notify layout in a
 * SliderView. When the list recycles a row, that wrapper is reused along with the NotifyHolder
 * kept as its tag. Every bind calls shrink on the wrapper before filling the texts and the unread
 * image. It then wires the view with id holder to report a delete for that position.
 */
package com.spark.qyt.spark_qyt.ui.notify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.ui.notify.SliderView;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

import java.util.ArrayList;
import java.util.List;

public class NotifyListAdapter extends BaseAdapter {

    Context context;
    List<MessageBean.Message> list = new ArrayList<>();
    NotifyListAdapter.OnItemClickListener listener;

   public  NotifyListAdapter(Context context, List<MessageBean.Message> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        NotifyHolder holder = null;
        // The recycled view is cast straight to SliderView, which holds because getView only ever
        // returns SliderViews. The first pass gets null and builds one.
        SliderView sliderView = (SliderView) view;
        if (sliderView == null){
            view  = LayoutInflater.from(context).inflate(R.layout.item_notify,viewGroup,false);
            sliderView = new SliderView(context);
            // The holder searches from the SliderView, so the ids in item_notify are found through
            // the wrapper.
            sliderView.setContentView(view);
            holder = new NotifyHolder(sliderView);
            sliderView.setTag(holder);
        }else{
            holder = (NotifyHolder) sliderView.getTag();
        }
        // shrink is called on every bind, new or recycled, so each row starts from the same state
        // whatever message it showed before.
        sliderView.shrink();
        final MessageBean.Message bean = list.get(position);
        holder.time.setText(bean.createDate);
        holder.title.setText(bean.title);
        holder.body.setText(bean.intro);
        Phoenix.with(holder.img)
                .load(R.mipmap.logo);
        // Same rule as the RecyclerView adapter: a readStatus of "0" shows newMessage, any other
        // value hides it.
        if (bean.readStatus.equals("0")){
            holder.newMessage.setVisibility(View.VISIBLE);
        }else{
            holder.newMessage.setVisibility(View.GONE);
        }
        // The id holder is looked up on the SliderView at every bind, and the listener reports
        // delete with this bind's position.
        sliderView.findViewById(R.id.holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.delete(v,position);
                }
            }
        });

        return sliderView;
    }

    /**
     * Caches the row's text and image views. It has no delete field, because the delete control is
     * found again on each bind.
     */
    public class NotifyHolder {

        SimpleDraweeView img;
        TextView title;
        TextView time;
        TextView body;
        public LinearLayout container;
        ImageView newMessage;



        public NotifyHolder(View itemView) {
            img = (SimpleDraweeView) itemView.findViewById(R.id.iv_notify_img);
            title = (TextView) itemView.findViewById(R.id.tv_notify_title);
            time = (TextView) itemView.findViewById(R.id.tv_notify_time);
            body = (TextView) itemView.findViewById(R.id.tv_notify_body);
            newMessage = (ImageView) itemView.findViewById(R.id.iv_new_message);
            container = (LinearLayout)itemView.findViewById(R.id.ll_container);
        }
    }

    public void setOnItemClickListener(NotifyListAdapter.OnItemClickListener listener){
        this.listener = listener;
    }


    public interface OnItemClickListener{
        void delete(View view, int position);
        void onItemClick(View view, int position);
    }
}
