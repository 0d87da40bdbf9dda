/*
 * Shows the chapter list for one subject, a footer with midterm, final and atlas entries, and a
 * bottom popup for choosing the volume and book version. The presenter does the loading: initData
 * asks it for popup data for the "sId" extra, and it answers through the SourceTestView callbacks.
 * Those callbacks refill totalList, paperList and bookList, the lists the two adapters read.
 * getFootView must run in onCreate before showPaperList touches the footer views. initPopWindow,
 * through showPopFirst or a title click, must run before the popup callbacks touch tv_up, iv_up or
 * popWindowAdapter. Leaving by pause, toolbar back or system back calls onBackSave with the
 * subject id.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ChaptersBean;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasActivity;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.section.SectionActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.adapter.PopWindowAdapter;
import com.spark.qyt.spark_qyt.ui.sourcetest.adapter.SourceListAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.RatingBar;
import com.spark.qyt.spark_qyt.widget.TestDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SourceTestActivity extends BaseActivity<SourceTestPresenter> implements SourceTestContract.SourceTestView {
    @BindView(R.id.iv_toolbar_left)
    ImageView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;
    @BindView(R.id.tv_sourceTestActivity_class)
    TextView tvSourceTestActivityClass;
    @BindView(R.id.rv_sourceTestActivity)
    RecyclerView rvSourceTestActivity;
    @BindView(R.id.activity_source_test)
    AutoRelativeLayout activitySourceTest;
    @BindView(R.id.iv_sourceTestActivity_class)
    ImageView ivSourceTestActivityClass;
    private SourceListAdapter adapter;
    /**
     * Backing list of the chapter adapter. showChapters replaces its contents in place, so the
     * adapter keeps reading the same list object.
     */
    private List<ChaptersBean> totalList = new ArrayList<>();
    /**
     * Shared by every popup adapter that initPopWindow creates, so book versions already loaded
     * survive the popup being rebuilt.
     */
    private List<SubjectVersionListBean> bookList = new ArrayList<>();
    /**
     * The footer click handlers capture positions into this list, so it must match the list last
     * passed to showPaperList.
     */
    private List<PaperBean> paperList = new ArrayList<>();
    private RelativeLayout rl_mid, rl_final, rl_atlas;
    private RatingBar rb_mid, rb_final;
    private Dialog dialog;
    /**
     * Preferences store read for "lastGradeName", the grade prefix of every volume title on this
     * screen.
     */
    private SPUtils spUtils = new SPUtils("user");
    private PopWindowAdapter popWindowAdapter;
    private TextView tv_up, tv_down;
    private ImageView iv_up, iv_down;
    private RecyclerView rv_popWindow;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The "title" extra is also forwarded to SectionActivity and AtlasActivity.
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        setToolBar(toolBarTitle);

        rvSourceTestActivity.setHasFixedSize(true);
        rvSourceTestActivity.addItemDecoration(new SpacesItemDecoration(10));
        rvSourceTestActivity.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SourceListAdapter(R.layout.item_sourcelist_sourcetestactivity, totalList);
        // getFootView also stores the footer's entries and rating bars in fields, and
        // showPaperList later fills them.
        adapter.addFooterView(getFootView());
        rvSourceTestActivity.setAdapter(adapter);
        rvSourceTestActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Each chapter opens SectionActivity with its own id plus the subject id and title
                // carried over from this screen's extras.
                Intent intent = new Intent(mContext, SectionActivity.class);
                intent.putExtra("chapterId", totalList.get(i).getId());
                intent.putExtra("subjectId", getIntent().getStringExtra("sId"));
                intent.putExtra("title",getIntent().getStringExtra("title"));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_source_test;
    }

    @Override
    protected void initEventAndData() {
        // This loading dialog stays up until showChapters or showError dismisses it.
        dialog = StyledDialog.buildLoading(this,"数据加载ing",true,true).show();
        initData();
    }

    @Override
    public void showError(String msg) {
        // A message containing "401" sends the user to login; any other error closes the loading
        // dialog and is shown.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        } else {
            dialog.dismiss();
            ToastUtil.shortShow(msg);
        }
    }



    @OnClick({R.id.tv_sourceTestActivity_class, R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Saves under the subject id before finishing. finish then leads to onPause, which
                // calls onBackSave again.
                mPresenter.onBackSave(getIntent().getStringExtra("sId"));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivSourceTestActivityClass.setSelected(false);

                }
                finish();
                break;
            case R.id.tv_sourceTestActivity_class:
                // The same title toggles the popup. Closing it calls the presenter's onResume.
                // Opening it rebuilds the popup from scratch, shows it at the bottom, marks the
                // arrow selected, then calls onPopShow.
                if (popupWindow != null && popupWindow.isShowing()) {
                    mPresenter.onResume();
                    popupWindow.dismiss();
                    ivSourceTestActivityClass.setSelected(false);
                } else {
                    initPopWindow();
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    ivSourceTestActivityClass.setSelected(true);
                    mPresenter.onPopShow();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs from initEventAndData and again on every onResume. Each time the screen returns, the
     * title is reset to the "上册" form and popup data is requested anew.
     */
    public void initData() {
        //设置title
        tvSourceTestActivityClass.setText(spUtils.getString("lastGradeName") + "上册");
        //加载popWindow list
        mPresenter.loadPopData(getIntent().getStringExtra("sId"));


    }

    /**
     * Opens the options dialog for an already attempted paper, and position indexes paperList. The
     * left action opens the report and dismisses the dialog. The right action restarts the paper
     * in DoExercisesActivity, with type "3" for paper type "1" and "4" otherwise, and leaves the
     * dialog open.
     */
    public void showMyDialog(final int position) {
        // This local dialog shadows the loading-dialog field, so the dismiss call inside the
        // handlers closes the test dialog.
        final TestDialog dialog = new TestDialog(mContext, R.style.testDialog, R.layout.layout_dialog_test);
        dialog.setLeftClickListener(new TestDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                Intent intent = new Intent(SourceTestActivity.this, ReportZActivity.class);
                intent.putExtra("paperId", paperList.get(position).getId());
                intent.putExtra("title", paperList.get(position).getName());
                startActivity(intent);

                dialog.dismiss();

            }

            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(mContext, DoExercisesActivity.class);
                intent.putExtra("paperId", paperList.get(position).getId());
                intent.putExtra("title", paperList.get(position).getName());
                if (paperList.get(position).getType().equals("1")) {
                    intent.putExtra("type", "3");
                } else {
                    intent.putExtra("type", "4");
                }
                startActivity(intent);
            }
        });

        dialog.show();
        // The star value is halved for display: "7" becomes 7 * 0.5 = 3.5 on the rating. setData
        // is called after show.
        dialog.setData(paperList.get(position).getRank(), paperList.get(position).getName(), (float) (Integer.parseInt(paperList.get(position).getStar()) * 0.5));
    }

    public View getFootView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the adapter places it as the list footer.
        View view = inflater.inflate(R.layout.layout_test_list, null, false);
        rl_mid = (RelativeLayout) view.findViewById(R.id.rl_sourceTestActivity_midterm);
        rl_final = (RelativeLayout) view.findViewById(R.id.rl_sourceTestActivity_final);
        rl_atlas = (RelativeLayout) view.findViewById(R.id.rl_sourceTestActivity_atlas);
        rb_mid = (RatingBar) view.findViewById(R.id.rb_sourceTestActivity_midterm);
        rb_final = (RatingBar) view.findViewById(R.id.rb_sourceTestActivity_final);
        return view;
    }


    public void initPopWindow() {
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Each call builds a new view, PopupWindow and PopWindowAdapter and overwrites the fields.
        // Later callbacks therefore act on the most recently built popup only.
        View pop = getLayoutInflater().inflate(R.layout.layout_popwindow_bookselect, null);
        tv_up = (TextView) pop.findViewById(R.id.tv_popWindow_classUp);
        tv_down = (TextView) pop.findViewById(R.id.tv_popWindow_classDown);
        iv_up = (ImageView) pop.findViewById(R.id.iv_popWindow_classUp);
        iv_down = (ImageView) pop.findViewById(R.id.iv_popWindow_classDown);
        //设置初始title
        tv_up.setText(spUtils.getString("lastGradeName") + "上册");
        tv_down.setText(spUtils.getString("lastGradeName") + "下册");
        // Tapping a volume moves the check mark to it and passes the presenter 0 for the first
        // volume or 1 for the second.
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_up.setVisibility(View.VISIBLE);
                if (iv_down.getVisibility() == View.VISIBLE) {
                    iv_down.setVisibility(View.GONE);
                }
                mPresenter.onSubVersionClick(0);

            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_down.setVisibility(View.VISIBLE);
                if (iv_up.getVisibility() == View.VISIBLE) {
                    iv_up.setVisibility(View.GONE);
                }
                mPresenter.onSubVersionClick(1);
            }
        });
        // The height fills the display below the class title: a 1920 px display with a title
        // bottom of 300 px gives 1620 px. getBottom is measured within the title's parent.
        popupWindow = new PopupWindow(pop,
                ViewGroup.LayoutParams.MATCH_PARENT, (display.getHeight() - tvSourceTestActivityClass.getBottom()));
        rv_popWindow = (RecyclerView) pop.findViewById(R.id.rv_popWindow);
        rv_popWindow.setHasFixedSize(true);
        rv_popWindow.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_popWindow.addItemDecoration(new SpacesItemDecoration(0));
        popWindowAdapter = new PopWindowAdapter(R.layout.item_popwindow_bookselect, bookList);
        rv_popWindow.setAdapter(popWindowAdapter);
        // Choosing a book version hands its index in bookList to the presenter, then closes the
        // popup and clears the arrow's selected state.
        rv_popWindow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mPresenter.onBookVersionClick(i);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivSourceTestActivityClass.setSelected(false);
                }

            }
        });
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationFade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    public View getEmptyView() {
        LayoutInflater inflater = getLayoutInflater();
        return inflater.inflate(R.layout.layout_empty, null, false);
    }

    /**
     * Starts a midterm or final paper directly, with position indexing paperList. The saved answer
     * JSON is passed as "history" only when lastFinishStatus is "1", and "1".equals keeps a null
     * status from throwing. Paper type "1" maps to exercise type "3", and any other type maps to
     * "4".
     */
    public void startToDoProblem(int position) {
        Intent intent = new Intent(mContext, DoExercisesActivity.class);
        if ("1".equals(paperList.get(position).getLastFinishStatus())) {
            intent.putExtra("history", paperList.get(position).getDataJson());
        }

        intent.putExtra("paperId", paperList.get(position).getId());
        if (paperList.get(position).getType().equals("1")) {
            intent.putExtra("type", "3");
            intent.putExtra("title", "期中测试");
        } else {
            intent.putExtra("type", "4");
            intent.putExtra("title", "期末测试");
        }
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here covers every way the activity leaves the foreground, not only the back
        // paths.
        mPresenter.onBackSave(getIntent().getStringExtra("sId"));
    }

    //======================以下为回调接口=================================
    @Override
    public void showPaperList(List<PaperBean> list) {
        paperList.clear();
        paperList.addAll(list);
        // Both entries start hidden and appear only for paper types present in the list. The
        // rating bars are made display-only.
        rl_mid.setVisibility(View.GONE);
        rl_final.setVisibility(View.GONE);
        rb_mid.setClickable(false);
        rb_final.setClickable(false);
        for (int i = 0; i < list.size(); i++) {
            // j is a final copy of i so the anonymous click handlers can capture it.
            final int j = i;
            // Type "1" fills the midterm entry and any other type fills the final entry. If two
            // papers share a type, the later one's stars and handler overwrite the earlier's.
            if (paperList.get(i).getType().equals("1")) {
                rl_mid.setVisibility(View.VISIBLE);
                // When HistoryFinishStatus is "0", the entry shows zero stars and a tap starts the
                // paper directly. Any other status shows star * 0.5, and a tap opens the options
                // dialog.
                if ("0".equals(paperList.get(i).getHistoryFinishStatus())) {
                    rb_mid.setStar(0);

                    rl_mid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startToDoProblem(j);
                        }
                    });
                } else {
                    rb_mid.setStar((float) (Integer.parseInt(paperList.get(i).getStar()) * 0.5));
                    rl_mid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMyDialog(j);
                        }
                    });
                }
            } else {
                rl_final.setVisibility(View.VISIBLE);
                if ("0".equals(paperList.get(i).getHistoryFinishStatus())) {
                    rb_final.setStar(0);
                    rl_final.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startToDoProblem(j);
                        }
                    });
                } else {
                    rb_final.setStar((float) (Integer.parseInt(paperList.get(i).getStar()) * 0.5));
                    rl_final.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMyDialog(j);
                        }
                    });
                }
            }

        }
        rl_atlas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AtlasActivity.class);
                // bookVersionId is read from the presenter at tap time, not when the paper list
                // arrived.
                intent.putExtra("subjectId", mPresenter.bookVersionId);
                intent.putExtra("title",getIntent().getStringExtra("title"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showChapters(List<ChaptersBean> list) {
        // Closes the loading dialog from initEventAndData on the first result; later calls find it
        // already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        totalList.clear();
        totalList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBookTitle(String title) {
        // Replaces the "上册" title set by initData with the grade name, a space and the chosen book
        // title.
        tvSourceTestActivityClass.setText(spUtils.getString("lastGradeName") + " " + title);
    }

    @Override
    public void showPopWindow(String titleUp, String titleDown) {
        // When titleUp contains "全一册", only the first entry gets text. The second becomes
        // INVISIBLE, so it still takes up its space.
        if (titleUp.contains("全一册")) {
            tv_up.setText(spUtils.getString("lastGradeName") + " " + titleUp);
            tv_down.setVisibility(View.INVISIBLE);
        } else {
            tv_up.setText(spUtils.getString("lastGradeName") + " " + titleUp);
            tv_down.setText(spUtils.getString("lastGradeName") + " " + titleDown);
        }
    }

    @Override
    public void showDefault(int position) {
        // 0 shows the first volume's check mark and any other value shows the second; the other
        // mark is not hidden here.
        if (position == 0) {
            iv_up.setVisibility(View.VISIBLE);
        } else {
            iv_down.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBookList(List<SubjectVersionListBean> listBeen) {
        bookList.clear();
        bookList.addAll(listBeen);

        popWindowAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBookSelected(int position) {
        // The adapter records the new selection, and only that row is redrawn.
        popWindowAdapter.setSelectPosition(position);
        popWindowAdapter.notifyItemChanged(position);
    }

    @Override
    public void showPopFirst() {
        // Builds the popup without showing it, so tv_up, iv_up and popWindowAdapter exist before
        // the presenter's other popup callbacks run.
        initPopWindow();
    }

    @Override
    public void onBackPressedSupport() {
        // super runs first. The save, popup dismissal and finish follow whatever it did.
        super.onBackPressedSupport();
        mPresenter.onBackSave(getIntent().getStringExtra("sId"));
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            ivSourceTestActivityClass.setSelected(false);

        }
        finish();
    }


}
