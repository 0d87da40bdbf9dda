/*
 * Runs the SMS verification step for two flows. Type "2" is the password reset flow; any other
 * type, or none, is registration and uses server type "1". Opening the screen requests a code at
 * once. When the code input reports it is finished, the code is checked with the server, and the
 * result is kept in smsCode and shown as a success or fail label. Submitting requires a confirmed
 * code, a valid password and a matching confirmation. It then calls alterPassword or register with
 * the last entered code. After success, reset returns to LoginActivity and registration opens
 * SuccessfulActivity.
 */
package com.spark.qyt.spark_qyt.ui.loginsms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.login.SuccessfulActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.PayPwdEditText;

import java.util.regex.Pattern;

public class LoginSmsActivity extends BaseActivity<LoginSmsPresenter> implements LoginSmsContract.LoginSmsView {
    @BindView(R.id.iv_loginSmsActivity_left)
    ImageView ivLoginSmsActivityLeft;
    @BindView(R.id.tv_loginSmsActivity_hint)
    TextView tvLoginSmsActivityHint;
    @BindView(R.id.btn_loginSmsActivity_sendCode)
    TextView btnLoginSmsActivitySendCode;
    @BindView(R.id.tv_loginSmsActivity_sendSms)
    CountdownView tvLoginSmsActivitySendSms;
    @BindView(R.id.pet_loginSmsActivity)
    PayPwdEditText petLoginSmsActivity;
    @BindView(R.id.tv_loginSmsActivity_fail)
    TextView tvLoginSmsActivityFail;
    @BindView(R.id.tv_loginSmsActivity_successful)
    TextView tvLoginSmsActivitySuccessful;
    @BindView(R.id.et_loginActivitySms_password)
    EditText etLoginActivitySmsPassword;
    @BindView(R.id.et_loginActivitySms_password2)
    EditText etLoginActivitySmsPassword2;
    @BindView(R.id.tv_loginActivitySms_login)
    TextView tvLoginActivitySmsLogin;
    /**
     * The last completed code entry; it is sent with register or alterPassword.
     */
    private String code;
    /**
     * Stays false until the server confirms a code. A later wrong entry sets it back to false.
     */
    private boolean smsCode = false;
    private String phone;
    private SPUtils spUtils=new SPUtils("user");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // The send button reappears only after the countdown ends or the send fails.
        sendSmsCode();
        if ("2".equals(getIntent().getStringExtra("type"))) {
            tvLoginActivitySmsLogin.setText("登录");
        }

