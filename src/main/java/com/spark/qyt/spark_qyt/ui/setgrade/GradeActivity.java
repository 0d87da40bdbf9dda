/*
 * Lets the user pick a grade from two linked wheels and saves the choice. initEventAndData asks
 * the presenter for grade data. setGrade fills the first wheel with group names and the second
 * with the grades of the chosen group, and tracks the chosen grade's name and id. Tapping OK sends
 * that id to the server. On success, succ stores the id and name in the "user" preferences, sets
 * the id as a JPush tag and opens HomeActivity; an update error opens HomeActivity as well.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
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
import com.spark.qyt.spark_qyt.widget.LoopView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GradeActivity extends BaseActivity<GradePresenter> implements GradeContract.View {
    /**
     * Both wheels are looked up with findViewById in onCreate, not bound by annotation.
     */
    private LoopView wheelView1;
    private LoopView wheelView2;
    /**
     * Index of the group chosen on the first wheel; the second wheel's listener uses it to pick
     * from the right group.
     */
    private int position1;

    /**
     * grade and id are always set together from the same group and item indices.
     */
    private String grade;
    private String id;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.activity_grade)
    View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wheelView1 = (LoopView) findViewById(R.id.loopView_gradeActivity_1);
        wheelView2 = (LoopView) findViewById(R.id.loopView_gradeActivity_2);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade;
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
        // id is still null if setGrade never ran, since setGrade is the only place that assigns
        // it.
        bean.lastGradeId = id;
        mPresenter.updateUserInfo(bean);
    }

    @Override
    public void setGrade(final ArrayList<String> totalList, final ArrayList<ArrayList<String>> content,
                         final List<GradeResponseBean> responseBeanList) {
        // Example: with groups [A, B] where B holds [b0, b1], choosing B sets position1 to 1,
        // shows [b0, b1] and picks b0; then choosing index 1 on the second wheel picks b1 and its
        // id.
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
                wheelView2.setItems(content.get(position1));
                grade = content.get(index).get(0);

                id = responseBeanList.get(index).getGradeList().get(0).getId();
            }
        });
        // The default choice before any scroll needs at least one group with at least one grade,
        // or these get calls throw IndexOutOfBoundsException.
        grade = content.get(position1).get(0);
        id = responseBeanList.get(position1).getGradeList().get(0).getId();
        // second
        wheelView2.setNotLoop();
        wheelView2.setTextSize(20);
        wheelView2.setItems(content.get(0));
        wheelView2.setListener(new LoopView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                grade = content.get(position1).get(index);
                id = responseBeanList.get(position1).getGradeList().get(index).getId();
            }
        });
    }

    @Override
    public void succ() {
        SPUtils spUtils = new SPUtils("user");
        // This same id then becomes the only JPush tag; the tag callback ignores its result.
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
        Intent in = new Intent(mContext, HomeActivity.class);
        startActivity(in);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wheelView1.destroyDrawingCache();
        wheelView2.destroyDrawingCache();
        wheelView1 = null;
        wheelView2 = null;
    }

}
