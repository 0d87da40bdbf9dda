package com.spark.qyt.spark_qyt.ui.doexercises.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragment;

import java.util.List;

/**
 * Pages of the exercise screen: exactly the fragment instances of the list, which the screen keeps
 * and fills after setAdapter (then notifyDataSetChanged).
 */
public class ExercisesAdapter extends FragmentPagerAdapter {

    private List<ExerciseFragment> list;

    public ExercisesAdapter(FragmentManager fm, List<ExerciseFragment> list) {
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
