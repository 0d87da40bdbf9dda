/*
 * Handles the network calls behind the SMS-code screens. Each method builds a Retrofit request
 * with RetrofitUtils.getHeard(), enqueues it, and reports the result to the attached view through
 * mView. Code checking, code sending and password change are each a single request. Registration
 * chains into getToken, which logs in through LoginPwdModel with the same MD5 hash. On success it
 * sets a JPush alias, stores id and token in the "user" preferences, and calls getUserInfo to
 * cache profile fields there.
 */
package com.spark.qyt.spark_qyt.ui.loginsms;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.LoginResponseBean;
import com.spark.qyt.spark_qyt.bean.PasswordBean;
import com.spark.qyt.spark_qyt.bean.RegisterBean;
import com.spark.qyt.spark_qyt.bean.SendCodeBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdModel;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录Persenter
 *
 */
public class LoginSmsPresenter extends IPersenter<LoginSmsContract.LoginSmsView> implements LoginSmsContract.LoginSmsPresenter {
     /**
      * Wraps the "user" preferences file, which getToken and getUserInfo write and
      * MailShareActivity reads the nickname from.
      */
     SPUtils spUtils=new SPUtils("user");
    /**
     * 校验验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     * @param code  验证码
     */
    @Override
    public void isCodeRight(final String phone, String type, String code) {
        //使用Call接收返回的数据
        Call<ResponseBody> codeRight = RetrofitUtils.getInstance().retrofitService.isCodeRight(RetrofitUtils.getHeard(), phone,type, code);
//Call 进行异步请求
        codeRight.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the HTTP status decides the answer: any 2xx status means the code is
                // accepted, and the response body is never read.
                if (response.isSuccessful()) {
                    //请求成功
                    mView.isCodeRight(true);
                } else {
                    mView.isCodeRight(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });



    }

    //用户注册接口
    @Override
    public void register(final String phone, final String password, String smsCode, final Context context) {
        //MD5加密
        final String pas = EncryptUtils.encryptMD5ToString(password);
        // The password is hashed before it is sent, and the same hash pas is later handed to
        // getToken, so the login uses exactly what was registered.
        Call<ResponseBody> register = RetrofitUtils.getInstance().retrofitService.register(RetrofitUtils.getHeard(), new RegisterBean(phone, pas, smsCode));
        register.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // A successful registration does not report to the view yet;
                    // isSuccessful(true) comes only after getToken's login returns an id.
                    getToken(phone,pas,context);

                } else {
                    // A rejected registration is reported straight away and no login is attempted.
                    mView.isSuccessful(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });

    }

    //发送验证码
    @Override
    public void sendSmsCode(String phone, String sendType) {
        // The sendType value goes into SendCodeBean unchanged, so the calling screen decides which
        // kind of code is requested.
        Call<ResponseBody> objectCall = RetrofitUtils.getInstance().retrofitService.sendSmsCode(RetrofitUtils.getHeard(), new SendCodeBean(phone,sendType));
//Call 进行异步请求
        objectCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mView.isSendSmsCode(true);
                } else {
                    mView.isSendSmsCode(false);
                    // errorBody().string() reads the error stream, which can throw IOException;
                    // the body is only logged and never shown to the view.
                    try {
                        Log.i("aaaaaaaaa", "onResponse: "+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Resets the password with an SMS code, hashing the new password the same way register does;
     * the last PasswordBean argument is always "2" and context is not read.
     */
    public void alterPassword(String phone, String password, String code, Context context) {
        final String pas = EncryptUtils.encryptMD5ToString(password);
        Call<ResponseBody> call = RetrofitUtils.getInstance().retrofitService.changePwd
                (RetrofitUtils.getHeard(), new PasswordBean(phone,code,pas,"2"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    mView.isSuccessful(true);
                }
                else
                {
                    mView.isSuccessful(false);
                    try {
                        Log.i("AAAAAAAAAA", "onResponse: "+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
    /**
     * Expects pas to be the MD5 hash already, not the plain password; LoginPwdModel gets the
     * subscriber and doHttpBase runs the login.
     */
    public void getToken(String phone,String pas,Context context){
        //创建一个登录的module
        LoginPwdModel model=new LoginPwdModel(new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed login reaches the view only as the exception text, and nothing is
                // stored.
                mView.showError(e.toString());
            }

            // If the response has no id, nothing is stored and the view gets no callback at all,
            // neither success nor error.
            @Override
            public void onNext(LoginResponseBean responseBean) {
                //成功后存入重要数据
                if (responseBean.getId()!=null){
                    //极光推送设置别名
                    JPushInterface.setAlias(context, responseBean.getId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    // id and token are written before getUserInfo starts its request.
                    spUtils.putString("id",responseBean.getId());
                    spUtils.putString("token",responseBean.getToken());
                    getUserInfo();
                    // Success is reported right away while getUserInfo is still running, so
                    // profile fields may not be in the preferences yet when the view reacts.
                    mView.isSuccessful(true);
                }

            }
        },phone,pas);

        RetrofitUtils.getInstance().doHttpBase(model);
    }
    public void getUserInfo() {
        // The request runs on an IO thread and the result is handled on the Android main thread,
        // where each field is copied into the "user" preferences.
        RetrofitUtils.getInstance().retrofitService.getUserInfo(RetrofitUtils.getHeard())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDetailBean>() {
                               @Override
                               public void call(UserDetailBean userDetailBean) {
                                   spUtils.putString("headerImg", userDetailBean.getHeaderImg());
                                   spUtils.putString("nickname", userDetailBean.getNickname());
                                   spUtils.putString("phone", userDetailBean.getPhone());
                                   spUtils.putString("sex", userDetailBean.getSex());
                                   spUtils.putString("school", userDetailBean.getSchool());
                                   spUtils.putString("removeWrongStatus", userDetailBean.getRemoveWrongStatus());
                                   // lastGradeName is written only when a last section grade
                                   // exists; otherwise any value stored earlier stays as it was.
                                   if (userDetailBean.getLastSectionGrade()!=null){
                                       spUtils.putString("lastGradeName", userDetailBean.getLastSectionGrade().getLastGradeName());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Profile errors go to the same showError as login errors,
                                   // after isSuccessful(true) has already been sent.
                                   mView.showError(throwable.toString());
                               }
                           }
                );
    }
}
