/*
 * Shows a message center with two tabs, each backed by a fragment in fragmentList, and a bar under
 * the tabs that slides to mark the selected one. initEventAndData sets up the toolbar, shows the
 * first fragment, measures the indicator before drawing and asks the presenter whether new
 * messages exist. The presenter answers through succ, which toggles two dot images, or through
 * showError, which sends the user to login on a 401. A tab click swaps the fragment, recolours the
 * two labels and slides the bar by half the screen width.
 */
package com.spark.qyt.spark_qyt.ui.messagecenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.ui.flexible.FlexibleFragment;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.notify.NotifyFragment;
import com.spark.qyt.spark_qyt.utils.MyFragmentUtil;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.tv_notify)
    TextView notify;
    @BindView(R.id.tv_flexible)
    TextView flexible;

    @BindView(R.id.view_move)
    View move;
    @BindView(R.id.ll_tab)
    LinearLayout tab;

    @BindView(R.id.iv_new_activity)
    ImageView newActivity;
    @BindView(R.id.iv_new_notify)
    ImageView newNotify;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    /**
     * Full display width in pixels. Each tab spans half of it, and that half sets both the
     * indicator offset and the slide distance.
     */
    int tabW;
    int moveWidth;
    int left;
    int right;
    FragmentManager fm;
    NotifyFragment notifyFragment;
    FlexibleFragment flexibleFragment;

    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initEventAndData() {

        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("消息中心");

        notifyFragment = NotifyFragment.newInstance("", "");
        flexibleFragment = FlexibleFragment.newInstance();

        // Insertion order fixes the indices the tab handlers pass: 0 is the notification fragment
        // and 1 is the flexible one.
        fragmentList.add(notifyFragment);
        fragmentList.add(flexibleFragment);

        MyFragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_fragment_container, fragmentList, 0, 0, 0);

        tabW = getWindowManager().getDefaultDisplay().getWidth();

        ViewTreeObserver vto = move.getViewTreeObserver();
        // The measured width is known only after layout, so the offsets are computed just before
        // drawing. The listener stays registered and recomputes them on every draw pass.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                moveWidth = move.getMeasuredWidth();
                // Centres the bar in the left half. With tabW 1080 and a 120 px bar, left is (540
                // - 120) / 2 = 210 and right is 1080 - 210 - 120 = 750, which equals left plus
                // half the width.
                left = (tabW / 2 - move.getMeasuredWidth()) / 2;
                right = tabW - left - move.getMeasuredWidth();
                move.setTranslationX(left);
                return true;
            }
        });

        isExistNewMessage();
    }

    /**
     * 移动动画
     *
     * @param position
     */
    public void move(int position) {
        // Both animations move relative to the bar's translationX, which is left. RIGHT slides
        // from 0 to tabW / 2 and fill-after holds it there; LEFT plays the reverse. With tabW 1080
        // the bar travels 540 px, from 210 to 750.
        Animation animation;
        if (position == LEFT) {
            animation = new TranslateAnimation(tabW / 2, 0, 0, 0);
        } else {
            animation = new TranslateAnimation(0, tabW / 2, 0, 0);
        }
        // 设置保持动画最后的状态
        animation.setFillEnabled(true); // 设置保持动画最后的状态
        animation.setFillAfter(true); // 设置动画的最后一帧是保持在View上面
        animation.setDuration(500);
        move.startAnimation(animation); // 开始动画

    }

    /**
     * The answer arrives asynchronously through succ or showError, not as a return value.
     */
    private void isExistNewMessage() {
        mPresenter.isExistNewMessage();
    }

    @OnClick(R.id.tv_notify)
    public void showNotify() {
        // Passes position 0 of fragmentList; showFlexible passes 1. The label colours and the move
        // direction must match the chosen position.
        MyFragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_fragment_container, fragmentList, 0, 0, 0);
        notify.setTextColor(getResources().getColor(R.color.bg_title_bar));
        flexible.setTextColor(getResources().getColor(R.color.black_bg));
        move(LEFT);
    }

    @OnClick(R.id.tv_flexible)
    public void showFlexible() {
        MyFragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_fragment_container, fragmentList, 1, 0, 0);
        notify.setTextColor(getResources().getColor(R.color.black_bg));
        flexible.setTextColor(getResources().getColor(R.color.bg_title_bar));
        move(RIGHT);
    }

    @Override
    public void succ(NewMessageBean body) {

        // A null body or an empty notification flag leaves both dots as they are. "0" hides a dot
        // and any other value shows it.
        if (body != null && !TextUtils.isEmpty(body.existNotifaction)) {
            if (body.existNotifaction.equals("0")) {
                newNotify.setVisibility(View.GONE);
            } else {
                newNotify.setVisibility(View.VISIBLE);
            }
            if (body.existActivity.equals("0")) {
                newActivity.setVisibility(View.GONE);
            } else {
                newActivity.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void showError(String msg) {
        // Only a message containing 401 is acted on. Login opens on top of this screen and a toast
        // says the session has expired; other errors are ignored.
        if (msg.contains("401")) {
            startActivity(new Intent(MessageCenterActivity.this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }
}
