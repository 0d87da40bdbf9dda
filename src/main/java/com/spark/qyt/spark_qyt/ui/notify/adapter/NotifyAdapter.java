/*
 * Binds notification messages to swipeable RecyclerView rows, each a SwipeLayout that shows a
 * delete control when swiped. Rows that finish opening are recorded in a map keyed by adapter
 * position. A touch listener on each row's content reads that map, together with the isFirst and
 * isOpen flags, to decide whether a press closes the open rows or counts as an item click. Item
 * clicks and delete taps go, with the bound position, to the OnItemClickListener given to
 * setOnItemClickListener.
 */
package com.spark.qyt.spark_qyt.ui.notify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyHolder> {

    private static final int TAN = 2;

    Context context;
    /**
     * Replaced by the constructor with the caller's own list reference, so the caller's later
     * changes to that list are what the adapter reads.
     */
    List<MessageBean.Message> list = new ArrayList<>();
    OnItemClickListener listener;
    /**
     * Set on every ACTION_DOWN: true when open rows were just closed by this press, so the
     * matching ACTION_UP is not reported as a click.
     */
    boolean isOpen = false;
    /**
     * Starts true and is cleared by the first press that finds an open row. That one press is not
     * consumed here and closes nothing.
     */
    boolean isFirst = true;

    private List<NotifyHolder> holdersList = new ArrayList<>();
    /**
     * Entries are only added, in onOpen, so isSwiped and reset read each stored holder's current
     * status instead of trusting the map.
     */
    private Map<Integer,NotifyHolder > map = new HashMap<>();

    public NotifyAdapter(Context context, List<MessageBean.Message> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public NotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotifyHolder(LayoutInflater.from(context).inflate(R.layout.item_notify,parent,false));
    }

    @Override
    public void onBindViewHolder(final NotifyHolder holder, final int position) {
        // position indexes the backing list directly, so it must be below list.size().
        final MessageBean.Message bean = list.get(position);
        holder.time.setText(bean.createDate);
        holder.title.setText(bean.title);
        holder.body.setText(bean.intro);

        Phoenix.with(holder.img)
                .load(R.mipmap.logo);

        // A readStatus equal to "0" shows the newMessage image, and any other value hides it. Both
        // branches are needed because recycled holders keep the visibility from their last bind.
        if (bean.readStatus.equals("0")){
            holder.newMessage.setVisibility(View.VISIBLE);
        }else{
            holder.newMessage.setVisibility(View.GONE);
        }
        // The delete tap reports the position captured when this holder was bound.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener!=null){
                    listener.delete(v,position);
                }
            }
        });

        holder.root.setShowMode(SwipeLayout.ShowMode.LayDown);
        SwipeLayout.SwipeListener l = new SimpleSwipeListener(){
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                // Recording the holder here lets a later press on any row find and close it.
                map.put(position,holder);
            }
        };
        // A recycled row drops the listener of its earlier position.
        holder.root.removeAllSwipeListener();
        holder.root.addSwipeListener(l);
        // Example: row 2 is open and isFirst is true. Pressing row 5 clears isFirst and returns
        // false, so this listener sees no more of that press. On the next press with a row still
        // open, reset closes every recorded row and isOpen becomes true. The matching ACTION_UP
        // then returns false instead of calling onItemClick.
        holder.root.findViewById(R.id.ll_container).setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (isSwiped()){
                            if (isFirst){
                                isFirst = false;
                                return false;
                            }else{
                                reset();
                                isOpen = true;
                            }
                        }else{
                            // With no open row, this press is an ordinary tap, and its ACTION_UP
                            // reports onItemClick.
                            isOpen = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isOpen){
                            return false;
                        }else{
                            if (listener!=null){
                                listener.onItemClick(v,position);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                // Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and
                // UP of the same gesture.
                return true;
            }
        });
    }


    /**
     * Calls close on the holder of every recorded position, whether or not that row is still open.
     */
    private void reset(){
        Iterator<Integer> it = map.keySet().iterator();
        while (it.hasNext()){
            Integer key = it.next();
            NotifyHolder holder = map.get(key);
            holder.root.close();
        }
    }

    /**
     * Returns true as soon as one recorded holder reports SwipeLayout.Status.Open, and false when
     * the map is empty.
     */
    private boolean isSwiped(){
        boolean flag = false;
        Iterator<Integer> it = map.keySet().iterator();
        while (it.hasNext()){
            Integer key = it.next();
            NotifyHolder holder = map.get(key);
            if (holder.root.getOpenStatus()== SwipeLayout.Status.Open){
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once. The item view itself is cast to SwipeLayout, so the root of
     * item_notify must be a SwipeLayout.
     */
    public class NotifyHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView img;
        TextView title;
        TextView time;
        TextView body;
        public LinearLayout container;
        ImageView newMessage;
        public ImageView delete;
        SwipeLayout root;

        public NotifyHolder(View itemView) {
            super(itemView);
            img = (SimpleDraweeView) itemView.findViewById(R.id.iv_notify_img);
            title = (TextView) itemView.findViewById(R.id.tv_notify_title);
            time = (TextView) itemView.findViewById(R.id.tv_notify_time);
            body = (TextView) itemView.findViewById(R.id.tv_notify_body);
            newMessage = (ImageView) itemView.findViewById(R.id.iv_new_message);
            container = (LinearLayout)itemView.findViewById(R.id.ll_container);
            delete =(ImageView)itemView.findViewById(R.id.iv_delete);
            root = (SwipeLayout) itemView;
        }
    }

    /**
     * delete receives the tapped delete image and onItemClick the ll_container view. Both get the
     * adapter position captured at bind time.
     */
    public interface OnItemClickListener{
        void delete(android.view.View view, int position);
        void onItemClick(android.view.View view,int position);
    }
}
