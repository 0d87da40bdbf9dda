/*
 * Dagger module for fragment-level components. It wraps the Fragment given to its constructor,
 * exposes that fragment's host Activity, and builds each presenter with its no-argument
 * constructor. The @FragmentScope on every method means a component using this module must share
 * that scope, and each binding is created once per component instance.
 */
package com.spark.qyt.spark_qyt.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.spark.qyt.spark_qyt.di.FragmentScope;
import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChoosePresenter;
import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragmentPresenter;
import com.spark.qyt.spark_qyt.ui.flexible.FlexiblePresenter;
import com.spark.qyt.spark_qyt.ui.home.HomeFragmentPresenter;
import com.spark.qyt.spark_qyt.ui.mine.MinePresenter;
import com.spark.qyt.spark_qyt.ui.notify.NotifyPresenter;
import com.spark.qyt.spark_qyt.ui.reportz.ReportPresenter;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookPresenter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.ParsingPresnter;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment fragment;

    /**
     * Must be built by the caller and handed to the component builder, since there is no
     * no-argument constructor.
     */
    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

    @FragmentScope
    @Provides
    public HomeFragmentPresenter homeFragmentPresenter(){ return new HomeFragmentPresenter();}

    @FragmentScope
    @Provides
    public MinePresenter minePresenter(){ return new MinePresenter();}

    @FragmentScope
    @Provides
    public NotifyPresenter notifyPresenter(){ return new NotifyPresenter();}

    @FragmentScope
    @Provides
    public FlexiblePresenter flexiblePresenter(){ return new FlexiblePresenter();}

    @FragmentScope
    @Provides
    public WrongBookPresenter wrongBookPresenter(){ return new WrongBookPresenter();}

    @FragmentScope
    @Provides
    public ReportPresenter reportPresenter(){ return new ReportPresenter();}

    @FragmentScope
    @Provides
    public ParsingPresnter parsingPresnter(){ return new ParsingPresnter();}

    @FragmentScope
    @Provides
    public ExerciseFragmentPresenter exerciseFragmentPresenter(){ return new ExerciseFragmentPresenter();}

    @FragmentScope
    @Provides
    public SingleChoosePresenter singleChoosePresenter(){ return new SingleChoosePresenter();}
}
