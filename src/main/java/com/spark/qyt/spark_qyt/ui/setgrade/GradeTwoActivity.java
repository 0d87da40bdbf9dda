/*
 * Runs the same two-wheel grade picker as GradeActivity, under a toolbar whose title is set in
 * code and with a back icon. setGrade links the wheels so that grade and id follow the selection,
 * and OK posts the id. On success, succ saves the id and name under "user", sets the id as the
 * only JPush tag and just finishes, returning to the caller. An update error opens HomeActivity
 * and finishes. The back icon and the back key both close the screen without saving.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.GradeResponseBean;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalModel;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;
import com.spark.qyt.spark_qyt.widget.LoopView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GradeTwoActivity extends BaseActivity<GradePresenter> implements GradeContract.View {
    private LoopView wheelView1;
    private LoopView wheelView2;
    private int position1;

    private String grade;
    private String id;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.activity_grade)
    View view;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.toolBar_title)
    AutoToolbar toolBarTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotation-bound views are used here, so they must already be bound when
        // super.onCreate returns.
        tvToolbarTitle.setText("科目选择");
        ivToolbarLeft.setVisibility(View.VISIBLE);
        wheelView1 = (LoopView) findViewById(R.id.loopView_gradeActivity_1);
        wheelView2 = (LoopView) findViewById(R.id.loopView_gradeActivity_2);
        setToolBar(toolBarTitle);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_two;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getGrade();

    }

    @Override
    public void showError(String msg) {
        Log.d(getClass().getSimpleName(), msg);
        getIntent();
        Intent in = new Intent(mContext, HomeActivity.class);
        startActivity(in);
        finish();
    }

    @OnClick(R.id.tv_ok)
    public void ok() {
        updateUserInfo();
    }

    /**
     * update user info
     */
    public void updateUserInfo() {
        PersonalModel bean = new PersonalModel();
        bean.lastGradeId = id;
        mPresenter.updateUserInfo(bean);
    }

    @Override
    public void setGrade(final ArrayList<String> totalList, final ArrayList<ArrayList<String>> content,
                         final List<GradeResponseBean> responseBeanList) {
        // Resets the group index, then the default becomes the first grade of the first group, so
        // OK sends a valid id before any scroll.
        position1 = 0;
        // set text size
        wheelView1.setTextSize(20);
        wheelView1.setNotLoop();
        // add items to loopview
        wheelView1.setItems(totalList);
        wheelView1.setListener(new LoopView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position1 = index;
                // Switching group refills the second wheel and resets the choice to that group's
                // first grade, because the old index may not exist in the new group.
                wheelView2.setItems(content.get(position1));
                grade = content.get(index).get(0);

                id = responseBeanList.get(index).getGradeList().get(0).getId();
            }
        });
        grade = content.get(position1).get(0);
        id = responseBeanList.get(position1).getGradeList().get(0).getId();
        // second
        wheelView2.setNotLoop();
        wheelView2.setTextSize(20);
        wheelView2.setItems(content.get(0));
        wheelView2.setListener(new LoopView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // position1 must be the group currently shown. Example: with position1 1 and index
                // 2, grade is content[1][2] and id is the id of grade 2 in group 1.
                grade = content.get(position1).get(index);
                id = responseBeanList.get(position1).getGradeList().get(index).getId();
            }
        });
    }

    @Override
    public void succ() {
        SPUtils spUtils = new SPUtils("user");
        spUtils.putString("gradeId", id);
        spUtils.putString("lastGradeName", grade);
        getIntent();

        Set<String> strings = new HashSet<>();
        strings.add(id);

        JPushInterface.setTags(mContext, strings, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        // Unlike GradeActivity, success only closes this screen; HomeActivity is not started.
        finish();
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        // Closes the screen without sending the current selection.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wheels are released and nulled only after super.onDestroy has run.
        wheelView1.destroyDrawingCache();
        wheelView2.destroyDrawingCache();
        wheelView1 = null;
        wheelView2 = null;
    }

    @Override
    public void onBackPressedSupport() {
        // The back key likewise closes the screen without sending the selection.
        super.onBackPressedSupport();
        finish();
    }
}
