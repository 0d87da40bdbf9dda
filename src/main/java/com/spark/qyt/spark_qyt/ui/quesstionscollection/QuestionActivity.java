/*
 * Shows a question-collection screen. On start it reveals the toolbar's back, collection and share
 * icons, reads an optional "id" extra and asks the injected QuestionPresenter for that id's
 * questions. The presenter answers through succ, which fills the total and position counters, or
 * through showError, which opens LoginActivity when the message contains 401. The share icon opens
 * a bottom sheet built by getShareDialogView.
 */
package com.spark.qyt.spark_qyt.ui.quesstionscollection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_toolBar_right)
    ImageView share;
    @BindView(R.id.iv_toolBar_right_collection)
    ImageView collection;
    @BindView(R.id.tv_question_total)
    TextView questionTotal;
    @BindView(R.id.tv_question_position)
    TextView questionPosition;
    /**
     * The id sent to the presenter. It stays null when the launching Intent has no non-empty "id"
     * extra, and that null is still passed to the request.
     */
    public String id;
    public List<QuestionWraaper> list=new ArrayList<>();

    @Override
    protected void initInject() {
       // Supplies mPresenter through the activity component; loadData dereferences mPresenter, so
       // injection must happen before it runs.
       getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        collection.setBackgroundResource(R.mipmap.icon_collection);
        collection.setVisibility(View.VISIBLE);
        share.setBackgroundResource(R.drawable.icon_share);
        share.setVisibility(View.VISIBLE);
        barTitle.setText("试题收藏");
        // A missing or empty extra is skipped, so id keeps its current value (null on a fresh
        // activity) instead of becoming "".
        if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            id = getIntent().getStringExtra("id");
        }
        // Runs after the extra is read so the request carries the chosen id.
        loadData();
    }

    private void loadData() {
        mPresenter.getQuestions(id);
    }

    @Override
    public void showError(String msg) {
        // Only a message containing "401" acts: it starts the login screen and shows a re-login
        // toast, while this activity stays open. Any other message has no visible effect, and a
        // null msg would throw NullPointerException.
        if (msg.contains("401")){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back(){
        finish();
    }
    @OnClick(R.id.iv_toolBar_right_collection)
    public void collection(){
        // Only shows a short toast; nothing is stored or sent.
        ToastUtil.shortShow("shoucan");
    }
    @OnClick(R.id.iv_toolBar_right)
    public void share(){
        showShareDialog();
    }



    public void showShareDialog(){
        // Builds a new sheet view on every tap, so each sheet gets fresh listeners.
        StyledDialog.buildCustomBottomSheet(mContext, getShareDialogView()).show();
    }

    public View getShareDialogView(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attachToRoot false; the bottom sheet becomes its parent when
        // shown.
        final View view = inflater.inflate(R.layout.layout_dialog_share, null, false);
        LinearLayout ll_em=(LinearLayout) view.findViewById(R.id.all_dialog_shareEmail);
        LinearLayout ll_qq=(LinearLayout) view.findViewById(R.id.all_dialog_shareQQ);
        LinearLayout ll_qqz=(LinearLayout) view.findViewById(R.id.all_dialog_shareQQZone);
        LinearLayout ll_wb=(LinearLayout) view.findViewById(R.id.all_dialog_shareWB);
        LinearLayout ll_wx=(LinearLayout) view.findViewById(R.id.all_dialog_shareWX);
        LinearLayout ll_wxz=(LinearLayout) view.findViewById(R.id.all_dialog_shareWXZone);

        // Each of the six rows gets its own listener that only shows a short toast with that row's
        // label; no share action is started.
        ll_em.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("email");
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("qq");
            }
        });
        ll_qqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("qqzone");
            }
        });
        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("wb");
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("wx");
            }
        });
        ll_wxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow("wxzone");
            }
        });
        return view;
    }

    @Override
    public void succ(QuestionWraaper body) {
        // A null body, which a successful response with no content can produce, leaves both
        // counters unchanged.
        if(body!=null){
            questionTotal.setText(body.questionNum);
            // The position counter is reset to "1" on every successful load.
            questionPosition.setText("1");
        }

    }
}
