/*
 * Shows a three-page welcome banner and then routes the user once they tap the last page or stay
 * on it for three seconds. Routing reads the "user" preferences: no token opens login, a token
 * without a gradeId opens grade selection, and otherwise tokenIsTrue checks the token with the
 * server before opening home. One Timer runs the three-second countdown. The countdown field keeps
 * the task scheduled most recently, so a tap or a page change can cancel it. onDestroy stops the
 * timer.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.home.UserInfoModel;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class WelcomeActivity extends BaseActivity<WelcomePresenter>
        implements WelcomeContract.WelcomeView {

    @BindView(R.id.xBanner_welcome)
    XBanner xBannerWelcome;

    //数据源集合
    private List<String> urlList = new ArrayList<>();
    /**
     * Same "user" preferences file the routing reads token and gradeId from; tokenIsTrue also
     * writes the fetched profile fields into it.
     */
    private SPUtils userSp = new SPUtils("user");
    /**
     * Runs countdown tasks on its own background thread, which is why each task hands its work to
     * the UI thread before starting an activity.
     */
    private Timer timer = new Timer();
    /** The countdown that reaching the last page started; a tap or leaving the page cancels it. */
    private TimerTask countdown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still pending ends with the screen, and so does the timer's thread.
        timer.cancel();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEventAndData() {
        //构建数据源
        urlList.add("1");
        urlList.add("2");
        urlList.add("3");
        xBannerWelcome.setData(R.layout.item_banner_homefragment, urlList, null);
        xBannerWelcome.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                loadPosition(view, position);
            }
        });

        xBannerWelcome.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                //打开新activity
                if (position == urlList.size() - 1) {
                    if (countdown != null) {
                        countdown.cancel();
                    }
                    // The checks run in order: token first, then gradeId, and only with both
                    // present is the server asked to confirm the token.
                    if (userSp.getString("token") == null) {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    } else {
                        if (userSp.getString("gradeId") == null) {
                            Intent intent = new Intent(WelcomeActivity.this, GradeActivity.class);
                            startActivity(intent);
                        } else {
                            tokenIsTrue();
                        }
                    }
                }
            }
        });

        //指定事件
        xBannerWelcome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The literal 2 is the last page of the three entries, matching the size - 1 test
                // in the click listener. Selecting any other page cancels the pending countdown,
                // so swiping back stops the automatic routing.
                if (i == 2) {
                    // The new task is stored in countdown as it is scheduled, so later taps or
                    // page changes can cancel it. It fires after 3000 ms.
                    timer.schedule(countdown = new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's thread, so the preference checks
                            // and startActivity calls are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (userSp.getString("token") == null) {
                                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                    } else {
                                        if (userSp.getString("gradeId") == null) {
                                            Intent intent = new Intent(WelcomeActivity.this, GradeActivity.class);
                                            startActivity(intent);
                                        } else {
                                            tokenIsTrue();
                                        }
                                    }
                                }
                            });
                        }
                    }, 3000);
                } else if (countdown != null) {
                    countdown.cancel();
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Fills the banner page at the given index with its welcome image. An index other than 0, 1 or
     * 2 leaves the view unloaded.
     */
    public void loadPosition(View view, int position) {
        switch (position) {
            case 0:
                Phoenix.with((SimpleDraweeView) view).load(R.drawable.welcome_1);
                break;
            case 1:
                Phoenix.with((SimpleDraweeView) view).load(R.drawable.welcome_2);
                break;
            case 2:
                Phoenix.with((SimpleDraweeView) view).load(R.drawable.welcome_3);
                break;
        }
    }

    /**
     * Confirms the stored token by requesting the user's details. On success the profile is cached
     * and home opens. An error whose text contains "401" sends the user to login, and any other
     * error leaves them on this screen.
     */
    public void tokenIsTrue() {
        RetrofitUtils.getInstance().doHttpBase(
                new UserInfoModel(
                        new Subscriber<UserDetailBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The 401 status is detected by searching the exception's string
                                // form, not by reading a status code field.
                                if (e.toString().contains("401")) {
                                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                }
                            }

                            @Override
                            public void onNext(UserDetailBean userDetailBean) {
                                // Caches these profile fields under fixed keys in the "user"
                                // preferences before home opens.
                                userSp.putString("headerImg", userDetailBean.getHeaderImg());
                                userSp.putString("nickname", userDetailBean.getNickname());
                                userSp.putString("phone", userDetailBean.getPhone());
                                userSp.putString("sex", userDetailBean.getSex());
                                userSp.putString("school", userDetailBean.getSchool());
                                userSp.putString("removeWrongStatus", userDetailBean.getRemoveWrongStatus());
                                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                            }
                        }
                ));
    }
}
