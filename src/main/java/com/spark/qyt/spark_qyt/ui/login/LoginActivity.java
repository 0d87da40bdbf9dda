/*
 * Login entry screen. The user enters a phone number, and the presenter checks whether it is
 * registered. The isRegister callback then opens password login or SMS login, passing that number.
 * A test button skips login and opens grade selection. Back either closes this screen or exits the
 * app, depending on a launch extra.
 */
package com.spark.qyt.spark_qyt.ui.login;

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
import com.spark.qyt.spark_qyt.app.App;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdActivity;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_loginActivity)
    EditText etLoginActivity;
    @BindView(R.id.tv_loginActivity_login)
    TextView tvLoginActivityLogin;
    @BindView(R.id.tv_loginActivity_test)
    TextView tvLoginActivityTest;
    /**
     * Preferences file "first"; its "phone" entry fills in the input on start.
     */
    SPUtils spUtils = new SPUtils("first");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        if (!TextUtils.isEmpty(spUtils.getString("phone"))){
            etLoginActivity.setText(spUtils.getString("phone"));
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The forget-password id is registered here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.tv_loginActivity_test, R.id.tv_loginActivity_login,R.id.tv_loginActivity_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_loginActivity_test:
                startToGrade();
                break;
            case R.id.tv_loginActivity_login:
                // Validation and the network check happen in the presenter, which answers through
                // isRegister or shows a toast for a malformed number.
                mPresenter.getIsRegister(etLoginActivity.getText().toString());
                break;
        }
    }

    @Override
    public void isRegister(boolean isRegi) {
        if (isRegi) {
            startToLoginPwd();
        } else {
            startToLoginSms();
        }
    }

    public void startToGrade() {
        Intent intent = new Intent(mContext, GradeActivity.class);
        intent.putExtra("from", "unlogin");
        startActivity(intent);
    }

    public void startToLoginPwd() {
        Intent intent = new Intent(mContext, LoginPwdActivity.class);
        // Both login targets receive the phone text as it stands in the input at navigation time,
        // not as first checked.
        intent.putExtra("phone", etLoginActivity.getText().toString());
        startActivity(intent);
    }

    public void startToLoginSms() {
        Intent intent = new Intent(mContext, LoginSmsActivity.class);
        intent.putExtra("phone", etLoginActivity.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // A missing "nologin" extra counts as false, so by default back exits the whole app after
        // the default back handling.
        if(getIntent().getBooleanExtra("nologin",false)) {
            finish();
        }else {
            App.getInstance().exitApp();
        }
    }
}
