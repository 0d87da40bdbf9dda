/*
 * Renders the personal-center tab from a preferences store named user, where a non-empty id counts
 * as logged in. When logged in, it shows the nickname and avatar and asks the presenter whether
 * unread news exists; otherwise it shows a placeholder name and head image. onResume redraws on
 * every return, so stored values changed elsewhere show up. Every menu click applies the same
 * login check and opens either the chosen screen or LoginActivity. Presenter results come back
 * through succ, setUserInfo and showError.
 */
package com.spark.qyt.spark_qyt.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.ui.ability.AbilityActivity;
import com.spark.qyt.spark_qyt.ui.collection.CollectionActivity;
import com.spark.qyt.spark_qyt.ui.comment.CommentActivity;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivity;
import com.spark.qyt.spark_qyt.ui.problem.ProblemActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeTwoActivity;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    private static final int REQUESTCODE_SET_GRADE = 1;

    /**
     * The keys read here are id, nickname, headerImg and lastGradeName.
     */
    private SPUtils user = new SPUtils("user");


    public String lastGradeId;

    @BindView(R.id.iv_mine_head)
    SimpleDraweeView mineHead;

    @BindView(R.id.tv_grade)
    TextView gradeTextView;

    @BindView(R.id.iv_new_message)
    ImageView newMessage;

    @BindView(R.id.tv_nickname)
    TextView nickNameTextView;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The grade label is filled whether or not the user is logged in.
        gradeTextView.setText(user.getString("lastGradeName"));
        // A null or empty id takes the logged-out branch, which skips the new-message request.
        if (TextUtils.isEmpty(user.getString("id"))){
            nickNameTextView.setText("未登录");
            Phoenix.with(mineHead).load(R.mipmap.icon_personal_info_head);
        }else {
            nickNameTextView.setText(user.getString("nickname"));
            Phoenix.with(mineHead).load(user.getString("headerImg"));
            isExistNewMessage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        
    }

    private void isExistNewMessage() {
        mPresenter.isExistNewMessage();
    }

    @Override
    public void loadData() {
        // Only logged-in users fetch details; the result arrives in setUserInfo.
        if (!TextUtils.isEmpty(user.getString("id")))
            mPresenter.getUserInfo();
    }

    @Override
    public void setUserInfo(UserDetailBean bean) {
        // Ignores bean and redraws from the stored preferences, so the new values must already be
        // saved there when this runs.
        initView();
    }

    @Override
    public void succ(NewMessageBean body) {

        // Any value other than "0", including an unexpected one, shows the dot.
        if (body.existNews.equals("0")) {
            newMessage.setVisibility(View.GONE);
        } else {
            newMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView repeats the login check each time the fragment resumes, so logging in or out
        // elsewhere shows up; initData then sets the grade label again.
        initView();
        initData();
    }

    private void initData() {
        gradeTextView.setText(user.getString("lastGradeName"));
    }

    @Override
    public void showError(String msg) {
        // A message containing 401 sends the user to login with a session-expired toast. Every
        // error, 401 or not, is also logged under the class name.
        if (msg.contains("401")) {
            startActivity(new Intent(mContext, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
        Log.e(getClass().getSimpleName(), msg);
    }


    @OnClick(R.id.ll_personal_info)
    public void personalInfo(View view) {
        // The same guard runs in every menu handler below: no stored id means login first.
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_message)
    public void messageCenter() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_grade)
    public void grade() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), GradeTwoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_collection)
    public void collection() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_ability)
    public void ability() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), AbilityActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_problem)
    public void problem() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), ProblemActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_system_setting)
    public void systemSet() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), SetActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_tucao)
    public void tuCao() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_comment)
    public void comment() {
        if(TextUtils.isEmpty(user.getString("id"))){
            startLogin();
        }else {
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            startActivity(intent);
        }
    }

    private void startLogin() {
        Intent intent = new Intent(getActivity(),LoginActivity.class);
        // Marks this launch with nologin set to true. The 401 path in showError starts
        // LoginActivity without this extra.
        intent.putExtra("nologin", true);
        startActivity(intent);
    }

}
