/*
 * Builds the object graph for the app's screen activities and fills each screen's presenter on
 * request. A Builder collects an ActivityModule and an AppComponent, and its build() calls the
 * private constructor, which runs initialize and then initialize1. Those two methods wire three
 * things for each screen: a cached presenter provider, a BaseActivity injector fed by that
 * provider, and an activity-typed injector that delegates to it. Each inject(...) overload hands
 * its activity to the matching injector, and getActivity returns the module's Activity through its
 * own cached provider. All caches live in fields of this component, so one component instance
 * shares one presenter per screen, and GradeActivity and GradeTwoActivity share one
 * GradePresenter.
 */
package com.spark.qyt.spark_qyt.di.component;

import android.app.Activity;

import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.base.BaseActivity_MembersInjector;
import com.spark.qyt.spark_qyt.di.module.ActivityModule;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_AbilityPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_AboutPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_AlterNicknamePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_AlterPasswordPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_AtlasPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_CollectionPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_CommentPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_DoExercisesPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_DoProblemPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_FeedbackPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_GradePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_HomePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ItemPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_KnowledgeMapPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_LoginPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_LoginPwdPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_LoginSmsPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_MessageCenterPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_NotifySubjectPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_PersonalInfoPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ProblemDescPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ProblemPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ProvideActivityFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_QuestionPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_RankPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ReportCPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ReportXPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_ReportZPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SchoolPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SectionPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SelfStudyPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SetPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SourceSelectPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_SourceTestPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_WelcomePresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_WrongBookDetailPresenterFactory;
import com.spark.qyt.spark_qyt.di.module.ActivityModule_WrongParsingPresenterFactory;
import com.spark.qyt.spark_qyt.ui.ability.AbilityActivity;
import com.spark.qyt.spark_qyt.ui.ability.AbilityPresenter;
import com.spark.qyt.spark_qyt.ui.abilityitem.AbilityItemActivity;
import com.spark.qyt.spark_qyt.ui.abilityitem.ItemPresenter;
import com.spark.qyt.spark_qyt.ui.about.AboutActivity;
import com.spark.qyt.spark_qyt.ui.about.AboutPresenter;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknameActivity;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknamePresenter;
import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordActivity;
import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordPresenter;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasActivity;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasPresenter;
import com.spark.qyt.spark_qyt.ui.collection.CollectionActivity;
import com.spark.qyt.spark_qyt.ui.collection.CollectionPresenter;
import com.spark.qyt.spark_qyt.ui.comment.CommentActivity;
import com.spark.qyt.spark_qyt.ui.comment.CommentPresenter;
import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemActivity;
import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemPresenter;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesPresenter;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackPresenter;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.home.HomePresenter;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapPresenter;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginPresenter;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdActivity;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdPresenter;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsActivity;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsPresenter;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterActivity;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterPresenter;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectPresenter;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoPresenter;
import com.spark.qyt.spark_qyt.ui.problem.ProblemActivity;
import com.spark.qyt.spark_qyt.ui.problem.ProblemPresenter;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescActivity;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescPresenter;
import com.spark.qyt.spark_qyt.ui.quesstionscollection.QuestionActivity;
import com.spark.qyt.spark_qyt.ui.quesstionscollection.QuestionPresenter;
import com.spark.qyt.spark_qyt.ui.rank.RankActivity;
import com.spark.qyt.spark_qyt.ui.rank.RankPresenter;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCActivity;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCPresenter;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXActivity;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXPresenter;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZPresenter;
import com.spark.qyt.spark_qyt.ui.section.SectionActivity;
import com.spark.qyt.spark_qyt.ui.section.SectionPresenter;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyPresenter;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradePresenter;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeTwoActivity;
import com.spark.qyt.spark_qyt.ui.shool.SchoolActivity;
import com.spark.qyt.spark_qyt.ui.shool.SchoolPresenter;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestPresenter;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectPresenter;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;
import com.spark.qyt.spark_qyt.ui.systemset.SetPresenter;
import com.spark.qyt.spark_qyt.ui.welcome.WelcomeActivity;
import com.spark.qyt.spark_qyt.ui.welcome.WelcomePresenter;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailPresenter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one provider/injector group per screen. Instances can only
 * come from Builder.build(), because the constructor is private. Every field is assigned once,
 * during construction, and is only read afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * One injector per activity type, read by the matching inject overload. Each is a delegating
   * view of a BaseActivity injector declared further down, so injecting the concrete activity runs
   * exactly the BaseActivity injection and nothing specific to the subclass.
   */
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private MembersInjector<RankActivity> rankActivityMembersInjector;
  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;
  private MembersInjector<SourceSelectActivity> sourceSelectActivityMembersInjector;
  private MembersInjector<AlterNicknameActivity> alterNicknameActivityMembersInjector;
  private MembersInjector<SourceTestActivity> sourceTestActivityMembersInjector;
  private MembersInjector<SectionActivity> sectionActivityMembersInjector;
  private MembersInjector<SchoolActivity> schoolActivityMembersInjector;
  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;
  private MembersInjector<NotifySubjectActivity> notifySubjectActivityMembersInjector;
  private MembersInjector<GradeActivity> gradeActivityMembersInjector;
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;
  private MembersInjector<QuestionActivity> questionActivityMembersInjector;
  /**
   * AbilityActivity and AbilityItemActivity have separate injectors backed by different presenter
   * types, so the two screens never receive the same presenter object.
   */
  private MembersInjector<AbilityActivity> abilityActivityMembersInjector;
  private MembersInjector<AbilityItemActivity> abilityItemActivityMembersInjector;
  private MembersInjector<ProblemActivity> problemActivityMembersInjector;
  private MembersInjector<ProblemDescActivity> problemDescActivityMembersInjector;
  private MembersInjector<SetActivity> setActivityMembersInjector;
  private MembersInjector<AlterPasswordActivity> alterPasswordActivityMembersInjector;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
  private MembersInjector<CommentActivity> commentActivityMembersInjector;
  private MembersInjector<WrongBookDetailActivity> wrongBookDetailActivityMembersInjector;
  private MembersInjector<WrongParsingActivity> wrongParsingActivityMembersInjector;
  private MembersInjector<KnowledgeMapActivity> knowledgeMapActivityMembersInjector;
  private MembersInjector<SelfStudyActivity> selfStudyActivityMembersInjector;
  private MembersInjector<ReportZActivity> reportZActivityMembersInjector;
  private MembersInjector<ReportXActivity> reportXActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<LoginSmsActivity> loginSmsActivityMembersInjector;
  private MembersInjector<LoginPwdActivity> loginPwdActivityMembersInjector;
  private MembersInjector<AtlasActivity> atlasActivityMembersInjector;
  private MembersInjector<ReportCActivity> reportCActivityMembersInjector;
  private MembersInjector<DoExercisesActivity> doExercisesActivityMembersInjector;
  /**
   * Typed for GradeTwoActivity but backed by the Grade base injector, as initialize1 shows. No
   * GradeTwo presenter provider exists in this component.
   */
  private MembersInjector<GradeTwoActivity> gradeTwoActivityMembersInjector;
  private MembersInjector<DoProblemActivity> doProblemActivityMembersInjector;
  /**
   * Backs getActivity. It is wrapped in ScopedProvider, so repeated calls return one cached
   * instance for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * From here on the fields come in pairs: a scoped presenter provider and the BaseActivity<P>
   * injector that reads it. The provider is lazy, so the presenter is built on the first get() and
   * the same instance is returned afterwards for as long as this component lives.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;
  /**
   * Fills the members declared on BaseActivity, using welcomePresenterProvider for the presenter.
   * Its supertype injector is a no-op, so nothing above BaseActivity in the hierarchy is injected.
   */
  private MembersInjector<BaseActivity<WelcomePresenter>> baseWelcomeMembersInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<BaseActivity<HomePresenter>> baseHomeMembersInjector;
  private Provider<RankPresenter> rankPresenterProvider;
  private MembersInjector<BaseActivity<RankPresenter>> baseRankMembersInjector;
  private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;
  private MembersInjector<BaseActivity<PersonalInfoPresenter>> basePersonalInfoMembersInjector;
  private Provider<SourceSelectPresenter> sourceSelectPresenterProvider;
  private MembersInjector<BaseActivity<SourceSelectPresenter>> baseSourceSelectMembersInjector;
  private Provider<AlterNicknamePresenter> alterNicknamePresenterProvider;
  private MembersInjector<BaseActivity<AlterNicknamePresenter>> baseAlterNicknameMembersInjector;
  private Provider<SourceTestPresenter> sourceTestPresenterProvider;
  private MembersInjector<BaseActivity<SourceTestPresenter>> baseSourceTestMembersInjector;
  private Provider<SectionPresenter> sectionPresenterProvider;
  private MembersInjector<BaseActivity<SectionPresenter>> baseSectionMembersInjector;
  private Provider<SchoolPresenter> schoolPresenterProvider;
  private MembersInjector<BaseActivity<SchoolPresenter>> baseSchoolMembersInjector;
  private Provider<MessageCenterPresenter> messageCenterPresenterProvider;
  private MembersInjector<BaseActivity<MessageCenterPresenter>> baseMessageCenterMembersInjector;
  private Provider<NotifySubjectPresenter> notifySubjectPresenterProvider;
  private MembersInjector<BaseActivity<NotifySubjectPresenter>> baseNotifySubjectMembersInjector;
  /**
   * This pair also serves GradeTwoActivity. When both screens are injected from the same
   * component, one GradePresenter instance reaches both of them.
   */
  private Provider<GradePresenter> gradePresenterProvider;
  private MembersInjector<BaseActivity<GradePresenter>> baseGradeMembersInjector;
  private Provider<CollectionPresenter> collectionPresenterProvider;
  private MembersInjector<BaseActivity<CollectionPresenter>> baseCollectionMembersInjector;
  private Provider<QuestionPresenter> questionPresenterProvider;
  private MembersInjector<BaseActivity<QuestionPresenter>> baseQuestionMembersInjector;
  private Provider<AbilityPresenter> abilityPresenterProvider;
  private MembersInjector<BaseActivity<AbilityPresenter>> baseAbilityMembersInjector;
  /**
   * Named after ItemPresenter, but it is the presenter wired into AbilityItemActivity. Field names
   * here follow the presenter type, not the activity.
   */
  private Provider<ItemPresenter> itemPresenterProvider;
  private MembersInjector<BaseActivity<ItemPresenter>> baseItemMembersInjector;
  private Provider<ProblemPresenter> problemPresenterProvider;
  private MembersInjector<BaseActivity<ProblemPresenter>> baseProblemMembersInjector;
  private Provider<ProblemDescPresenter> problemDescPresenterProvider;
  private MembersInjector<BaseActivity<ProblemDescPresenter>> baseProblemDescMembersInjector;
  private Provider<SetPresenter> setPresenterProvider;
  private MembersInjector<BaseActivity<SetPresenter>> baseSetMembersInjector;
  private Provider<AlterPasswordPresenter> alterPasswordPresenterProvider;
  private MembersInjector<BaseActivity<AlterPasswordPresenter>> baseAlterPasswordMembersInjector;
  private Provider<AboutPresenter> aboutPresenterProvider;
  private MembersInjector<BaseActivity<AboutPresenter>> baseAboutMembersInjector;
  private Provider<FeedbackPresenter> feedbackPresenterProvider;
  private MembersInjector<BaseActivity<FeedbackPresenter>> baseFeedbackMembersInjector;
  private Provider<CommentPresenter> commentPresenterProvider;
  private MembersInjector<BaseActivity<CommentPresenter>> baseCommentMembersInjector;
  private Provider<WrongBookDetailPresenter> wrongBookDetailPresenterProvider;
  private MembersInjector<BaseActivity<WrongBookDetailPresenter>>
      baseWrongBookDetailMembersInjector;
  private Provider<WrongParsingPresenter> wrongParsingPresenterProvider;
  private MembersInjector<BaseActivity<WrongParsingPresenter>> baseWrongParsingMembersInjector;
  private Provider<KnowledgeMapPresenter> knowledgeMapPresenterProvider;
  private MembersInjector<BaseActivity<KnowledgeMapPresenter>> baseKnowledgeMapMembersInjector;
  private Provider<SelfStudyPresenter> selfStudyPresenterProvider;
  private MembersInjector<BaseActivity<SelfStudyPresenter>> baseSelfStudyMembersInjector;
  private Provider<ReportZPresenter> reportZPresenterProvider;
  private MembersInjector<BaseActivity<ReportZPresenter>> baseReportZMembersInjector;
  private Provider<ReportXPresenter> reportXPresenterProvider;
  private MembersInjector<BaseActivity<ReportXPresenter>> baseReportXMembersInjector;
  /**
   * loginPresenterProvider is assigned at the very end of initialize, while its base injector is
   * built at the start of initialize1. The boundary between the two methods falls inside the Login
   * wiring.
   */
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<BaseActivity<LoginPresenter>> baseLoginMembersInjector;
  private Provider<LoginSmsPresenter> loginSmsPresenterProvider;
  private MembersInjector<BaseActivity<LoginSmsPresenter>> baseLoginSmsMembersInjector;
  private Provider<LoginPwdPresenter> loginPwdPresenterProvider;
  private MembersInjector<BaseActivity<LoginPwdPresenter>> baseLoginPwdMembersInjector;
  private Provider<AtlasPresenter> atlasPresenterProvider;
  private MembersInjector<BaseActivity<AtlasPresenter>> baseAtlasMembersInjector;
  private Provider<ReportCPresenter> reportCPresenterProvider;
  private MembersInjector<BaseActivity<ReportCPresenter>> baseReportCMembersInjector;
  private Provider<DoExercisesPresenter> doExercisesPresenterProvider;
  private MembersInjector<BaseActivity<DoExercisesPresenter>> baseDoExercisesMembersInjector;
  private Provider<DoProblemPresenter> doProblemPresenterProvider;
  private MembersInjector<BaseActivity<DoProblemPresenter>> baseDoProblemMembersInjector;

  /**
   * Construction does no presenter work; it only assigns providers and injectors, and presenters
   * appear later on first injection.
   */
  private DaggerActivityComponent(Builder builder) {
    // Only checked when assertions are enabled. With assertions off, a null builder would instead
    // fail at the first read of builder.activityModule inside initialize.
    assert builder != null;
    // Must run before initialize1, which reads loginPresenterProvider and
    // baseGradeMembersInjector. Only initialize assigns those, so swapping the calls would capture
    // null values in the Login and GradeTwo injectors.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for callers: set both activityModule and appComponent on the returned Builder,
   * then call build(). Each call returns a fresh, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the Activity provider, then every screen from Welcome through ReportX, and finally the
   * Login presenter provider. Each screen follows the fixed order provider, base injector,
   * activity injector, because each step reads the field assigned just before it. A field read
   * before its assignment would be captured as null inside the injector. Every factory receives
   * the same builder.activityModule, so all presenters come from that one module instance.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider caches the first Activity the module's factory returns, and getActivity hands
    // back that same object on every later call.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // No presenter is created here. The factory is only invoked when the provider is first asked,
    // typically during the first inject of this screen.
    this.welcomePresenterProvider =
        ScopedProvider.create(ActivityModule_WelcomePresenterFactory.create(builder.activityModule));
    // noOp() stands in for the injector of BaseActivity's own supertype. Nothing is injected at
    // that level, so only BaseActivity's members are filled.
    this.baseWelcomeMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), welcomePresenterProvider);
    // delegatingTo accepts an injector for a supertype of WelcomeActivity, so this line compiles
    // only because WelcomeActivity is a BaseActivity<WelcomePresenter>. Injecting a
    // WelcomeActivity runs the base injector unchanged.
    this.welcomeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseWelcomeMembersInjector);
    this.homePresenterProvider =
        ScopedProvider.create(ActivityModule_HomePresenterFactory.create(builder.activityModule));
    this.baseHomeMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), homePresenterProvider);
    this.homeActivityMembersInjector = MembersInjectors.delegatingTo(baseHomeMembersInjector);
    this.rankPresenterProvider =
        ScopedProvider.create(ActivityModule_RankPresenterFactory.create(builder.activityModule));
    this.baseRankMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), rankPresenterProvider);
    this.rankActivityMembersInjector = MembersInjectors.delegatingTo(baseRankMembersInjector);
    this.personalInfoPresenterProvider =
        ScopedProvider.create(
            ActivityModule_PersonalInfoPresenterFactory.create(builder.activityModule));
    this.basePersonalInfoMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), personalInfoPresenterProvider);
    this.personalInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(basePersonalInfoMembersInjector);
    this.sourceSelectPresenterProvider =
        ScopedProvider.create(
            ActivityModule_SourceSelectPresenterFactory.create(builder.activityModule));
    this.baseSourceSelectMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), sourceSelectPresenterProvider);
    this.sourceSelectActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSourceSelectMembersInjector);
    this.alterNicknamePresenterProvider =
        ScopedProvider.create(
            ActivityModule_AlterNicknamePresenterFactory.create(builder.activityModule));
    this.baseAlterNicknameMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterNicknamePresenterProvider);
    this.alterNicknameActivityMembersInjector =
        MembersInjectors.delegatingTo(baseAlterNicknameMembersInjector);
    this.sourceTestPresenterProvider =
        ScopedProvider.create(
            ActivityModule_SourceTestPresenterFactory.create(builder.activityModule));
    this.baseSourceTestMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), sourceTestPresenterProvider);
    this.sourceTestActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSourceTestMembersInjector);
    this.sectionPresenterProvider =
        ScopedProvider.create(ActivityModule_SectionPresenterFactory.create(builder.activityModule));
    this.baseSectionMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), sectionPresenterProvider);
    this.sectionActivityMembersInjector = MembersInjectors.delegatingTo(baseSectionMembersInjector);
    this.schoolPresenterProvider =
        ScopedProvider.create(ActivityModule_SchoolPresenterFactory.create(builder.activityModule));
    this.baseSchoolMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), schoolPresenterProvider);
    this.schoolActivityMembersInjector = MembersInjectors.delegatingTo(baseSchoolMembersInjector);
    this.messageCenterPresenterProvider =
        ScopedProvider.create(
            ActivityModule_MessageCenterPresenterFactory.create(builder.activityModule));
    this.baseMessageCenterMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), messageCenterPresenterProvider);
    this.messageCenterActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMessageCenterMembersInjector);
    this.notifySubjectPresenterProvider =
        ScopedProvider.create(
            ActivityModule_NotifySubjectPresenterFactory.create(builder.activityModule));
    this.baseNotifySubjectMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), notifySubjectPresenterProvider);
    this.notifySubjectActivityMembersInjector =
        MembersInjectors.delegatingTo(baseNotifySubjectMembersInjector);
    // This cached GradePresenter also reaches GradeTwoActivity through the gradeTwo injector
    // assigned in initialize1.
    this.gradePresenterProvider =
        ScopedProvider.create(ActivityModule_GradePresenterFactory.create(builder.activityModule));
    this.baseGradeMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), gradePresenterProvider);
    this.gradeActivityMembersInjector = MembersInjectors.delegatingTo(baseGradeMembersInjector);
    this.collectionPresenterProvider =
        ScopedProvider.create(
            ActivityModule_CollectionPresenterFactory.create(builder.activityModule));
    this.baseCollectionMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), collectionPresenterProvider);
    this.collectionActivityMembersInjector =
        MembersInjectors.delegatingTo(baseCollectionMembersInjector);
    this.questionPresenterProvider =
        ScopedProvider.create(
            ActivityModule_QuestionPresenterFactory.create(builder.activityModule));
    this.baseQuestionMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), questionPresenterProvider);
    this.questionActivityMembersInjector =
        MembersInjectors.delegatingTo(baseQuestionMembersInjector);
    // AbilityPresenter and the ItemPresenter below are separate providers with separate caches, so
    // the two ability screens keep independent presenter state.
    this.abilityPresenterProvider =
        ScopedProvider.create(
            ActivityModule_AbilityPresenterFactory.create(builder.activityModule));
    this.baseAbilityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), abilityPresenterProvider);
    this.abilityActivityMembersInjector = MembersInjectors.delegatingTo(baseAbilityMembersInjector);
    this.itemPresenterProvider =
        ScopedProvider.create(ActivityModule_ItemPresenterFactory.create(builder.activityModule));
    this.baseItemMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), itemPresenterProvider);
    // AbilityItemActivity is filled from itemPresenterProvider. A change to the ItemPresenter
    // factory therefore affects this screen.
    this.abilityItemActivityMembersInjector = MembersInjectors.delegatingTo(baseItemMembersInjector);
    this.problemPresenterProvider =
        ScopedProvider.create(ActivityModule_ProblemPresenterFactory.create(builder.activityModule));
    this.baseProblemMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), problemPresenterProvider);
    this.problemActivityMembersInjector = MembersInjectors.delegatingTo(baseProblemMembersInjector);
    this.problemDescPresenterProvider =
        ScopedProvider.create(
            ActivityModule_ProblemDescPresenterFactory.create(builder.activityModule));
    this.baseProblemDescMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), problemDescPresenterProvider);
    this.problemDescActivityMembersInjector =
        MembersInjectors.delegatingTo(baseProblemDescMembersInjector);
    this.setPresenterProvider =
        ScopedProvider.create(ActivityModule_SetPresenterFactory.create(builder.activityModule));
    this.baseSetMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), setPresenterProvider);
    this.setActivityMembersInjector = MembersInjectors.delegatingTo(baseSetMembersInjector);
    this.alterPasswordPresenterProvider =
        ScopedProvider.create(
            ActivityModule_AlterPasswordPresenterFactory.create(builder.activityModule));
    this.baseAlterPasswordMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterPasswordPresenterProvider);
    this.alterPasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(baseAlterPasswordMembersInjector);
    this.aboutPresenterProvider =
        ScopedProvider.create(ActivityModule_AboutPresenterFactory.create(builder.activityModule));
    this.baseAboutMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), aboutPresenterProvider);
    this.aboutActivityMembersInjector = MembersInjectors.delegatingTo(baseAboutMembersInjector);
    this.feedbackPresenterProvider =
        ScopedProvider.create(
            ActivityModule_FeedbackPresenterFactory.create(builder.activityModule));
    this.baseFeedbackMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), feedbackPresenterProvider);
    this.feedbackActivityMembersInjector =
        MembersInjectors.delegatingTo(baseFeedbackMembersInjector);
    this.commentPresenterProvider =
        ScopedProvider.create(ActivityModule_CommentPresenterFactory.create(builder.activityModule));
    this.baseCommentMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), commentPresenterProvider);
    this.commentActivityMembersInjector = MembersInjectors.delegatingTo(baseCommentMembersInjector);
    this.wrongBookDetailPresenterProvider =
        ScopedProvider.create(
            ActivityModule_WrongBookDetailPresenterFactory.create(builder.activityModule));
    this.baseWrongBookDetailMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), wrongBookDetailPresenterProvider);
    this.wrongBookDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseWrongBookDetailMembersInjector);
    this.wrongParsingPresenterProvider =
        ScopedProvider.create(
            ActivityModule_WrongParsingPresenterFactory.create(builder.activityModule));
    this.baseWrongParsingMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), wrongParsingPresenterProvider);
    this.wrongParsingActivityMembersInjector =
        MembersInjectors.delegatingTo(baseWrongParsingMembersInjector);
    this.knowledgeMapPresenterProvider =
        ScopedProvider.create(
            ActivityModule_KnowledgeMapPresenterFactory.create(builder.activityModule));
    this.baseKnowledgeMapMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), knowledgeMapPresenterProvider);
    this.knowledgeMapActivityMembersInjector =
        MembersInjectors.delegatingTo(baseKnowledgeMapMembersInjector);
    this.selfStudyPresenterProvider =
        ScopedProvider.create(
            ActivityModule_SelfStudyPresenterFactory.create(builder.activityModule));
    this.baseSelfStudyMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), selfStudyPresenterProvider);
    this.selfStudyActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSelfStudyMembersInjector);
    // ReportZ, ReportX and, in initialize1, ReportC each get their own scoped presenter provider,
    // so the report screens do not share a presenter instance.
    this.reportZPresenterProvider =
        ScopedProvider.create(ActivityModule_ReportZPresenterFactory.create(builder.activityModule));
    this.baseReportZMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), reportZPresenterProvider);
    this.reportZActivityMembersInjector =
        MembersInjectors.delegatingTo(baseReportZMembersInjector);
    this.reportXPresenterProvider =
        ScopedProvider.create(ActivityModule_ReportXPresenterFactory.create(builder.activityModule));
    this.baseReportXMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), reportXPresenterProvider);
    this.reportXActivityMembersInjector =
        MembersInjectors.delegatingTo(baseReportXMembersInjector);
    // Only the Login provider is set here. Its two injectors are created at the top of
    // initialize1, which depends on this assignment having already run.
    this.loginPresenterProvider =
        ScopedProvider.create(ActivityModule_LoginPresenterFactory.create(builder.activityModule));
  }

  /**
   * Continues the per-screen wiring for Login through DoProblem with the same
   * builder.activityModule. It reuses fields assigned in initialize, so it is valid only after
   * initialize has completed on this instance.
   */
  private void initialize1(final Builder builder) {
    // Reads loginPresenterProvider from initialize. If initialize1 ran first, this injector would
    // be built around a null provider.
    this.baseLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseLoginMembersInjector);
    // LoginSms and LoginPwd each get their own presenter provider, distinct from LoginActivity's,
    // so state on one login presenter is not seen by the others.
    this.loginSmsPresenterProvider =
        ScopedProvider.create(ActivityModule_LoginSmsPresenterFactory.create(builder.activityModule));
    this.baseLoginSmsMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginSmsPresenterProvider);
    this.loginSmsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseLoginSmsMembersInjector);
    this.loginPwdPresenterProvider =
        ScopedProvider.create(ActivityModule_LoginPwdPresenterFactory.create(builder.activityModule));
    this.baseLoginPwdMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPwdPresenterProvider);
    this.loginPwdActivityMembersInjector =
        MembersInjectors.delegatingTo(baseLoginPwdMembersInjector);
    this.atlasPresenterProvider =
        ScopedProvider.create(ActivityModule_AtlasPresenterFactory.create(builder.activityModule));
    this.baseAtlasMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), atlasPresenterProvider);
    this.atlasActivityMembersInjector = MembersInjectors.delegatingTo(baseAtlasMembersInjector);
    this.reportCPresenterProvider =
        ScopedProvider.create(ActivityModule_ReportCPresenterFactory.create(builder.activityModule));
    this.baseReportCMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), reportCPresenterProvider);
    this.reportCActivityMembersInjector =
        MembersInjectors.delegatingTo(baseReportCMembersInjector);
    this.doExercisesPresenterProvider =
        ScopedProvider.create(
            ActivityModule_DoExercisesPresenterFactory.create(builder.activityModule));
    this.baseDoExercisesMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), doExercisesPresenterProvider);
    this.doExercisesActivityMembersInjector =
        MembersInjectors.delegatingTo(baseDoExercisesMembersInjector);
    // GradeTwoActivity reuses the Grade base injector and, through it, the cached GradePresenter.
    // Within one component, GradeActivity and GradeTwoActivity receive the very same presenter
    // object, so state left on it by one screen is visible to the other. Giving GradeTwo its own
    // presenter would take a separate scoped provider and base injector like the pairs above.
    this.gradeTwoActivityMembersInjector = MembersInjectors.delegatingTo(baseGradeMembersInjector);
    // DoProblem is wired after the GradeTwo line, but the order between screens is free. Only the
    // order of the three steps within a screen matters.
    this.doProblemPresenterProvider =
        ScopedProvider.create(
            ActivityModule_DoProblemPresenterFactory.create(builder.activityModule));
    this.baseDoProblemMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), doProblemPresenterProvider);
    this.doProblemActivityMembersInjector =
        MembersInjectors.delegatingTo(baseDoProblemMembersInjector);
  }

  /**
   * Returns the module-provided Activity through the scoped provider. Every call on one component
   * yields the same object, while another component instance keeps its own cache.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every inject overload works the same way: it hands the activity to its field injector, which
   * sets the BaseActivity members from that screen's scoped presenter provider. The first call for
   * a screen creates the presenter, and later calls, even with a new activity instance, get the
   * same presenter from this component.
   */
  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  /**
   * Injecting the same HomeActivity twice assigns the already cached presenter again; it does not
   * construct a fresh one.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(RankActivity rankActivity) {
    rankActivityMembersInjector.injectMembers(rankActivity);
  }

  @Override
  public void inject(PersonalInfoActivity personalInfoActivity) {
    personalInfoActivityMembersInjector.injectMembers(personalInfoActivity);
  }

  @Override
  public void inject(SourceSelectActivity sourceSelectActivity) {
    sourceSelectActivityMembersInjector.injectMembers(sourceSelectActivity);
  }

  @Override
  public void inject(AlterNicknameActivity alterNicknameActivity) {
    alterNicknameActivityMembersInjector.injectMembers(alterNicknameActivity);
  }

  @Override
  public void inject(SourceTestActivity sourceTestActivity) {
    sourceTestActivityMembersInjector.injectMembers(sourceTestActivity);
  }

  @Override
  public void inject(SectionActivity sectionActivity) {
    sectionActivityMembersInjector.injectMembers(sectionActivity);
  }

  @Override
  public void inject(SchoolActivity schoolActivity) {
    schoolActivityMembersInjector.injectMembers(schoolActivity);
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    messageCenterActivityMembersInjector.injectMembers(messageCenterActivity);
  }

  @Override
  public void inject(NotifySubjectActivity notifySubjectActivity) {
    notifySubjectActivityMembersInjector.injectMembers(notifySubjectActivity);
  }

  /**
   * Shares its presenter with inject(GradeTwoActivity) further down. Whichever of the two screens
   * is injected first triggers creation of the GradePresenter.
   */
  @Override
  public void inject(GradeActivity gradeActivity) {
    gradeActivityMembersInjector.injectMembers(gradeActivity);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  @Override
  public void inject(QuestionActivity questionActivity) {
    questionActivityMembersInjector.injectMembers(questionActivity);
  }

  @Override
  public void inject(AbilityActivity abilityActivity) {
    abilityActivityMembersInjector.injectMembers(abilityActivity);
  }

  /**
   * Fills the presenter from itemPresenterProvider, so an AbilityItemActivity receives an
   * ItemPresenter rather than the AbilityPresenter used by AbilityActivity.
   */
  @Override
  public void inject(AbilityItemActivity abilityItemActivity) {
    abilityItemActivityMembersInjector.injectMembers(abilityItemActivity);
  }

  @Override
  public void inject(ProblemActivity problemActivity) {
    problemActivityMembersInjector.injectMembers(problemActivity);
  }

  @Override
  public void inject(ProblemDescActivity problemDescActivity) {
    problemDescActivityMembersInjector.injectMembers(problemDescActivity);
  }

  @Override
  public void inject(SetActivity setActivity) {
    setActivityMembersInjector.injectMembers(setActivity);
  }

  @Override
  public void inject(AlterPasswordActivity alterPasswordActivity) {
    alterPasswordActivityMembersInjector.injectMembers(alterPasswordActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(WrongBookDetailActivity wrongBookDetailActivity) {
    wrongBookDetailActivityMembersInjector.injectMembers(wrongBookDetailActivity);
  }

  @Override
  public void inject(WrongParsingActivity wrongParsingActivity) {
    wrongParsingActivityMembersInjector.injectMembers(wrongParsingActivity);
  }

  @Override
  public void inject(KnowledgeMapActivity knowledgeMapActivity) {
    knowledgeMapActivityMembersInjector.injectMembers(knowledgeMapActivity);
  }

  @Override
  public void inject(SelfStudyActivity selfStudyActivity) {
    selfStudyActivityMembersInjector.injectMembers(selfStudyActivity);
  }

  @Override
  public void inject(ReportZActivity reportZActivity) {
    reportZActivityMembersInjector.injectMembers(reportZActivity);
  }

  @Override
  public void inject(ReportXActivity reportXActivity) {
    reportXActivityMembersInjector.injectMembers(reportXActivity);
  }

  /**
   * LoginActivity is filled through baseLoginMembersInjector, which initialize1 builds from the
   * provider assigned at the end of initialize.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(LoginSmsActivity loginSmsActivity) {
    loginSmsActivityMembersInjector.injectMembers(loginSmsActivity);
  }

  @Override
  public void inject(LoginPwdActivity loginPwdActivity) {
    loginPwdActivityMembersInjector.injectMembers(loginPwdActivity);
  }

  @Override
  public void inject(AtlasActivity atlasActivity) {
    atlasActivityMembersInjector.injectMembers(atlasActivity);
  }

  @Override
  public void inject(ReportCActivity reportCActivity) {
    reportCActivityMembersInjector.injectMembers(reportCActivity);
  }

  @Override
  public void inject(DoExercisesActivity doExercisesActivity) {
    doExercisesActivityMembersInjector.injectMembers(doExercisesActivity);
  }

  /**
   * Goes through the Grade injector. The GradeTwoActivity receives the GradePresenter already
   * cached for GradeActivity if that screen was injected first; otherwise this call creates it for
   * both.
   */
  @Override
  public void inject(GradeTwoActivity gradeTwoActivity) {
    gradeTwoActivityMembersInjector.injectMembers(gradeTwoActivity);
  }

  /**
   * Overloads are chosen at compile time by the static type of the argument. A caller holding a
   * DoProblemActivity typed as another type cannot reach this method.
   */
  @Override
  public void inject(DoProblemActivity doProblemActivity) {
    doProblemActivityMembersInjector.injectMembers(doProblemActivity);
  }

  /**
   * Collects the two dependencies that build() demands. Each setter rejects null immediately, and
   * build() rejects a dependency that was never set.
   */
  public static final class Builder {
    /**
     * Passed to every ActivityModule factory in initialize and initialize1, so the Activity and
     * all presenters come from this one instance.
     */
    private ActivityModule activityModule;
    /**
     * Required by build() alongside activityModule; build() fails if it was never set.
     */
    private AppComponent appComponent;

    /**
     * Private, so callers must go through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Fails with IllegalStateException, naming the missing field, before any wiring starts. Each
     * successful call returns a new component with its own providers and caches, so calling
     * build() twice yields two independent sets of scoped presenters.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Throws NullPointerException on null right away rather than leaving the error to build().
     * Calling it again replaces the earlier module, and it returns this builder for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same contract as activityModule(...): it rejects null at once, the last call wins, and it
     * returns this builder so the calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
