/*
 * Lets the user email a share message about a wrong-question collection. The text joins the stored
 * nickname with the "content" and "url" extras of the launching Intent, and the subject comes from
 * the "subject" extra. initEventAndData shows this text as a preview. The send button builds a
 * MailRequestBean with one recipient and posts it. The screen closes after a successful send or
 * when the back icon is tapped.
 */
package com.spark.qyt.spark_qyt.ui.mailshare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.SimpleActivity;
import com.spark.qyt.spark_qyt.bean.MailRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 邮箱分享
 */

public class MailShareActivity extends SimpleActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar_title)
    AutoToolbar toolBarTitle;
    @BindView(R.id.et_mailShare)
    EditText etMailShare;
    @BindView(R.id.tv_mail_content)
    TextView tvMailContent;
    @BindView(R.id.tv_mail_send)
    TextView tvMailSend;
    /**
     * Same "user" preferences file that the login flow fills; only nickname is read here.
     */
    private SPUtils spUtils=new SPUtils("user");
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("邮件分享");
        setToolBar(toolBarTitle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mail_share;
    }

    @Override
    protected void initEventAndData() {
        // The preview is built by the same getContent call that mailShare later sends, so the two
        // texts match.
        tvMailContent.setText(getContent());

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_mail_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mail_send:
                mailShare();
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    //发送邮件分享
    public void mailShare() {
        MailRequestBean mailRequest = new MailRequestBean();
        List<String> recipients = new ArrayList<>();
        // Only an exactly empty field is rejected; whitespace or a malformed address is sent as
        // typed.
        if ("".equals(etMailShare.getText().toString())){
            ToastUtil.shortShow("邮件地址不能为空");
        }else {
            // The recipient list always holds exactly one address.
            recipients.add(etMailShare.getText().toString());
            mailRequest.setRecipientList(recipients);
            mailRequest.setContent(getContent());
            mailRequest.setSubject(getSubject());
            shareHttp(mailRequest);
        }

    }

    public String getContent() {
        // A missing extra or nickname shows up as the word "null", because string concatenation
        // turns null into that text; guessUrl turns the url extra into a full URL, adding a scheme
        // if it has none.
        return spUtils.getString("nickname")+"想和你分享全易通里的" + getIntent().getStringExtra("content") + "错题集 "+ URLUtil.guessUrl (getIntent().getStringExtra("url"));
    }
    public String getSubject(){
        return getIntent().getStringExtra("subject");
    }

    public void shareHttp(MailRequestBean mailRequest){
        // A non-2xx reply shows the server's error body as a toast and keeps the screen open; a
        // transport failure shows the exception text.
        RetrofitUtils.getInstance().retrofitService.sendMail(RetrofitUtils.getHeard(),mailRequest).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    shareSuccess();
                } else {
                    try {
                        ToastUtil.shortShow(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.shortShow(t.toString());
            }
        });

    }

    /**
     * Closing the screen is the only sign of success.
     */
    private void shareSuccess() {
        finish();
    }

}
