/*
 * Lets the user edit their nickname. The field is prefilled from the launching intent's nickname
 * extra and input is capped at eight characters. On save, a PersonalModel carrying only the
 * nickname goes to the injected presenter. The presenter then calls back either alterSucc, which
 * returns the new name to the caller as a RESULT_OK extra, or showError, which opens the login
 * screen when the message contains 401.
 */
package com.spark.qyt.spark_qyt.ui.altername;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalModel;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

public class AlterNicknameActivity extends BaseActivity<AlterNicknamePresenter> implements AlterNickContract.View{

    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_delete_input)
    ImageView deleteInput;
    @BindView(R.id.et_nickname)
    EditText nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alter_nickname;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("修改昵称");

        barLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds at least one character.
                if (s.length()>0){
                    deleteInput.setVisibility(View.VISIBLE);
                }else {
                    deleteInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting ten characters leaves the first eight. The setText call fires this
                // watcher again, but the new length of 8 passes the check, so it does not repeat.
                if (s.length()>8){
                    ToastUtil.shortShow("最多只能输入8个字！");
                    nickName.setText(s.subSequence(0,8));
                }
            }
        });

        // Callers that pass any extras are expected to include a nickname entry, since its value
        // is read with toString.
        if (getIntent().getExtras()!=null){
            nickName.setText(getIntent().getExtras().get("nickname").toString());
        }

    }


    @OnClick(R.id.iv_delete_input)
    public void deleteInput(){
        nickName.setText("");
    }

    @OnClick(R.id.tv_save)
    public void save(){
        // An empty field is rejected here and no request is made. A name made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(nickName.getText().toString())){
            ToastUtil.shortShow("昵称不能为空!");
        }else {
            PersonalModel bean = new PersonalModel();
            // Only nickname is assigned; every other PersonalModel field is sent as the
            // constructor leaves it.
            bean.nickname = nickName.getText().toString();
            mPresenter.updateUserInfo(bean);
        }
    }

    @Override
    public void showError(String msg) {
        // A message without 401 causes no action here; the presenter shows its own failure toast
        // in both cases.
        if (msg.contains("401")){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @Override
    public void alterSucc() {
        // Reusing the launching intent returns its original extras to the caller along with the
        // updated nickname.
        Intent intent = getIntent();
        intent.putExtra("nickname",nickName.getText().toString());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
