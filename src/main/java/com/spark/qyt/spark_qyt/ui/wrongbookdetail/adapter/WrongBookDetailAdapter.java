/*
 * Binds wrong-book rows of three view types and switches them between a browse mode and a checkbox
 * selection mode. In browse mode a row click opens a centered dialog whose three options report
 * the row's item type, id and name to the registered dialogOnClickListener. In selection mode a
 * row click toggles its checkbox, and every checkbox change is written to cbMap under the row's
 * adapter position, so the map, not the views, holds the selection across rebinds. setShowBox
 * flips the mode and rebinds the rows, which opens or closes each bound row's sliding pane.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.WrongBookDetailBean;
import com.spark.qyt.spark_qyt.widget.AutoSlidingLayout;
import com.spark.qyt.spark_qyt.widget.MyViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrongBookDetailAdapter extends BaseMultiItemQuickAdapter<WrongBookDetailBean, MyViewHolder> {

    /**
     * Selection-mode flag, read on every bind; change it through setShowBox so visible rows are
     * rebound with the new mode.
     */
    private boolean isShowCb = false;
    /**
     * Holds the sliding layout of the most recently bound row only; convert reassigns it for each
     * row before opening or closing it.
     */
    private AutoSlidingLayout slidingPaneLayout;
    /**
     * Checked state per adapter position, seeded false for each initial item and filled lazily in
     * convert for positions added later.
     */
    public Map<Integer, Boolean> cbMap = new HashMap<>();
    private dialogOnClickListener listener;
    /**
     * Kept so the option clicks built in getDialogView can dismiss the dialog that showDialog
     * opened.
     */
    private Dialog dialog;

    public WrongBookDetailAdapter(List<WrongBookDetailBean> data) {
        super(data);
        // Type 1 uses the list-item layout; types 2 and 3 share the footer layout and differ only
        // in the title text set in convert.
        addItemType(1, R.layout.item_detail_wrongbookdetailactivity);
        addItemType(2, R.layout.layout_wrongbookdetatail_foot);
        addItemType(3, R.layout.layout_wrongbookdetatail_foot);
        initMap();
    }

    /**
     * Runs once at construction over the adapter's data list, e.g. three items give keys 0, 1 and
     * 2, all false.
     */
    private void initMap() {
        for (int i = 0; i < mData.size(); i++) {
            cbMap.put(i, false);
        }
    }

    /**
     * Rebinding every row is what applies the new mode, since pane state and click behaviour are
     * chosen in convert.
     */
    public void setShowBox(boolean isShowCb) {
        this.isShowCb = isShowCb;
        this.notifyDataSetChanged();
    }

    public void setDialogOnClickListener(dialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(final MyViewHolder myViewHolder, WrongBookDetailBean wrongBookDetailBean) {
        // Captured once at bind time and used by the click and check listeners below, so they act
        // on the position the row had when bound.
        final int position = myViewHolder.getAdapterPosition();
        AutoRelativeLayout relativeLayout = null;
        CheckBox checkBox = null;
        switch (myViewHolder.getItemViewType()) {
            case 1:
                checkBox = myViewHolder.getView(R.id.cb_wrongBookDetailActivity_item1);
                slidingPaneLayout = myViewHolder.getView(R.id.spl_wrongBookDetailActivity_item1);
                relativeLayout = myViewHolder.getView(R.id.arl_wrongBookDetailActivity_item1);
                // Ranking is one-based: position 0 shows "1".
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_ranking, position + 1 + "");
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_title, wrongBookDetailBean.getName());
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_name, wrongBookDetailBean.getTitle());
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_rlNumber, wrongBookDetailBean.getWrongNum());
                break;
            case 2:
                // Types 2 and 3 look up the same view ids because they inflate the same layout.
                checkBox = myViewHolder.getView(R.id.cb_wrongBookDetailActivity_item2);
                slidingPaneLayout = myViewHolder.getView(R.id.spl_wrongBookDetailActivity_item2);
                relativeLayout = myViewHolder.getView(R.id.arl_wrongBookDetailActivity_item2);
                myViewHolder.setText(R.id.tv_wrongBookDetail_title, "期中测试");
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_midNumber, wrongBookDetailBean.getWrongNum());
                break;
            case 3:
                checkBox = myViewHolder.getView(R.id.cb_wrongBookDetailActivity_item2);
                slidingPaneLayout = myViewHolder.getView(R.id.spl_wrongBookDetailActivity_item2);
                relativeLayout = myViewHolder.getView(R.id.arl_wrongBookDetailActivity_item2);
                myViewHolder.setText(R.id.tv_wrongBookDetail_title, "期末测试");
                myViewHolder.setText(R.id.tv_wrongBookDetailActivity_midNumber, wrongBookDetailBean.getWrongNum());
                break;
        }
        // A row gets a click listener only if its type matched a case above; otherwise
        // relativeLayout stays null and nothing is set.
        if (!isShowCb) {
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(position);
                    }


                });
            }
        } else {
            final CheckBox finalCheckBox = checkBox;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the checkbox fires its change listener, which updates cbMap;
                        // notifyItemChanged then rebinds this row from the map.
                        if (cbMap.get(position)) {
                            finalCheckBox.setChecked(false);
                        } else {
                            finalCheckBox.setChecked(true);
                        }
                        notifyItemChanged(position);
                    }
                });
            }
        }
        // Gives positions missing from the map a false default so the later checkbox lookup has a
        // value to unbox.
        if (cbMap.get(position) == null) {
            cbMap.put(position, false);
        }
        // The pane opens in selection mode to reveal the checkbox and closes in browse mode.
        if (isShowCb) {
            slidingPaneLayout.openPane();
        } else {
            slidingPaneLayout.closePane();
        }
        if (checkBox != null) {
            // The listener is replaced before setChecked below, so restoring a recycled view's
            // state writes to this row's position, not to the one it was last bound to.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cbMap.put(position, isChecked);
                }
            });
        }
        if (checkBox != null) {
            // Restores the stored state; this also fires the new listener, which writes the same
            // value back.
            checkBox.setChecked(cbMap.get(position));
        }
    }

    /**
     * getDialogView runs before the result is stored in dialog, but its listeners read dialog only
     * on a later click, by which time it is set.
     */
    public void showDialog(int pos) {
        dialog = StyledDialog.buildCustom(mContext, getDialogView(pos), Gravity.CENTER).setCancelable(true, true).show();
    }


    /**
     * Each option reports to listener and then dismisses the dialog: the first sends type "1", the
     * second "2", and the third "1" with isTest true; all pass the item type as a string plus the
     * item's id and name. A listener must be registered before any option is clicked.
     */
    public View getDialogView(final int pos) {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_dialog_wrongbook, null, false);
        TextView tvAll = (TextView) view.findViewById(R.id.tv_dialog_wb1);
        TextView tvByCount = (TextView) view.findViewById(R.id.tv_dialog_wb2);
        TextView tvAnalysis = (TextView) view.findViewById(R.id.tv_dialog_wb3);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener("1", mData.get(pos).getItemType() + "",mData.get(pos).getId(),false,mData.get(pos).getName());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvByCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener("2", mData.get(pos).getItemType() + "",mData.get(pos).getId(),false,mData.get(pos).getName());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener("1", mData.get(pos).getItemType() + "",mData.get(pos).getId(),true,mData.get(pos).getName());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * isTest is true only when the third dialog option is chosen.
     */
    public interface dialogOnClickListener {
        //第一个参数表示全部/次数，第二个参数表示期中期末
        void onClickListener(String type, String itemType,String id,boolean isTest,String name);
    }
}
