/*
 * Binds subjects into a grid in which the chosen subjects form the front of mData, indices 0 to
 * position-1, with count kept equal to that length. convert grows this prefix as chosen items are
 * bound and sets each cell's selected flag. A click moves the item across the prefix boundary.
 * Only prefix items can be long-pressed to drag, and drags stay inside the prefix. getSelectedIds
 * reads the prefix in its current order, so reordering changes the saved order.
 */
package com.spark.qyt.spark_qyt.ui.sourseselect.adapter;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.CourseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SourceSelectAdapter extends BaseItemDraggableAdapter<CourseBean, BaseViewHolder> {
    /**
     * Receives the position that was passed to onBindViewHolder for the clicked cell, not the
     * item's current adapter position.
     */
    OnItemClickListener listener;
    /**
     * Reloaded on every bind, so it holds the animation from the most recent bind, and
     * onItemDragEnd cancels that one.
     */
    private Animation shake;

    /**
     * 判定哪些按钮变成点击状，以及点击之后，如果从我所选中变成未选择状态之后怎么移动位置
     */

    public int position = 0;

    public SourceSelectAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    /**
     * Number of selected items; getSelectedIds reads mData[0..count), so it must track position.
     */
    private int count=0;
    /**
     * Returns the ids of the first count items in their current list order, so dragging within the
     * prefix changes the saved order. With count 0 the list is empty.
     */
    public List<String> getSelectedIds() {
          List<String> ids=new ArrayList<>();
          for(int i=0;i<count;i++){
              ids.add(mData.get(i).getId());
          }
        return ids;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean courseBean) {
        // Adapter position of the cell being bound. It is compared with position to decide whether
        // this item extends the chosen prefix.
        int pos = baseViewHolder.getAdapterPosition();

        ImageView imageView = baseViewHolder.getView(R.id.sdv_courseSelectItem_icon);
        // Picks the icon by subject code. A code not listed here sets no background, so the view
        // keeps whatever background it had before.
        switch (courseBean.getCode()) {
            case "yuwen":
                imageView.setBackgroundResource(R.drawable.yuwen_selected);
                break;
            case "shuxue":
                imageView.setBackgroundResource(R.drawable.shuxue_selected);
                break;
            case "yingyu":
                imageView.setBackgroundResource(R.drawable.yingyu_selected);
                break;
            case "shengwu":
                imageView.setBackgroundResource(R.drawable.shengwu_selected);
                break;
            case "huaxue":
                imageView.setBackgroundResource(R.drawable.huaxue_selected);
                break;
            case "wuli":
                imageView.setBackgroundResource(R.drawable.wuli_selected);
                break;
            case "lishi":
                imageView.setBackgroundResource(R.drawable.lishi_selected);
                break;
            case "dili":
                imageView.setBackgroundResource(R.drawable.dili_selected);
                break;
            case "kexue":
                imageView.setBackgroundResource(R.drawable.kexue_selected);
                break;
            case "sixiangpinde":
                imageView.setBackgroundResource(R.drawable.sxpd_selected);
                break;
            case "lishiyushehui":
                imageView.setBackgroundResource(R.drawable.lssh_selected);
                break;
        }


        // With no stored user "id", the first three cells are chosen when first bound (as the home
        // grid shows them), so they are part of the selected prefix.
        if (TextUtils.isEmpty(new SPUtils("user").getString("id")) && pos < 3 && pos == position) {
            courseBean.setChooseStatus("1");
        }

        // 是否该科目已经被选择，如果已经被选择，则开始设置从position为0开始，否则就按照正常添加
        if ("1".equals(courseBean.getChooseStatus())) {
            // A chosen course widens the selected prefix when first bound (chosen ones come first);
            // a re-bind inside the prefix leaves position and count as they are.
            baseViewHolder.itemView.setSelected(true);
            // Example: with position 2, a chosen item bound at pos 2 gives position 3 and count 3.
            // Binding pos 1 again later leaves both unchanged.
            if (pos >= position) {
                position++;
                count++;
            }
        } else {
            // Unchosen cells are cleared too, because a recycled view may still carry a selected
            // flag from an earlier item. The click handler branches on this flag, so it must match
            // membership of the prefix.
            baseViewHolder.itemView.setSelected(false);
        }
    }

    /**
     * 绑定拖动与点击：已选中的科目可长按拖动，点击切换选中状态并移动位置
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // super binds the item through convert, so position and count are updated before the
        // listeners below are attached.
        super.onBindViewHolder(holder, position);

        int viewType = holder.getItemViewType();
        // sank震动
        shake = AnimationUtils.loadAnimation(mContext, R.anim.sank);
        // Drag wiring applies only to data rows of a drag-enabled adapter. Header, loading, footer
        // and empty views get no listeners.
        if (mItemTouchHelper != null && itemDragEnabled
                && viewType != BaseQuickAdapter.HEADER_VIEW
                && viewType != BaseQuickAdapter.LOADING_VIEW
                && viewType != BaseQuickAdapter.FOOTER_VIEW
                && viewType != BaseQuickAdapter.EMPTY_VIEW) {
            // When a toggle view id is set, dragging starts from that child view using the
            // listeners built in setToggleDragOnLongPress. Otherwise the whole cell handles long
            // press and click below.
            if (mToggleViewId != 0) {
                View toggleView = holder.getView(mToggleViewId);
                if (toggleView != null) {
                    toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                    if (mDragOnLongPress) {
                        toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
                    } else {
                        toggleView.setOnTouchListener(mOnToggleViewTouchListener);
                    }
                }
            } else {
                holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 如果position大于当前布局显示的位置就给予不可拖动的行为
                        boolean touch = false;
                        // For cells outside the chosen prefix the long press returns false, so the
                        // event is not consumed.
                        if (getViewHolderPosition(holder) < SourceSelectAdapter.this.position) {
                            v.setAnimation(shake);
                            shake.start();
                            if (mItemTouchHelper != null && itemDragEnabled) {
                                // The holder is read back from the tag set above, which points to
                                // this same cell's view holder.
                                mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
                            }
                            touch = true;
                        }
                        return touch;
                    }

                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is told before the list changes.
                        listener.onItemClickListener(position);
                        // Deselect example: with position 3 and a click on index 0, dataChange(0,
                        // 2) swaps 0↔1 and then 1↔2. The item lands at index 2, the last chosen
                        // slot, which is then marked "0", and position drops to 2.
                        if (view.isSelected()) {
                            view.setSelected(false);
                            dataChange(getViewHolderPosition(holder), SourceSelectAdapter.this.position - 1);
                            mData.get(SourceSelectAdapter.this.position - 1).setChooseStatus("0");
                            // The data moves first and the view is told afterwards. The holder's
                            // adapter position does not change before notifyItemMoved, so both
                            // calls get the same from index.
                            notifyItemMoved(getViewHolderPosition(holder), SourceSelectAdapter.this.position-1);
                            // position and count change together so that getSelectedIds keeps
                            // reading exactly the chosen prefix.
                            SourceSelectAdapter.this.position--;
                            count--;
                        } else {
                            // Select example: with position 3 and a click on index 5,
                            // dataChange(5, 3) carries the item down to index 3 and shifts the
                            // items at 3 and 4 up by one. The item is then marked "1", and
                            // position becomes 4.
                            view.setSelected(true);
                            dataChange(getViewHolderPosition(holder), SourceSelectAdapter.this.position);
                            mData.get(SourceSelectAdapter.this.position).setChooseStatus("1");
                            notifyItemMoved(getViewHolderPosition(holder), SourceSelectAdapter.this.position);
                            SourceSelectAdapter.this.position++;
                            count++;
                        }
                    }
                });
            }
        }
    }

    /**
     * 在拖动过程中，当移动到目标View的时候，就需要调换数据位置，位置才真正发生改变
     *
     * @param source
     * @param target
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // 当to的位置大于所定义的position，或者是from的位置大于所定义的position的时候就不需要干活了
        if (from < position) {
            // When the target is outside the prefix, to is clamped but nothing is swapped or
            // notified, so a chosen item cannot pass the last chosen slot. Drags that start
            // outside the prefix are ignored as well.
            if (to >= position) {
                to = position;
            } else {
                // Adjacent swaps shift every item between from and to by one, the same way
                // dataChange does.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(mData, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(mData, i, i - 1);
                    }
                }
                notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                if (mOnItemDragListener != null && itemDragEnabled) {
                    // The listener gets the positions after the swap. The activity's listener
                    // ignores moving and only reacts at drag end.
                    mOnItemDragListener.onItemDragMoving(source, from, target, to);
                }
            }
        }
    }

    /**
     * 这个拖动结束主要干的是sank震动停止动画
     *
     * @param viewHolder
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // super handles the library's end of drag, including the registered drag listener.
        super.onItemDragEnd(viewHolder);
        viewHolder.itemView.clearAnimation();
        shake.cancel();
    }

    @Override
    public void setToggleDragOnLongPress(boolean longPress) {
        mDragOnLongPress = longPress;
        // With longPress false, a touch-down on the toggle view starts the drag at once and
        // consumes the event, and the long-click listener is dropped. With true, only the flag
        // changes and the existing listeners are kept.
        if (!mDragOnLongPress) {
            mOnToggleViewTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // mDragOnLongPress is checked again when the touch happens, so switching back
                    // to long press disables this listener without removing it.
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN && !mDragOnLongPress) {
                        if (mItemTouchHelper != null && itemDragEnabled) {
                            mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
                        }
                        return true;
                    }
                    return false;
                }
            };
            mOnToggleViewLongClickListener = null;
        }
    }

    /**
     * 设计数据交换的方式，方便点击事件中的使用
     *
     * @param from
     * @param to
     */
    public void dataChange(int from, int to) {
        // Moves the item at from to index to by adjacent swaps, shifting the items in between by
        // one. When from equals to, nothing is swapped. Only mData changes, so callers must notify
        // the view themselves.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }

    }

    /**
     * 定义 点击的监听器
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

}
