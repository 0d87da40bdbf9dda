/*
 * Lists a subject's wrong-question chapters, lets the user pick a volume and textbook edition from
 * a popup, and exports checked items by mail or through a share SDK. initEventAndData asks the
 * presenter for popup data, and results come back through the overridden view callbacks, which
 * refill totalList and bookList or update the popup's views. Export mode (selectShow/selectHind)
 * shows checkboxes whose states live in the adapter's cbMap, where key i matches totalList
 * position i. A share tap stores platform and isEmail, asks the presenter to share getShareList's
 * beans, and the reply lands in showShareList, which reads those fields.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;
import com.spark.qyt.spark_qyt.bean.WrongBookDetailBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareRequestBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareResponseBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.mailshare.MailShareActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.adapter.PopWindowAdapter;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.adapter.WrongBookDetailAdapter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the share SDK's listener. Its result, error and cancel callbacks are empty, so
 * share outcomes change nothing on screen.
 */
public class WrongBookDetailActivity extends BaseActivity<WrongBookDetailPresenter> implements WrongBookDetailContract.WrongBookDetailView, UMShareListener {
    @BindView(R.id.iv_wrongBookDetailActivity_class)
    ImageView ivWrongBookDetailActivityClass;
    @BindView(R.id.tv_wrongBookDetail_share1)
    TextView tvWrongBookDetailShare1;
    @BindView(R.id.rv_wrongBookDetailActivity)
    RecyclerView rvWrongBookDetailActivity;
    @BindView(R.id.tv_wrongBookDetailActivity_class)
    TextView tvWrongBookDetailActivityClass;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_right1)
    TextView tvToolbarRight1;
    @BindView(R.id.toolBar_title)
    AutoToolbar toolBarTitle;
    @BindView(R.id.ll_WrongBookDetailActivity)
    LinearLayout llWrongBookDetailActivity;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private WrongBookDetailAdapter adapter;
    /**
     * The chapter adapter holds this list object, so showChapters clears and refills it in place
     * instead of replacing it.
     */
    private List<WrongBookDetailBean> totalList = new ArrayList<>();
    private List<SubjectVersionListBean> bookList = new ArrayList<>(); ////版本list

    private PopupWindow popupWindow;
    private TextView tv_up;
    private TextView tv_down;
    private RecyclerView rv_popWindow;
    private PopWindowAdapter windowAdapter;
    private ImageView iv_up;
    private ImageView iv_down;
    /**
     * Set by the share buttons before onShare is called; showShareList reads it later to choose
     * the mail screen or the share SDK.
     */
    private boolean isEmail = false;
    /**
     * Filled by getShareList with the checked items' names or exam labels, joined with no
     * separator, and sent as the mail content.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private WrongBookShareResponseBean shareList;
    /**
     * Preferences file "user"; its lastGradeName value prefixes every volume label and the mail
     * title.
     */
    private SPUtils spUtils = new SPUtils("user");
    /**
     * Chosen by the share buttons and used in showShareList only when isEmail is false.
     */
    private SHARE_MEDIA platform;
    /**
     * Title of the chapter last tapped in the list; showQuestionList passes it on as the "title"
     * extra.
     */
    private String mTitle;
    /**
     * Set only by showBookTitle, and used by getSubject to build the mail subject.
     */
    private String mailTitle;

    /**
     * The bound views are used right after super.onCreate, so they must be bound by then. The
     * toolbar starts in browse mode: the back icon and the export text are visible, and the select
     * controls are hidden.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(this.getIntent().getStringExtra("title"));
        tvToolbarRight1.setVisibility(View.VISIBLE);
        tvToolbarRight1.setText("错题导出");
        setToolBar(toolBarTitle);
        adapter = new WrongBookDetailAdapter(totalList);
        adapter.setDialogOnClickListener(new WrongBookDetailAdapter.dialogOnClickListener() {

            ////查询错题列表
            @Override
            public void onClickListener(String type, String paperType, String chapterId, boolean isW,String title) {
                // Stored before the load call because showQuestionList, which answers this
                // request, reads mTitle.
                mTitle = title;
                mPresenter.loadQuestionList(type, paperType, chapterId,isW);
            }
        });
        rvWrongBookDetailActivity.setHasFixedSize(true);
        rvWrongBookDetailActivity.setLayoutManager(new LinearLayoutManager(mContext));
        rvWrongBookDetailActivity.addItemDecoration(new SpacesItemDecoration(10));
        rvWrongBookDetailActivity.setAdapter(adapter);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wrong_book_detail;
    }

    /**
     * The label shows the grade with the first-volume suffix until showBookTitle replaces it. The
     * popup data request uses the subjectId extra from the launching intent.
     */
    @Override
    protected void initEventAndData() {
        tvWrongBookDetailActivityClass.setText(spUtils.getString("lastGradeName") + "上册");
        mPresenter.loadPopData(this.getIntent().getStringExtra("subjectId"));
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * onBackSave is called with the subject id on every pause, not only when the user goes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onBackSave(this.getIntent().getStringExtra("subjectId"));
    }

    /**
     * Builds a new popup on every call and replaces tv_up, tv_down, iv_up, iv_down and
     * windowAdapter. showPopWindow, showDefault, showBookList and showBookSelected write to these
     * fields, so this must run first; showPopFirst does that. The grid reuses bookList, so it
     * shows the versions loaded last.
     */
    public void initPopWindow() {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        View convertView = getLayoutInflater().inflate(R.layout.layout_popwindow_bookselect, null);
        tv_up = (TextView) convertView.findViewById(R.id.tv_popWindow_classUp);
        tv_down = (TextView) convertView.findViewById(R.id.tv_popWindow_classDown);
        iv_up = (ImageView) convertView.findViewById(R.id.iv_popWindow_classUp);
        iv_down = (ImageView) convertView.findViewById(R.id.iv_popWindow_classDown);
        // Placeholder labels; showPopWindow overwrites them with the presenter's volume names,
        // with a space after the grade.
        tv_up.setText(spUtils.getString("lastGradeName") + "上册");
        tv_down.setText(spUtils.getString("lastGradeName") + "下册");
        // Each volume tap moves the check mark to its own row. It sends index 0 for the first
        // volume and 1 for the second, the same values showDefault receives.
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_up.setVisibility(View.VISIBLE);
                if (iv_down.getVisibility() == View.VISIBLE) {
                    iv_down.setVisibility(View.GONE);
                }
                mPresenter.onSubVersionClick(0);
            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_down.setVisibility(View.VISIBLE);
                if (iv_up.getVisibility() == View.VISIBLE) {
                    iv_up.setVisibility(View.GONE);
                }
                mPresenter.onSubVersionClick(1);
            }
        });
        // The height is the screen height minus the label's bottom edge in its parent. For
        // example, a 1920-pixel display with the label's bottom at 300 gives a popup 1620 pixels
        // tall.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, d.getHeight() - tvWrongBookDetailActivityClass.getBottom());
        rv_popWindow = (RecyclerView) convertView.findViewById(R.id.rv_popWindow);
        rv_popWindow.setHasFixedSize(true);
        // Three columns, so grid position 4 is in the second row, second column.
        rv_popWindow.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_popWindow.addItemDecoration(new SpacesItemDecoration(0));
        windowAdapter = new PopWindowAdapter(R.layout.item_popwindow_bookselect, bookList);
        rv_popWindow.setAdapter(windowAdapter);
        rv_popWindow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position is passed as-is, so it indexes bookList in display order.
                mPresenter.onBookVersionClick(position);
                // Closing here also clears the arrow icon's selected state, which the label tap
                // set when it opened the popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivWrongBookDetailActivityClass.setSelected(false);
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimationFade);
    }

    /**
     * Enters export mode: the toolbar swaps to select-all and cancel, the bottom share bar
     * appears, and the adapter draws checkboxes.
     */
    public void selectShow() {
        tvToolbarRight1.setVisibility(View.GONE);
        ivToolbarLeft.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llWrongBookDetailActivity.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText("全选");
        tvToolbarRight.setText("取消");
        adapter.setShowBox(true);
    }

    /**
     * Leaves export mode and sets every cbMap entry to false, so the next export starts with
     * nothing checked. It runs on cancel, on back, and before the popup opens or closes.
     */
    public void selectHind() {
        tvToolbarRight1.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.GONE);
        tvToolbarLeft.setVisibility(View.GONE);
        llWrongBookDetailActivity.setVisibility(View.GONE);
        adapter.setShowBox(false);
        for (int i = 0; i < adapter.cbMap.size(); i++) {             //cbMap.size()为所有的Item的个数
            adapter.cbMap.put(i, false);        //取消全选
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * All six bound views are routed through this one handler by view id.
     */
    @OnClick({R.id.tv_wrongBookDetailActivity_class, R.id.ll_WrongBookDetailActivity, R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.tv_toolbar_right1,R.id.tv_toolbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves export mode first, then toggles the popup. Closing calls the presenter's
            // onResume, while opening builds the popup anew and calls onPopShow.
            case R.id.tv_wrongBookDetailActivity_class:
                selectHind();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivWrongBookDetailActivityClass.setSelected(false);
                    mPresenter.onResume();
                } else {
                    initPopWindow();
                    // Anchored to the window's bottom; the height set in initPopWindow decides how
                    // far up it reaches.
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    ivWrongBookDetailActivityClass.setSelected(true);
                    mPresenter.onPopShow();
                }
                break;
            // The share bar, visible only in export mode, opens the bottom share sheet.
            case R.id.ll_WrongBookDetailActivity:
                showShareDialog();
                break;
            // Same steps as onBackPressedSupport: save through the presenter, close the popup,
            // leave export mode, finish.
            case R.id.iv_toolbar_left:
                mPresenter.onBackSave(this.getIntent().getStringExtra("subjectId"));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivWrongBookDetailActivityClass.setSelected(false);
                }
                selectHind();
                finish();
                break;
            case R.id.tv_toolbar_left:
                // The button's current text is both its label and the toggle state. A tap checks
                // or unchecks every index, then flips the text.
                if ("全选".equals(tvToolbarLeft.getText())) {
                    tvToolbarLeft.setText("取消全选");
                    for (int i = 0; i < adapter.cbMap.size(); i++) {             //cbMap.size()为所有的Item的个数
                        adapter.cbMap.put(i, true);        //全选
                        adapter.notifyItemChanged(i);
                    }
                } else {
                    tvToolbarLeft.setText("全选");
                    for (int i = 0; i < adapter.cbMap.size(); i++) {             //cbMap.size()为所有的Item的个数
                        adapter.cbMap.put(i, false);        //取消全选
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
            case R.id.tv_toolbar_right:
                selectHind();
                break;
            // The export text switches on export mode.
            case R.id.tv_toolbar_right1:
                selectShow();
                // Closing the popup shows the chapters of the edition chosen in it, as the label does.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivWrongBookDetailActivityClass.setSelected(false);
                    mPresenter.onResume();
                }
                break;
        }
    }

    private Dialog shareDialog;

    /**
     * The dialog is kept in a field so the cancel text in its view can dismiss it.
     */
    public void showShareDialog() {
        shareDialog = StyledDialog.buildCustomBottomSheet(mContext, getShareDialogView()).show();
    }

    /**
     * Inflates the share sheet and wires six targets. Each one sets platform and isEmail, then
     * passes a fresh getShareList result to the presenter. Share taps leave the sheet open; only
     * the cancel text dismisses it.
     */
    public View getShareDialogView() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View Dialog_View = layoutInflater.inflate(R.layout.layout_dialog_share, null, false);

        LinearLayout ll_em = Dialog_View.findViewById(R.id.all_dialog_shareEmail);
        LinearLayout ll_qq = Dialog_View.findViewById(R.id.all_dialog_shareQQ);
        LinearLayout ll_qqz = Dialog_View.findViewById(R.id.all_dialog_shareQQZone);
        LinearLayout ll_wb = Dialog_View.findViewById(R.id.all_dialog_shareWB);
        LinearLayout ll_wx = Dialog_View.findViewById(R.id.all_dialog_shareWX);
        LinearLayout ll_wxz = Dialog_View.findViewById(R.id.all_dialog_shareWXZone);

        TextView textView = Dialog_View.findViewById(R.id.tv_share_miss);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareDialog is assigned when the dialog is built, before any of its buttons can be
                // tapped.
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });
        ll_em.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the email target sets isEmail to true. Every other target resets it, so an
                // earlier email choice does not carry over to showShareList.
                platform = SHARE_MEDIA.EMAIL;
                isEmail = true;
                mPresenter.onShare(getShareList());
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = false;
                platform = SHARE_MEDIA.QQ;
                mPresenter.onShare(getShareList());
            }
        });
        ll_qqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = false;
                platform = SHARE_MEDIA.QZONE;
                mPresenter.onShare(getShareList());
            }
        });
        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = false;
                platform = SHARE_MEDIA.SINA;
                mPresenter.onShare(getShareList());
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = false;
                platform = SHARE_MEDIA.WEIXIN;
                mPresenter.onShare(getShareList());
            }
        });
        ll_wxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = false;
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                mPresenter.onShare(getShareList());
            }
        });
        return Dialog_View;
    }

    /**
     * Clearing cbMap drops keys left from a longer earlier list, then one false entry is added per
     * item. For example, three chapters give {0:false, 1:false, 2:false}, matching totalList
     * positions 0 to 2 that getShareList reads.
     */
    @Override
    public void showChapters(List<WrongBookDetailBean> detailBeanList) {
        totalList.clear();
        totalList.addAll(detailBeanList);
        adapter.cbMap.clear();
        for (int i = 0; i < totalList.size(); i++) {
            adapter.cbMap.put(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The label and mailTitle both become the grade name plus the suffix s, so the mail subject
     * follows the chosen volume.
     */
    @Override
    public void showBookTitle(String s) {
        tvWrongBookDetailActivityClass.setText(spUtils.getString("lastGradeName") + s);
        mailTitle = spUtils.getString("lastGradeName") + s;
    }

    /**
     * If the first volume's name contains "全一册", the book has a single volume. tv_down is then
     * made INVISIBLE, which keeps its space, and only the first label is set. A new popup from
     * initPopWindow makes it visible again.
     */
    @Override
    public void showPopWindow(String volumeUp, String volumeDown) {
        if (volumeUp.contains("全一册")) {
            tv_up.setText(spUtils.getString("lastGradeName") + " " + volumeUp);
            tv_down.setVisibility(View.INVISIBLE);
        } else {
            tv_up.setText(spUtils.getString("lastGradeName") + " " + volumeUp);
            tv_down.setText(spUtils.getString("lastGradeName") + " " + volumeDown);
        }
    }

    /**
     * 0 shows the first-volume check mark and any other value shows the second.
     */
    @Override
    public void showDefault(int volume) {
        if (volume == 0) {
            iv_up.setVisibility(View.VISIBLE);
        } else {
            iv_down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refilled in place, because the current PopWindowAdapter holds bookList itself.
     */
    @Override
    public void showBookList(List<SubjectVersionListBean> subjectVersionList) {
        bookList.clear();
        bookList.addAll(subjectVersionList);
        windowAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter stores the position and only that cell is redrawn.
     */
    @Override
    public void showBookSelected(int position) {
        windowAdapter.setSelectPosition(position);
        windowAdapter.notifyItemChanged(position);
    }

    /**
     * The presenter's id is appended to a fixed base path to form the share link. For email, the
     * mail screen gets the buffer text from getShareList, getSubject and the link. Otherwise the
     * share SDK gets platform, a fixed message, the link, and this activity as its listener.
     */
    @Override
    public void showShareList(String id) {
        String shareUrl = "http://share.example/v1/share/wrong_book/" + id;
        if (isEmail) {
            Intent intent = new Intent(mContext, MailShareActivity.class);
            intent.putExtra("content", stringBuffer.toString());
            intent.putExtra("subject", getSubject());
            intent.putExtra("url", shareUrl);
            startActivity(intent);
        } else {
            ShareUtils.share(WrongBookDetailActivity.this, platform, "全易通错题本，点开就能下载打印，超方便！", shareUrl, WrongBookDetailActivity.this);
        }
    }

    /**
     * Builds the popup without showing it, so the popup callbacks that follow have views to write
     * to.
     */
    @Override
    public void showPopFirst() {
        initPopWindow();
    }

    /**
     * Question type "1" opens WrongParsingActivity with type "2" when isW is true, and
     * DoExercisesActivity with type "6" when it is false. Type "2" opens DoExercisesActivity with
     * type "7". The bean goes in as a Serializable extra, and id becomes subjectVersionId.
     */
    @Override
    public void showQuestionList(String type, WrongQuestionListBean questionPaper,boolean isW,String id) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", questionPaper);
        switch (type) {
            case "1":
                if (isW){
                    intent = new Intent(mContext,WrongParsingActivity.class);
                    intent.putExtra("type","2");
                }else {
                    intent = new Intent(mContext, DoExercisesActivity.class);
                    intent.putExtra("type", "6");
                }
                break;
            case "2":
                intent = new Intent(mContext, DoExercisesActivity.class);
                intent.putExtra("type", "7");
                break;
        }
        intent.putExtras(bundle);
        intent.putExtra("title", mTitle);
        intent.putExtra("from", "wrongBook");
        intent.putExtra("subjectId",this.getIntent().getStringExtra("subjectId"));
        intent.putExtra("subjectVersionId",id);
        startActivity(intent);
    }

    /**
     * Each checked index becomes one request bean whose type is the item's itemType as a string.
     * Type 1 also carries the chapter id and name. For example, cbMap {0:true, 1:false, 2:true}
     * with itemTypes 1, 1, 3 gives beans "1" (row 0's chapter) and "3", and the buffer holds row
     * 0's name followed by the "期末试题" label.
     */
    public List<WrongBookShareRequestBean> getShareList() {
        List<WrongBookShareRequestBean> list = new ArrayList<>();
        // mail content describes only the current selection
        stringBuffer.setLength(0);
        for (int i = 0; i < adapter.cbMap.size(); i++) {             //cbMap.size()为所有的Item的个数
            if (adapter.cbMap.get(i)) {
                WrongBookShareRequestBean requestBean = new WrongBookShareRequestBean();
                if (totalList.get(i).getItemType() == 1) {
                    requestBean.setType("" + totalList.get(i).getItemType());
                    requestBean.setChapterId(totalList.get(i).getId());
                    stringBuffer.append(totalList.get(i).getName());
                } else if (totalList.get(i).getItemType() == 2) {
                    requestBean.setType("" + totalList.get(i).getItemType());
                    stringBuffer.append("期中试题");
                } else {
                    requestBean.setType("" + totalList.get(i).getItemType());
                    stringBuffer.append("期末试题");
                }
                list.add(requestBean);
            }
        }
        return list;
    }

    /**
     * Results are forwarded to UMShareAPI so it can complete platform shares started from this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * The mail subject is mailTitle between a fixed prefix and suffix.
     */
    public String getSubject() {
        return "全易通" + mailTitle + "错题下载";
    }

    /**
     * Repeats the back icon's save, popup close and export-mode reset after the base back
     * handling.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        mPresenter.onBackSave(this.getIntent().getStringExtra("subjectId"));
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            ivWrongBookDetailActivityClass.setSelected(false);
        }
        selectHind();
        finish();
    }
}
