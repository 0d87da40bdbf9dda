/*
 * Serves pager pages straight from a list of SingleChooseFragment instances owned by the caller.
 * Page i is list.get(i), and the page count is the list size.
 */
package com.spark.qyt.spark_qyt.ui.doProblem.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChooseFragment;

import java.util.List;

/**
 * Pages of the answering screen: exactly the fragment instances of the list.
 */
public class AdapterChoose extends FragmentPagerAdapter {

    /**
     * The adapter keeps the caller's list reference, so the pages follow that list.
     */
    private List<SingleChooseFragment> list;

    public AdapterChoose(FragmentManager fm, List<SingleChooseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
