/*
 * Logs in, in two chained steps. First it hashes the password with MD5 and posts it through
 * LoginPwdModel. If the response carries an id, it saves the id and token in "user" preferences
 * and fetches the user profile. The profile fields and last grade are saved, the grade id is set
 * as the push tag, and only then is view.isSuccessful called. A failure in either step goes to
 * showError with the throwable's text.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.LoginResponseBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPwdPresenter extends IPersenter<LoginPwdContract.LoginPwdView> implements LoginPwdContract.LoginPwdPresenter {
    /**
     * A single "user" preferences file is shared by both callbacks and read by LoginPwdActivity to
     * choose the next screen.
     */
    SPUtils spUtils = new SPUtils("user");

    @Override
    public void login(String phone, String password, Context context) {
        // Only the hex digest goes into the request. For example, an input of "123456" is sent as
        // its 32-character hash.
        String pas = EncryptUtils.encryptMD5ToString(password);
        loginHttp(phone, pas, context);
        // This log runs right after the request is handed off, not after it completes.
        Log.i("11111111111", "login: " + JPushInterface.getRegistrationID(context));
    }

    public void loginHttp(String phone, String password, Context context) {
        RetrofitUtils.getInstance().doHttpBase(new LoginPwdModel(new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("ContentValues", "onNext: " + e.toString());
                // The whole exception string reaches the view, which toasts only when it contains
                // "400".
                mView.showError(e.toString());
            }

            @Override
            public void onNext(LoginResponseBean loginResponseBean) {
                // A response without an id counts as a failed login. It reports an empty message,
                // which the activity does not display.
                if (loginResponseBean.getId() != null) {
                    saveUserToLocal(loginResponseBean);
                    getUserInfo(context);

                } else {
                    mView.showError("");
                }
            }
        }, phone, password));
    }

    public void saveUserToLocal(LoginResponseBean loginResponseBean) {
        spUtils.putString("id", loginResponseBean.getId());
        spUtils.putString("token", loginResponseBean.getToken());
    }

    public void getUserInfo(Context context) {
        // This set holds at most one entry, the last grade id, which becomes the push tag.
        final Set<String> strings = new HashSet<>();
        // The network call runs on the io scheduler, and results arrive on the main thread because
        // the callbacks touch the view.
        RetrofitUtils.getInstance().retrofitService.getUserInfo(RetrofitUtils.getHeard())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDetailBean>() {
                    @Override
                    public void call(UserDetailBean userDetailBean) {
                        spUtils.putString("headerImg", userDetailBean.getHeaderImg());
                        spUtils.putString("nickname", userDetailBean.getNickname());
                        spUtils.putString("phone", userDetailBean.getPhone());
                        spUtils.putString("sex", userDetailBean.getSex());
                        spUtils.putString("school", userDetailBean.getSchool());
                        spUtils.putString("removeWrongStatus", userDetailBean.getRemoveWrongStatus());

                        // With no last grade, gradeId is left as it was, so the activity's routing
                        // depends on any previously stored value.
                        if (userDetailBean.getLastSectionGrade() != null) {
                            spUtils.putString("lastGradeName", userDetailBean.getLastSectionGrade().getLastGradeName());
                            spUtils.putString("gradeId", userDetailBean.getLastSectionGrade().getLastGradeId());
                            strings.add(userDetailBean.getLastSectionGrade().getLastGradeId());
                            // The tag result callback is empty, so a failure to set the tag is
                            // ignored.
                            JPushInterface.setTags(context, strings, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {

                                }
                            });
                        }
                        // Runs whether or not a grade was found.
                        mView.isSuccessful();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError(throwable.toString());
                    }
                });

    }
}
