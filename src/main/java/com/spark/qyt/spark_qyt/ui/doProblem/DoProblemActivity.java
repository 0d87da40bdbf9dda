/*
 * Runs a timed practice session: six numbered SingleChooseFragment pages in a ViewPager, a
 * Chronometer that keeps counting across pause and resume, and buttons to quit, collect and share.
 * initEventAndData builds the pages and a page listener. While a page scrolls, the listener
 * attaches callbacks that let that page advance to the next one or jump to any index, and it keeps
 * the "n/total" title current. onPause and onResume share lastTimeBack so the clock goes on
 * instead of restarting. Confirming quit stops the clock and stores its text in stopTime, which
 * the collect button later reads back through transform.
 */
package com.spark.qyt.spark_qyt.ui.doProblem;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChooseFragment;
import com.spark.qyt.spark_qyt.ui.answerfragment.TopicCodeBean;
import com.spark.qyt.spark_qyt.ui.doProblem.adapter.AdapterChoose;
import com.spark.qyt.spark_qyt.widget.CloseSelfDialog;
import com.spark.qyt.spark_qyt.widget.SelfDialog;

import java.util.ArrayList;
import java.util.List;

public class DoProblemActivity extends BaseActivity<DoProblemPresenter> implements DoProblemContract.View, SingleChooseFragment.CallBackValue {

