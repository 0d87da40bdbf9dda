/*
 * Declares the activity-scoped Dagger graph. ActivityModule supplies the bindings, and
 * AppComponent is a dependency that offers none. A component instance is built for an activity,
 * exposes that activity through getActivity, and shares any @ActivityScope object only within that
 * one instance. Each inject overload fills the injected members of one concrete activity type.
 */
package com.spark.qyt.spark_qyt.di.component;

import android.app.Activity;

import com.spark.qyt.spark_qyt.di.ActivityScope;
import com.spark.qyt.spark_qyt.di.module.ActivityModule;
import com.spark.qyt.spark_qyt.ui.ability.AbilityActivity;
import com.spark.qyt.spark_qyt.ui.abilityitem.AbilityItemActivity;
import com.spark.qyt.spark_qyt.ui.about.AboutActivity;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknameActivity;
import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordActivity;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasActivity;
import com.spark.qyt.spark_qyt.ui.collection.CollectionActivity;
import com.spark.qyt.spark_qyt.ui.comment.CommentActivity;
import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemActivity;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdActivity;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsActivity;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterActivity;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivity;
import com.spark.qyt.spark_qyt.ui.problem.ProblemActivity;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescActivity;
import com.spark.qyt.spark_qyt.ui.quesstionscollection.QuestionActivity;
import com.spark.qyt.spark_qyt.ui.rank.RankActivity;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCActivity;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.section.SectionActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeTwoActivity;
import com.spark.qyt.spark_qyt.ui.shool.SchoolActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectActivity;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;
import com.spark.qyt.spark_qyt.ui.welcome.WelcomeActivity;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;

import dagger.Component;

/**
 * Activity-level component: one presenter per activity from ActivityModule. Its implementation,
 * DaggerActivityComponent, is checked in (no annotation processor runs).
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity bound by ActivityModule, so code holding the component can reach its
     * activity without keeping a separate reference.
     */
    Activity getActivity();

    /**
     * Overloads are chosen by the argument's static type, so call inject with the concrete
     * activity type. Passing it through a base-class reference picks no overload and does not
     * compile.
     */
    void inject(WelcomeActivity welcomeActivity);

    void inject(HomeActivity homeActivity);

    void inject(RankActivity rankActivity);

    void inject(PersonalInfoActivity personalInfoActivity);

    void inject(SourceSelectActivity sourceSelectActivity);

    void inject(AlterNicknameActivity alterNicknameActivity);

    void inject(SourceTestActivity sourceTestActivity);

    void inject(SectionActivity sectionActivity);

    void inject(SchoolActivity schoolActivity);

    void inject(MessageCenterActivity messageCenterActivity);

    void inject(NotifySubjectActivity notifySubjectActivity);

    void inject(GradeActivity gradeActivity);

    void inject(CollectionActivity collectionActivity);

    void inject(QuestionActivity questionActivity);

    void inject(AbilityActivity abilityActivity);

    void inject(AbilityItemActivity abilityItemActivity);

    /**
     * Each new screen needs its own overload here, a presenter binding in ActivityModule, and
     * matching hand-written wiring in the checked-in implementation, since nothing regenerates it.
     */
    void inject(ProblemActivity problemActivity);

    void inject(ProblemDescActivity problemDescActivity);

    void inject(SetActivity setActivity);

    void inject(AlterPasswordActivity alterPasswordActivity);

    void inject(AboutActivity aboutActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(CommentActivity commentActivity);

    void inject(WrongBookDetailActivity wrongBookDetailActivity);

    void inject(WrongParsingActivity wrongParsingActivity);

    void inject(KnowledgeMapActivity knowledgeMapActivity);

    void inject(SelfStudyActivity selfStudyActivity);

    void inject(ReportZActivity reportZActivity);

    void inject(ReportXActivity reportXActivity);

    void inject(LoginActivity loginActivity);

    void inject(LoginSmsActivity loginSmsActivity);

    void inject(LoginPwdActivity loginPwdActivity);

    void inject(AtlasActivity atlasActivity);

    void inject(ReportCActivity reportCActivity);

    void inject(DoExercisesActivity doExercisesActivity);

    /**
     * GradeTwoActivity has its own overload even beside GradeActivity, because Dagger matches the
     * exact declared parameter type and never uses a sibling's method.
     */
    void inject(GradeTwoActivity gradeTwoActivity);

    void inject(DoProblemActivity doProblemActivity);
}
