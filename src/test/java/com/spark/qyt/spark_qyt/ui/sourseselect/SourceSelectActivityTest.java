package com.spark.qyt.spark_qyt.ui.sourseselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing and ordering the subjects. */
public class SourceSelectActivityTest extends ServerTest {

    /** The ids of the stored user's chosen subjects, in the server's order. */
    public static List<String> chosen() {
        List<String> ids = new ArrayList<>();
        for (CourseBean c : RetrofitUtils.getInstance().retrofitService.getCourse(RetrofitUtils.getHeard()).toBlocking().first()) {
            if ("1".equals(c.getChooseStatus())) {
                ids.add(c.getId());
            }
        }
        return ids;
    }

    private static RecyclerView grid;

    private static SourceSelectActivity open() {
        SourceSelectActivity activity = Robolectric.setupActivity(SourceSelectActivity.class);
        grid = activity.findViewById(R.id.rv_sourceSelectActivity);
        waitFor(() -> grid.getAdapter().getItemCount() == 11 && grid.getChildCount() > 0);
        return activity;
    }

    private static View cell(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(int position) {
        cell(position).performClick();
        settle();
    }

    /** A touch event at the centre of the view, moved left by dx. */
    private static void touch(int action, View at, int dx) {
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.getLeft() + at.getWidth() / 2f - dx, at.getTop() + at.getHeight() / 2f, 0));
        settle();
    }

    /**
     * On a screen that shows only part of the grid: select, deselect, drag, scroll to the end and
     * back (the cells are bound again), save: the server keeps the chosen ones in that order.
     */
    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void selectDeselectDragAndSaveKeepTheOrder() {
        logIn(DEMO_2);
        SourceSelectActivity activity = open();
        assertTrue(cell(0).isSelected() && cell(1).isSelected() && !cell(2).isSelected());
        tap(4);                       // 化学 joins the chosen ones: 数学 英语 化学
        tap(0);                       // 数学 leaves them: 英语 化学
        View chemistry = cell(1);
        touch(MotionEvent.ACTION_DOWN, chemistry, 0);
        chemistry.performLongClick();
        View english = cell(0);
        touch(MotionEvent.ACTION_MOVE, english, 10);   // dragged just past 英语
        touch(MotionEvent.ACTION_MOVE, english, 10);
        touch(MotionEvent.ACTION_UP, english, 10);
        grid.scrollToPosition(10);
        settle();
        grid.scrollToPosition(0);
        settle();
        click(activity, R.id.tv_toolbar_right);
        waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("sub-chemistry", "sub-english"), chosen());
    }

    @Test
    public void savingNoneShowsTheToastAndLeavingUnsavedAsksFirst() {
        logIn(DEMO_2);
        SourceSelectActivity activity = open();
        tap(0);
        tap(0);
        click(activity, R.id.tv_toolbar_right);
        settle();
        assertEquals("至少选择一个科目", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("sub-math", "sub-english"), chosen());

        click(activity, R.id.iv_toolbar_left);
        assertFalse(activity.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        List<Button> buttons = new ArrayList<>();
        collectButtons(ask.getWindow().getDecorView(), buttons);
        assertEquals("确定", buttons.get(1).getText().toString());
        buttons.get(1).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * A stored token the server no longer knows: the first three are shown chosen as for a guest,
     * one can be deselected, and saving meets a 401 that sends the user to login.
     */
    @Test
    public void aRefusedSaveOpensLogin() {
        new SPUtils("user").putString("token", "expired");
        SourceSelectActivity activity = open();
        assertTrue(cell(0).isSelected() && cell(2).isSelected() && !cell(3).isSelected());
        tap(0);
        assertFalse(cell(2).isSelected());
        click(activity, R.id.tv_toolbar_right);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("您的身份已过期，请重新登录"));
    }

    private static void collectButtons(View view, List<Button> into) {
        if (view instanceof Button) {
            into.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