        petLoginSmsActivity.initStyle(R.color.colorTransparent, R.drawable.code_mid, R.drawable.code_left,
                R.drawable.code_right, R.drawable.code_bottom, 4, 3f, R.color.colorWhite, R.color.code, 20);
        petLoginSmsActivity.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Stored even before it is checked. The smsCode flag keeps a rejected code from
                // being submitted.
                code = str;
                if ("2".equals(getIntent().getStringExtra("type"))) {
                    mPresenter.isCodeRight(phone, "2", str);
                } else {
                    mPresenter.isCodeRight(phone, "1", str);
                }
            }
        });

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void initEventAndData() {


    }

    /**
     * Errors are not shown on this screen.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void isCodeRight(boolean isRight) {
        if (isRight) {
            smsCode = true;
            // Only one of the success and fail labels is visible at a time.
            if(tvLoginSmsActivityFail.getVisibility()==View.VISIBLE){
                tvLoginSmsActivityFail.setVisibility(View.INVISIBLE);
            }
            tvLoginSmsActivitySuccessful.setVisibility(View.VISIBLE);
        } else {
            smsCode = false;
            if(tvLoginSmsActivitySuccessful.getVisibility()==View.VISIBLE){
                tvLoginSmsActivitySuccessful.setVisibility(View.INVISIBLE);
            }
            tvLoginSmsActivityFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isSuccessful(boolean isSuccessful) {
        // The phone number is saved to "first" even when the operation failed.
        SPUtils first=new SPUtils("first");
        first.putString("phone",phone);
        if (isSuccessful) {
            // The reset flow hands the phone number back to LoginActivity so the user can log in
            // with the new password.
            if ("2".equals(getIntent().getStringExtra("type"))) {

                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SuccessfulActivity.class);
                startActivity(intent);
            }


        } else {
            ToastUtil.shortShow("操作失败，请重试！");
        }
    }

    @Override
    public void isSendSmsCode(boolean isSend) {
        if (isSend) {
            // A successful send starts the countdown; a failed one restores the resend button
            // immediately.
            showTime();
        } else {
            hindTime();
        }
    }

    @OnClick({R.id.iv_loginSmsActivity_left, R.id.btn_loginSmsActivity_sendCode, R.id.tv_loginActivitySms_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_loginSmsActivity_left:
                finish();
                break;
            case R.id.btn_loginSmsActivity_sendCode:
                sendSmsCode();
                break;
            case R.id.tv_loginActivitySms_login:
                // isPassWordFit toasts the first check that fails, so nothing is submitted until
                // every check passes.
                if (isPassWordFit(etLoginActivitySmsPassword.getText().toString(), etLoginActivitySmsPassword2.getText().toString())) {
                    if ("2".equals(getIntent().getStringExtra("type"))) {
                        mPresenter.alterPassword(phone, etLoginActivitySmsPassword.getText().toString(), code,this);
                    } else {
                        mPresenter.register(phone, etLoginActivitySmsPassword.getText().toString(), code, this);
                    }

                }

                break;
        }
    }

    /**
     * Accepts 6 to 22 characters drawn from letters, digits and @!#$%^&*.~. For example, "abc123"
     * passes, "abc12" is too short, and "abc 123" fails because of the space.
     */
    public boolean IsPassword(String pwd) {
        String regex = "^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{6,22}$";
        return Pattern.matches(regex, pwd);
    }

    public boolean isPassWordFit(String passWord1, String passWord2) {
        // The checks run in order: code confirmed, password rule, then the two entries matching.
        // Each failure shows its toast and falls through to return false.
        if (!smsCode) {
            ToastUtil.shortShow("验证码有误，请重新输入验证码");
        } else if (!IsPassword(passWord1)) {
            ToastUtil.shortShow("密码不符合规则");
        } else  if(!passWord1.equals(passWord2)){
            ToastUtil.shortShow("两次密码输入不一致");
        }else {
            return true;
        }
        return false;
    }


    public void showTime() {
        // The resend button is hidden while a countdown runs, so a second request cannot start
        // mid-countdown.
        if (btnLoginSmsActivitySendCode.getVisibility() == View.VISIBLE) {
            btnLoginSmsActivitySendCode.setVisibility(View.GONE);
        }
        tvLoginSmsActivityHint.setText("验证码已发送至" + phone + ",请注意查收");

        tvLoginSmsActivitySendSms.setVisibility(View.VISIBLE);
        // The argument is in milliseconds, so 30000 gives a 30-second countdown.
        tvLoginSmsActivitySendSms.start(30000);
        // The listener is set again on each send; when the countdown ends, the resend button is
        // restored.
        tvLoginSmsActivitySendSms.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                hindTime();
            }
        });

    }

    public void hindTime() {
        btnLoginSmsActivitySendCode.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the countdown's layout space, while the button uses GONE when it is
        // hidden.
        tvLoginSmsActivitySendSms.setVisibility(View.INVISIBLE);
    }

    public void sendSmsCode() {
        // The intent type "2" maps to server type "2"; anything else, including a missing extra,
        // maps to "1".
        if ("2".equals(getIntent().getStringExtra("type"))) {

            mPresenter.sendSmsCode(phone, "2");
        } else {
            mPresenter.sendSmsCode(phone, "1");
        }
    }
}
