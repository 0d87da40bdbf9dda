package com.spark.qyt.spark_qyt.ui.reportz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.util.List;

/**
 * One ReportFragment page per report. The list is the screen's own, which it appends to and then
 * calls notifyDataSetChanged.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {

    private List<ReportBean> list;

    public MyFragmentPageAdapter(FragmentManager fm, List<ReportBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return ReportFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
