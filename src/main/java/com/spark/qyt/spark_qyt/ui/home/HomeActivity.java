/*
 * Hosts the three main tabs in one container. initEventAndData builds the fragment list and the
 * tab label list in the same index order, shows tab 0, and then asks the presenter for version
 * info and for the question page templates. Tab taps map each label id to an index for showTab,
 * which swaps the fragment and recolours all labels. Version info that comes back is stored
 * through SpUtils, and presenter errors are only logged.
 */
package com.spark.qyt.spark_qyt.ui.home;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.VersionCode;
import com.spark.qyt.spark_qyt.ui.mine.MineFragment;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookFragment;
import com.spark.qyt.spark_qyt.utils.MyFragmentUtil;
import com.spark.qyt.spark_qyt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面: three tabs (首页 / 错题本 / 我的) that share one fragment container.
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {

    /**
     * ARGB colours with a fully opaque alpha byte, used for the selected and unselected tab text.
     */
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_NORMAL = 0xFF666666;

    @BindView(R.id.tv_home_tab_home)
    TextView tvHomeTabHome;
    @BindView(R.id.tv_home_tab_wrongbook)
    TextView tvHomeTabWrongbook;
    @BindView(R.id.tv_home_tab_mine)
    TextView tvHomeTabMine;

    /**
     * Same order as tabs: index 0 home, 1 wrong book, 2 mine.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TextView> tabs = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initEventAndData() {
        // Both lists are filled in this order, so index 1 is the wrong book in each list. Changing
        // one list without the other would show a fragment under the wrong highlighted label.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new WrongBookFragment());
        fragmentList.add(new MineFragment());
        tabs.add(tvHomeTabHome);
        tabs.add(tvHomeTabWrongbook);
        tabs.add(tvHomeTabMine);
        // The lists must be filled before showTab runs, because it indexes into both.
        showTab(0);
        // Both requests are asynchronous and their results arrive through the view callbacks. The
        // home tab shows without waiting for them.
        mPresenter.getVersionCode();
        mPresenter.downloadTemplates();
    }

    @OnClick({R.id.tv_home_tab_home, R.id.tv_home_tab_wrongbook, R.id.tv_home_tab_mine})
    public void onClick(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_home_tab_home:
                showTab(0);
                break;
            case R.id.tv_home_tab_wrongbook:
                showTab(1);
                break;
            case R.id.tv_home_tab_mine:
                showTab(2);
                break;
        }
    }

    /**
     * Shows the fragment of the tab at index and marks that tab as selected.
     */
    private void showTab(int index) {
        // Index selects the fragment from fragmentList for the container fl_home_container.
        MyFragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_home_container, fragmentList, index, 0, 0);
        // Every label is reset on each call, not just the old and new ones. For index 2, labels 0
        // and 1 become unselected grey and label 2 becomes selected blue.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Kept in preferences; the about screen shows it.
     */
    @Override
    public void versionCode(VersionCode versionCode) {
        // A successful response can still have a null body, and nothing is stored in that case.
        if (versionCode != null) {
            SpUtils.setCode(versionCode);
        }
    }

    @Override
    public void showError(String msg) {
        // Errors are only logged under the activity's class name, not shown to the user.
        Log.e(getClass().getSimpleName(), msg);
    }
}
