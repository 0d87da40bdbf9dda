/*
 * Resets the account password using an SMS code. The phone number comes from the stored user
 * preferences unless the intent supplies one, and the type stays 3 unless the intent overrides it.
 * Requesting a code starts a 30-second countdown on the button and asks the presenter to send the
 * SMS. Saving validates the inputs, MD5-hashes the new password, and sends phone, code, hash and
 * type. On success the phone is kept in the first store, the user store is cleared, and the login
 * screen opens before this screen finishes with RESULT_OK.
 */
package com.spark.qyt.spark_qyt.ui.alterpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.PasswordBean;
import com.spark.qyt.spark_qyt.bean.SendCodeBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.MyPopupWindow;

import java.util.Timer;
import java.util.TimerTask;

public class AlterPasswordActivity extends BaseActivity<AlterPasswordPresenter> implements AlterPasswordContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.tv_id)
    TextView phoneTextView;
    @BindView(R.id.et_check_code)
    EditText checkCode;
    @BindView(R.id.tv_get_code)
    TextView getCode;
    @BindView(R.id.et_password_new)
    EditText passwordNew;
    @BindView(R.id.et_password_repeat)
    EditText paswordRepeat;

    private String phone,code,password;
    /**
     * The handler is created with the activity on the main thread, so runnables posted to it from
     * the timer thread update views there.
     */
    Handler handler = new Handler();
    /**
     * Sent with both the SMS request and the password change; replaced when the intent carries a
     * non-empty type extra.
     */
    private String type = "3";
    /**
     * user holds the session data, including phone. first keeps the phone after user is cleared on
     * success.
     */
    SPUtils user = new SPUtils("user");
    SPUtils first = new SPUtils("first");

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("修改密码");

        if (user != null){
            phone = user.getString("phone");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
            phone = getIntent().getStringExtra("phone");
        }

        phoneTextView.setText(phone);
    }

    @Override
    public void showError(String msg) {
        if (msg.contains("401")){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back(){
        finish();
    }

    /**
     * Countdown state shared with the timer task; it is reset to 30 only when a countdown reaches
     * zero.
     */
    int totalSeconds = 30;
    @OnClick(R.id.tv_get_code)
    public void getCode(final View view){
        // Disabling the button stops a second timer from starting while one is running.
        getCode.setEnabled(false);
        final TextView textView = (TextView) view;
        textView.setBackgroundResource(R.drawable.bg_corners_5_gray);
        final Timer timer = new Timer();
        // The task fires at once and then every second. Starting from 30, the first 30 ticks show
        // 30 down to 1. The 31st tick restores the label, cancels the timer and re-enables the
        // button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (totalSeconds <= 0){
                    final String txt = "获取验证码";
                    // View changes are posted to the handler because TimerTask runs on the timer's
                    // own thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setBackgroundResource(R.drawable.bg_corners_5_blue);
                            textView.setText(txt);
                            timer.cancel();
                            totalSeconds = 30;
                            getCode.setEnabled(true);
                        }
                    });
                }else {
                    final String txt = totalSeconds+"秒后重新发送";
                    totalSeconds --;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(txt);
                        }
                    });
                    
                }
            }
        },0,1000);

        // The SMS request is sent as the countdown starts, whatever its later outcome.
        mPresenter.sendSms(new SendCodeBean(phone,type));
    }

    @OnClick(R.id.tv_save)
    public void save(){
        if (check()){
            PasswordBean bean = new PasswordBean();
            bean.phone = phone;
            bean.code = code;
            // The password is sent as the MD5 string produced by EncryptUtils, not as typed.
            bean.password = EncryptUtils.encryptMD5ToString(password);
            bean.type = type;
            mPresenter.alterPwd(bean);
        }
    }

    @Override
    public void succ() {
        // The phone is written to first before user is cleared, so it outlasts the session data.
        first.putString("phone",phone);
        MyPopupWindow.instance("密码修改成功!").show(getSupportFragmentManager(),"updatePassword");
        user.clear();
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("nologin",true);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void sendSmsSucc() {
        MyPopupWindow.instance("验证码已发送，请注意查看接收!").show(getSupportFragmentManager(),"updatePassword");
    }

    /**
     * Rules are checked in order, and only the first failing rule is toasted. code and password
     * are assigned only when every rule passes, so save reads them only after a true result. For
     * example, a five-character password fails the 6–14 length rule even when the repeat matches.
     */
    public boolean check(){
        boolean isCheck = false;
        if (TextUtils.isEmpty(checkCode.getText().toString())){
            ToastUtil.shortShow("请输入验证码!");
        }else if (checkCode.getText().toString().length()<4){
            ToastUtil.shortShow("请输入四位验证码!");
        }else if (TextUtils.isEmpty(passwordNew.getText().toString())){
            ToastUtil.shortShow("请输入新密码!");
        }else if (passwordNew.getText().toString().length()<6 || passwordNew.getText().toString().length()>14){
            ToastUtil.shortShow("请输入 6-14 位密码!");
        }else if (TextUtils.isEmpty(paswordRepeat.getText().toString())){
            ToastUtil.shortShow("请再次输入新密码!");
        }else if (!passwordNew.getText().toString().equals(paswordRepeat.getText().toString())){
            ToastUtil.shortShow("两次输入的密码不一致!");
        }else {
             code = checkCode.getText().toString();
             password = passwordNew.getText().toString();
            isCheck = true;
        }
        return isCheck;
    }
}
