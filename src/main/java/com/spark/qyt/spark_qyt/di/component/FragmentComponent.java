/*
 * Declares the fragment-scoped Dagger graph over FragmentModule, with AppComponent as its
 * dependency. Each inject overload fills one fragment's presenter, and getActivity exposes the
 * host activity bound in the module. Any @FragmentScope object is shared only within one component
 * instance.
 */
package com.spark.qyt.spark_qyt.di.component;

import android.app.Activity;

import com.spark.qyt.spark_qyt.di.FragmentScope;
import com.spark.qyt.spark_qyt.di.module.FragmentModule;
import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChooseFragment;
import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragment;
import com.spark.qyt.spark_qyt.ui.flexible.FlexibleFragment;
import com.spark.qyt.spark_qyt.ui.home.HomeFragment;
import com.spark.qyt.spark_qyt.ui.mine.MineFragment;
import com.spark.qyt.spark_qyt.ui.notify.NotifyFragment;
import com.spark.qyt.spark_qyt.ui.reportz.ReportFragment;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookFragment;
import com.spark.qyt.spark_qyt.ui.wrongparsing.ParsingFragment;

import dagger.Component;

/**
 * Fragment-level component: one presenter per fragment from FragmentModule. Its implementation,
 * DaggerFragmentComponent, is checked in (no annotation processor runs).
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(MineFragment mineFragment);

    void inject(NotifyFragment notifyFragment);

    /**
     * In the checked-in implementation, FlexibleFragment is served by the NotifyPresenter wiring,
     * so it has to remain a BaseFragment of NotifyPresenter.
     */
    void inject(FlexibleFragment flexibleFragment);

    void inject(WrongBookFragment wrongBookFragment);

    void inject(ReportFragment reportFragment);

    void inject(ParsingFragment parsingFragment);

    void inject(ExerciseFragment exerciseFragment);

    /**
     * Adding a fragment takes a new overload here, a presenter binding in FragmentModule, and a
     * matching hand-written provider and injector in DaggerFragmentComponent.
     */
    void inject(SingleChooseFragment singleChooseFragment);
}