    @BindView(R.id.cm_timer)
    Chronometer cmTimer;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_which)
    TextView tvWhich;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.vp_choose)
    ViewPager vpChoose;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    /**
     * Body text of the quit confirmation dialog.
     */
    private String msg = "未完成的练习会保存在练习历史中";
    private CloseSelfDialog closeSelfDialog;
    private SelfDialog selfDialog;
    /**
     * Chronometer text captured when quit is confirmed, for example "00:01:30"; it stays null
     * until then, which the collect branch checks.
     */
    private String stopTime;
    private Activity activity;
    /**
     * Filled with four empty beans in initEventAndData; its size does not follow count.
     */
    public List<TopicCodeBean> solution = new ArrayList<>();

    @Override
    protected void initInject() {
getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_do_problem;
    }

    private AdapterChoose adapterChoose;
    /**
     * Number of question pages; each page's fragment gets the number i+1, so the six pages are
     * numbered 1 to 6.
     */
    private int count=6;

    private List<SingleChooseFragment> fragments=new ArrayList<>();

    @Override
    protected void initEventAndData() {
       activity=this;

        for (int j = 0; j < 4; j++) {
            solution.add(new TopicCodeBean());
        }
    for (int i=0;i<count;i++){
        fragments.add(SingleChooseFragment.newInstance(i+1));

    }
     adapterChoose=new AdapterChoose(getSupportFragmentManager(),fragments);
        vpChoose.setAdapter(adapterChoose);
        // A limit equal to the page count keeps every fragment alive on both sides of the current
        // page, so callbacks set on a page are not lost when it is destroyed and recreated.
        vpChoose.setOffscreenPageLimit(fragments.size());
        vpChoose.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires on every scroll frame, so these callbacks are set again and
                // again on the page at position. Any value other than -1 moves on one page. On the
                // last page, position+1 is past the end, and ViewPager clamps it to the last page.
                fragments.get(position).setCallBack(new SingleChooseFragment.CallBackValue() {

                    @Override
                    public void SendMessageValue(int strValue, String q) {
                        if (strValue != -1) {

                            vpChoose.setCurrentItem(position + 1, true);
                        }
                    }
                });

                fragments.get(position).setItemClick(new SingleChooseFragment.ItemValue() {
                    @Override
                    public void setItemClick(int whichItem) {
                        // whichItem is used directly as a zero-based ViewPager index.
                        vpChoose.setCurrentItem(whichItem);
                    }
                });
                // Title example: at position 2 of 6 this builds "3/6", where only "3" is coloured
                // and enlarged.
                String po = ""+(position+1);
                String item = "/"+adapterChoose.getCount();

                String sbpos= po+item;
                SpannableStringBuilder builder = new SpannableStringBuilder(sbpos);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF66C1FE);
                // The span covers 0 to po.length(), so it styles only the page number and never
                // the "/total" part.
                builder.setSpan(colorSpan, 0, po.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The true flag makes 23 a dip size rather than pixels.
                AbsoluteSizeSpan sizepan = new AbsoluteSizeSpan(23,true);
                builder.setSpan(sizepan, 0, po.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvWhich.setText(builder);
            }

            @Override
            public void onPageSelected(int position) {

                // Refreshes the page that has just become current.
                fragments.get(position).notifyData();

            }
        });
    }
    /**
     * Milliseconds on the chronometer when the screen was last paused, so a resume goes on from
     * there. Zero starts from scratch, and a negative value starts nothing.
     */
    private long lastTimeBack=0;

    @Override
    protected void onPause() {
        super.onPause();
        // Saves how long the clock has run so far. With a base 90000 ms before now, it stores
        // 90000.
        lastTimeBack = SystemClock.elapsedRealtime() - cmTimer.getBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果是第一次初始化
        if (lastTimeBack==0) {
            // First resume: the base is set to now, so the clock starts at zero and the minutes
            // computed just below are always 0, giving the format "00:%s".
            cmTimer.setBase(SystemClock.elapsedRealtime());//计时器清零
            Log.i("TAG", "设置初始时间-----------"+SystemClock.elapsedRealtime());
            int minutes = (int) ((SystemClock.elapsedRealtime() - cmTimer.getBase()) /1000/ 60);
            cmTimer.setFormat("0" + String.valueOf(minutes) + ":%s");
            cmTimer.start();
        }

        if (lastTimeBack>0){
            // Moves the base back by the saved time, so that after a 90000 ms pause the clock
            // shows 01:30 again rather than restarting.
            cmTimer.setBase(SystemClock.elapsedRealtime()-lastTimeBack);
            // Whole elapsed minutes: for 15000 ms, 15000/1000/60 = 0, so
            // the format is "00:%s" and the text reads "00:00:15". The prefix is fixed at resume
            // time.
            int minutes = (int) ((SystemClock.elapsedRealtime() - cmTimer.getBase()) /1000/ 60);
            cmTimer.setFormat("0" + String.valueOf(minutes) + ":%s");
            cmTimer.start();
        }


    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.iv_close, R.id.rl_collect, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                closeSelfDialog = new CloseSelfDialog(this);
                closeSelfDialog.setTitle("退出练习?");
                closeSelfDialog.setMessage(msg);
                closeSelfDialog.setYesOnclickListener("确定", new CloseSelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The clock is stopped first so the text read matches the time shown.
                        // "00:01:30" becomes 0*3600 + 1*60 + 30 = 90 seconds, which is only
                        // logged.
                        cmTimer.stop();
                        stopTime=cmTimer.getText().toString();
                        Long time = transform(stopTime);
                        Log.i("TAG", "------------退出的时间"+time);
                        closeSelfDialog.dismiss();
                        DoProblemActivity.this.finish();
                    }
                });
                closeSelfDialog.setNoOnclickListener("取消", new CloseSelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        closeSelfDialog.dismiss();
                    }
                });
                closeSelfDialog.show();
                break;
            case R.id.rl_collect:
                if (stopTime!=null) {
                    // Restores the clock from the quit time: "00:01:30" gives 90, so the base
                    // becomes now minus 90000 ms.
                    cmTimer.setBase(SystemClock.elapsedRealtime() - transform(stopTime) * 1000);
                    Toast.makeText(this, "不错，收藏", Toast.LENGTH_LONG).show();
                    Log.i("TEG", "时间记录++++++++++++——————————————" + cmTimer.getText().toString());
                }
                selfDialog = new SelfDialog(this);
                // The message follows rlCollect's selected state, which this click does not
                // change. Either way, a MyThread closes the dialog after five seconds.
                if (rlCollect.isSelected()) {
                    selfDialog.setMessage("已收藏");
                    new Thread(new MyThread()).start();
                    selfDialog.show();
                } else {
                    selfDialog.setMessage("收藏已取消");
                    selfDialog.show();
                    new Thread(new MyThread()).start();
                }
                break;
            case R.id.rl_share:
                Toast.makeText(this, "分享成功",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending handler work so nothing runs after the screen is gone.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    private Handler handler = new Handler();

    /**
     * Expects at least three colon-separated integer fields, read as hours:minutes:seconds. Fewer
     * fields throw ArrayIndexOutOfBoundsException, and non-numeric text throws
     * NumberFormatException.
     */
    private static long transform(String currentstopTime) {
        //把81:03:04转换成秒
        String[] temp = currentstopTime.split(":");
        int hours = Integer.valueOf(temp[0]);
        int minutes = Integer.valueOf(temp[1]);
        Long seconds = Long.valueOf(temp[2]);
        return hours * 60 * 60 + minutes * 60 + seconds;
    }

    /**
     * Sleeps five seconds, then dismisses whatever dialog selfDialog refers to at that moment. The
     * break means the loop runs once, and an interrupt only cuts the wait short.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(5000);// 线程暂停5秒，单位毫秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                selfDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public void SendMessageValue(int strValue, String st) {
      // The activity's own CallBackValue: smooth-scrolls to the zero-based page strValue.
      vpChoose.setCurrentItem(strValue,true);
    }
}
