/*
 * Builds one cached presenter provider and a short chain of members injectors for each fragment,
 * then serves each inject call by running the matching chain. A Builder must receive both a
 * FragmentModule and an AppComponent before build. initialize then wires the FragmentModule
 * factories into ScopedProvider caches, wraps each cache in a BaseFragment injector, and exposes
 * that injector per fragment through delegatingTo. Because every provider caches its first result,
 * fragments of the same presenter type injected through one component instance all receive the
 * same presenter object.
 */
package com.spark.qyt.spark_qyt.di.component;

import android.app.Activity;

import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.base.BaseFragment_MembersInjector;
import com.spark.qyt.spark_qyt.di.module.FragmentModule;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_ExerciseFragmentPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_HomeFragmentPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_MinePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_NotifyPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_ParsingPresnterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_ProvideActivityFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_ReportPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_SingleChoosePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.FragmentModule_WrongBookPresenterFactory;
import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChooseFragment;
import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChoosePresenter;
import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragment;
import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragmentPresenter;
import com.spark.qyt.spark_qyt.ui.flexible.FlexibleFragment;
import com.spark.qyt.spark_qyt.ui.home.HomeFragment;
import com.spark.qyt.spark_qyt.ui.home.HomeFragmentPresenter;
import com.spark.qyt.spark_qyt.ui.mine.MineFragment;
import com.spark.qyt.spark_qyt.ui.mine.MinePresenter;
import com.spark.qyt.spark_qyt.ui.notify.NotifyFragment;
import com.spark.qyt.spark_qyt.ui.notify.NotifyPresenter;
import com.spark.qyt.spark_qyt.ui.reportz.ReportFragment;
import com.spark.qyt.spark_qyt.ui.reportz.ReportPresenter;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookFragment;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookPresenter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.ParsingFragment;
import com.spark.qyt.spark_qyt.ui.wrongparsing.ParsingPresnter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * FragmentComponent in the form Dagger 2.0.2 generates, checked in because no annotation processor
 * runs. Like DaggerActivityComponent: for each presenter one scoped Provider, one BaseFragment
 * injector over it and one fragment injector delegating to that.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Each per-fragment injector only forwards to a BaseFragment injector, so an injected field that
   * a fragment declares in its own class would not be filled.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private MembersInjector<MineFragment> mineFragmentMembersInjector;
  private MembersInjector<NotifyFragment> notifyFragmentMembersInjector;
  private MembersInjector<FlexibleFragment> flexibleFragmentMembersInjector;
  private MembersInjector<WrongBookFragment> wrongBookFragmentMembersInjector;
  private MembersInjector<ReportFragment> reportFragmentMembersInjector;
  private MembersInjector<ParsingFragment> parsingFragmentMembersInjector;
  private MembersInjector<ExerciseFragment> exerciseFragmentMembersInjector;
  private MembersInjector<SingleChooseFragment> singleChooseFragmentMembersInjector;
  /**
   * The provider is cached, so getActivity returns one and the same Activity object for the life
   * of this component.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Each presenter provider wraps a FragmentModule factory in ScopedProvider, which creates the
   * presenter on the first get and returns that same object on every later call.
   */
  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;
  /**
   * This injector is typed by presenter and fills the members BaseFragment declares for injection,
   * using the paired provider.
   */
  private MembersInjector<BaseFragment<HomeFragmentPresenter>> baseHomeFragmentMembersInjector;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<BaseFragment<MinePresenter>> baseMineMembersInjector;
  private Provider<NotifyPresenter> notifyPresenterProvider;
  private MembersInjector<BaseFragment<NotifyPresenter>> baseNotifyMembersInjector;
  private Provider<WrongBookPresenter> wrongBookPresenterProvider;
  private MembersInjector<BaseFragment<WrongBookPresenter>> baseWrongBookMembersInjector;
  private Provider<ReportPresenter> reportPresenterProvider;
  private MembersInjector<BaseFragment<ReportPresenter>> baseReportMembersInjector;
  private Provider<ParsingPresnter> parsingPresnterProvider;
  private MembersInjector<BaseFragment<ParsingPresnter>> baseParsingMembersInjector;
  private Provider<ExerciseFragmentPresenter> exerciseFragmentPresenterProvider;
  private MembersInjector<BaseFragment<ExerciseFragmentPresenter>> baseExerciseFragmentMembersInjector;
  private Provider<SingleChoosePresenter> singleChoosePresenterProvider;
  private MembersInjector<BaseFragment<SingleChoosePresenter>> baseSingleChooseMembersInjector;

  /**
   * The assert does nothing unless assertions are enabled. It cannot fail anyway, because only
   * Builder.build can reach this private constructor.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before the injector that takes it, because create
   * captures the reference it is handed at that moment. Swapping the two statements would give the
   * injector null.
   */
  private void initialize(final Builder builder) {
    // The host activity comes from the module factory once and is then kept for reuse.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.homeFragmentPresenterProvider =
        ScopedProvider.create(
            FragmentModule_HomeFragmentPresenterFactory.create(builder.fragmentModule));
    // noOp ends the chain, meaning no injected members come from above BaseFragment.
    this.baseHomeFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), homeFragmentPresenterProvider);
    // delegatingTo accepts an injector for any supertype, so this compiles only while HomeFragment
    // is a subtype of BaseFragment<HomeFragmentPresenter>. The same holds for each fragment below
    // and its presenter.
    this.homeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseHomeFragmentMembersInjector);
    this.minePresenterProvider =
        ScopedProvider.create(
            FragmentModule_MinePresenterFactory.create(builder.fragmentModule));
    this.baseMineMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), minePresenterProvider);
    this.mineFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseMineMembersInjector);
    this.notifyPresenterProvider =
        ScopedProvider.create(
            FragmentModule_NotifyPresenterFactory.create(builder.fragmentModule));
    this.baseNotifyMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), notifyPresenterProvider);
    this.notifyFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseNotifyMembersInjector);
    // This reuses the notify injector, so FlexibleFragment must be a subtype of
    // BaseFragment<NotifyPresenter>. Within one component it gets the very presenter object that
    // NotifyFragment gets, since both read notifyPresenterProvider.
    this.flexibleFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseNotifyMembersInjector);
    this.wrongBookPresenterProvider =
        ScopedProvider.create(
            FragmentModule_WrongBookPresenterFactory.create(builder.fragmentModule));
    this.baseWrongBookMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), wrongBookPresenterProvider);
    this.wrongBookFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseWrongBookMembersInjector);
    this.reportPresenterProvider =
        ScopedProvider.create(
            FragmentModule_ReportPresenterFactory.create(builder.fragmentModule));
    this.baseReportMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), reportPresenterProvider);
    this.reportFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseReportMembersInjector);
    this.parsingPresnterProvider =
        ScopedProvider.create(
            FragmentModule_ParsingPresnterFactory.create(builder.fragmentModule));
    this.baseParsingMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), parsingPresnterProvider);
    this.parsingFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseParsingMembersInjector);
    this.exerciseFragmentPresenterProvider =
        ScopedProvider.create(
            FragmentModule_ExerciseFragmentPresenterFactory.create(builder.fragmentModule));
    this.baseExerciseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), exerciseFragmentPresenterProvider);
    this.exerciseFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseExerciseFragmentMembersInjector);
    this.singleChoosePresenterProvider =
        ScopedProvider.create(
            FragmentModule_SingleChoosePresenterFactory.create(builder.fragmentModule));
    this.baseSingleChooseMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), singleChoosePresenterProvider);
    this.singleChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseSingleChooseMembersInjector);
  }

  @Override
  public Activity getActivity() {
    // The first call triggers the module's factory, and later calls return the cached object.
    return provideActivityProvider.get();
  }

  /**
   * For example, injecting two HomeFragment instances through one component gives both the same
   * HomeFragmentPresenter, while a new component builds a new one. The same caching applies to
   * every inject method here.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(NotifyFragment notifyFragment) {
    notifyFragmentMembersInjector.injectMembers(notifyFragment);
  }

  @Override
  public void inject(FlexibleFragment flexibleFragment) {
    flexibleFragmentMembersInjector.injectMembers(flexibleFragment);
  }

  @Override
  public void inject(WrongBookFragment wrongBookFragment) {
    wrongBookFragmentMembersInjector.injectMembers(wrongBookFragment);
  }

  @Override
  public void inject(ReportFragment reportFragment) {
    reportFragmentMembersInjector.injectMembers(reportFragment);
  }

  @Override
  public void inject(ParsingFragment parsingFragment) {
    parsingFragmentMembersInjector.injectMembers(parsingFragment);
  }

  @Override
  public void inject(ExerciseFragment exerciseFragment) {
    exerciseFragmentMembersInjector.injectMembers(exerciseFragment);
  }

  @Override
  public void inject(SingleChooseFragment singleChooseFragment) {
    singleChooseFragmentMembersInjector.injectMembers(singleChooseFragment);
  }

  /**
   * Setters may be called in any order and each returns the builder for chaining, as in
   * builder().fragmentModule(m).appComponent(a).build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // If either setter is never called, build fails here with IllegalStateException, before any
      // factory is created.
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Since the constructor is private and called only here, every instance has passed both
      // checks above.
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module is rejected immediately with NullPointerException instead of at build time.
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null dependency is rejected the same way, immediately, with NullPointerException.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
