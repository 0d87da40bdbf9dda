/*
 * The home screen shows a banner carousel, the user's avatar and nickname, today's exercise count
 * and minutes, and a three-column grid of chosen subjects. initEventAndData loads the avatar and
 * nickname from the "user" preferences and asks the presenter for banner and exercise data, while
 * onResume asks again for course data and refreshes avatar and nickname. The presenter answers
 * through bannerData, courseData and exerciseData. A banner tap goes back to the presenter, which
 * looks up that banner's id and calls bannerOnClick. Taps on a subject, the grid footer or the
 * rank views start other activities.
 */
package com.spark.qyt.spark_qyt.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.bean.ExerciseBean;
import com.spark.qyt.spark_qyt.ui.home.adapter.CourseAdapter;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;
import com.spark.qyt.spark_qyt.ui.rank.RankActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeContract.HomeFragmentView {


    @BindView(R.id.xBanner_homeFragment)
    XBanner xBannerHomeFragment;
    @BindView(R.id.iv_homeFragment_icon)
    SimpleDraweeView ivHomeFragmentIcon;
    @BindView(R.id.tv_homeFragment_nid)
    TextView tvHomeFragmentNid;
    @BindView(R.id.iv_homeFragment_rank)
    ImageView ivHomeFragmentRank;
    @BindView(R.id.tv_homeFragment_rank)
    TextView tvHomeFragmentRank;
    @BindView(R.id.iv_homeFragment_write)
    ImageView ivHomeFragmentWrite;
    @BindView(R.id.tv_HomeFragment_write)
    TextView tvHomeFragmentWrite;
    @BindView(R.id.iv_homeFragment_time)
    ImageView ivHomeFragmentTime;
    @BindView(R.id.tv_homeFragment_time)
    TextView tvHomeFragmentTime;
    @BindView(R.id.rl_homeFragment)
    AutoRelativeLayout rlHomeFragment;
    @BindView(R.id.rv_homeFragment)
    RecyclerView rvHomeFragment;
    private XBanner.XBannerAdapter bannerAdapter;
    private CourseAdapter adapter;
    /**
     * The adapter's backing list: courseData changes it in place rather than replacing it, so the
     * adapter built in initView keeps showing current data.
     */
    private List<CourseBean> courseList=new ArrayList<>();
    /**
     * The "user" preferences file gives headerImg and nickname and receives subjectId when a
     * subject is tapped.
     */
    private SPUtils sp=new SPUtils("user");

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        rvHomeFragment.addItemDecoration(new SpacesItemDecoration(10));
        rvHomeFragment.setHasFixedSize(true);
        rvHomeFragment.setLayoutManager(new GridLayoutManager(mContext,3));
        // The footer is added before the adapter is attached, so it sits after the subject items
        // from the first layout pass.
        adapter=new CourseAdapter(R.layout.item_course_homefragment,courseList);
        adapter.addFooterView(getFootView());
        rvHomeFragment.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {

        // Course data is not requested here; onResume does that, so the grid is reloaded each time
        // the fragment resumes.
        initData();
        //给科目的recyclerView 添加item的监听
        rvHomeFragment.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //把当前点击的科目Id放进sp
                sp.putString("subjectId", courseList.get(i).getId());
                Intent intent=new Intent(mContext, SourceTestActivity.class);
                intent.putExtra("sId", courseList.get(i).getId());
                intent.putExtra("title", courseList.get(i).getName());
                HomeFragment.this.startActivity(intent);
            }
        });

        //添加轮播图的监听
        xBannerHomeFragment.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Only the position is sent; the presenter maps it to the id of the banner at that
                // index.
                mPresenter.bannerClick(position);
            }
        });
    }


    /**
     * Errors from every presenter request arrive here and nothing is shown, so the screen keeps
     * its previous content.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * recyclerView的添加foot
     */
    public View getFootView(){
        // With a null root and attachToRoot false the view is not attached here; the adapter adds
        // it as the footer.
        View footView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_homefragment_rvfoot, null, false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                HomeFragment.this.startActivity(new Intent(mContext,SourceSelectActivity.class));
            }
        });
        return footView;
    }

    /**
     * The rank icon and its label both open the same ranking screen.
     */
    @OnClick({R.id.iv_homeFragment_rank, R.id.tv_homeFragment_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_homeFragment_rank:
            case R.id.tv_homeFragment_rank:
                HomeFragment.this.startActivity(new Intent(mContext, RankActivity.class));
                break;
        }
    }

    //设置轮播数据
    @Override
    public void bannerData(final List<String> totalList) {
        xBannerHomeFragment.setData(R.layout.item_banner_homefragment,totalList,null);
        // loadBanner indexes the list passed to this call, so each bannerData call installs a
        // fresh adapter bound to its own URL list.
        bannerAdapter= new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                Phoenix.with((SimpleDraweeView) view).load(totalList.get(position));
            }
        };
        xBannerHomeFragment.setmAdapter(bannerAdapter);
    }

    //设置科目数据
    @Override
    public void courseData(List<CourseBean> totalList) {
        // Clearing and refilling keeps the same list instance the adapter holds, and
        // notifyDataSetChanged redraws the grid.
        courseList.clear();
        courseList.addAll(totalList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void exerciseData(ExerciseBean exerciseBean) {
        tvHomeFragmentWrite.setText( exerciseBean.getExerciseNum()+"题/今日练习");
        // The time is read as whole seconds and integer-divided by 60, so "150" shows 2 minutes; a
        // non-numeric value throws NumberFormatException.
        tvHomeFragmentTime.setText( Integer.parseInt(exerciseBean.getExerciseTime())/60+"分钟/今日累计");
    }

    //跳转到消息页面
    @Override
    public void bannerOnClick(String id) {

        Intent intent=new Intent(mContext, NotifySubjectActivity.class);
        intent.putExtra("id",id);
        // The banner id and type "1" are the extras NotifySubjectActivity receives.
        intent.putExtra("type","1");
        startActivity(intent);

    }

    public void initData(){
        // The avatar URL comes from preferences; onResume loads it again.
        Phoenix.with(ivHomeFragmentIcon).load(sp.getString("headerImg"));
        setNickName();
        mPresenter.getBannerData();
        mPresenter.getExercise();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCourseData();
        Phoenix.with( ivHomeFragmentIcon).load(sp.getString("headerImg"));
        setNickName();
    }

    /**
     * 设置昵称
     */
    private void setNickName(){
        // TextUtils.isEmpty covers both a missing (null) and an empty nickname, and either one
        // shows the guest label "游客".
        if(TextUtils.isEmpty(sp.getString("nickname"))){
            tvHomeFragmentNid.setText("游客");
        }else {
            tvHomeFragmentNid.setText(sp.getString("nickname"));
        }
    }
}
