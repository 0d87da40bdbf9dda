/*
 * Runs the password login screen. It reads the phone number from the launching intent. If the
 * password field is not empty, it passes the phone number and password to the presenter. The
 * presenter then calls back either isSuccessful or showError. On success, the phone number is
 * saved in the "first" preferences. The user then goes to the home screen if a gradeId is stored
 * in "user", or to grade selection if not. The forgot-password link opens the SMS screen in type
 * "2" mode.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

public class LoginPwdActivity extends BaseActivity<LoginPwdPresenter> implements LoginPwdContract.LoginPwdView {

    @BindView(R.id.et_loginPwdActivity)
    EditText etLoginPwdActivity;
    @BindView(R.id.tv_loginPwdActivity_miss)
    TextView tvLoginPwdActivityMiss;
    @BindView(R.id.tv_loginPwdActivity_login)
    TextView tvLoginPwdActivityLogin;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null when the intent carries no "phone" extra. It is passed on unchanged to the
        // presenter and to the SMS screen.
        phone=getIntent().getStringExtra("phone");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void showError(String errorMsg) {
        // Only messages that contain "400" show a toast. Any other message shows nothing,
        // including the empty string the presenter sends when the response has no id.
        if(errorMsg.contains("400")){
            ToastUtil.shortShow("用户名或密码不正确");
        }
    }

    @OnClick({R.id.iv_loginSmsActivity_left, R.id.tv_loginPwdActivity_miss, R.id.tv_loginPwdActivity_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_loginSmsActivity_left:
                finish();
                break;
            case R.id.tv_loginPwdActivity_miss:
                startToAlterPassword();
                break;
            case R.id.tv_loginPwdActivity_login:
                // This is only an emptiness check; the presenter hashes the text before sending
                // it.
                if(TextUtils.isEmpty(etLoginPwdActivity.getText().toString())){
                    ToastUtil.shortShow("请输入密码");
                }else {
                    mPresenter.login(phone,etLoginPwdActivity.getText().toString(),mContext);
                }
                break;

        }
    }

    @Override
    public void isSuccessful() {
        SPUtils spUtils=new SPUtils("user");
        SPUtils first=new SPUtils("first");
        first.putString("phone",phone);
        // The presenter writes gradeId only when the profile has a last grade. Without it, the
        // user must pick a grade before reaching home.
        if(spUtils.getString("gradeId")!=null){
            startToHome();
        }else {
            startToGrade();
        }
    }

    public  void startToAlterPassword(){
        Intent intent=new Intent(mContext, LoginSmsActivity.class);
        // Type "2" makes LoginSmsActivity request a reset-type code, relabel its button, and
        // return to LoginActivity afterwards.
        intent.putExtra("type","2");
        intent.putExtra("phone",phone);
        startActivity(intent);
    }
    public void startToHome(){
        Intent intent=new Intent(mContext, HomeActivity.class);
        startActivity(intent);
    }
    public void startToGrade(){
        Intent intent=new Intent(mContext, GradeActivity.class);
        startActivity(intent);
    }
}
