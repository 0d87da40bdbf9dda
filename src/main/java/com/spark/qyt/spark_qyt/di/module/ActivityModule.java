/*
 * Dagger module that supplies the objects injected into activity-level components. It keeps the
 * Activity handed to its constructor and exposes it as a binding. Every other method builds one
 * presenter with its no-argument constructor, so nothing from the graph, including that activity,
 * is passed into the presenters here. All methods carry @ActivityScope, so a component installing
 * this module must carry the same scope. Dagger then calls each method at most once per component
 * instance and reuses the result for later injections.
 */
package com.spark.qyt.spark_qyt.di.module;

import android.app.Activity;

import com.spark.qyt.spark_qyt.di.ActivityScope;
import com.spark.qyt.spark_qyt.ui.ability.AbilityPresenter;
import com.spark.qyt.spark_qyt.ui.abilityitem.ItemPresenter;
import com.spark.qyt.spark_qyt.ui.about.AboutPresenter;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknamePresenter;
import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordPresenter;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasPresenter;
import com.spark.qyt.spark_qyt.ui.collection.CollectionPresenter;
import com.spark.qyt.spark_qyt.ui.comment.CommentPresenter;
import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemPresenter;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesPresenter;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackPresenter;
import com.spark.qyt.spark_qyt.ui.home.HomePresenter;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapPresenter;
import com.spark.qyt.spark_qyt.ui.login.LoginPresenter;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdPresenter;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsPresenter;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterPresenter;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectPresenter;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoPresenter;
import com.spark.qyt.spark_qyt.ui.problem.ProblemPresenter;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescPresenter;
import com.spark.qyt.spark_qyt.ui.quesstionscollection.QuestionPresenter;
import com.spark.qyt.spark_qyt.ui.rank.RankPresenter;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCPresenter;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXPresenter;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZPresenter;
import com.spark.qyt.spark_qyt.ui.section.SectionPresenter;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyPresenter;
import com.spark.qyt.spark_qyt.ui.setgrade.GradePresenter;
import com.spark.qyt.spark_qyt.ui.shool.SchoolPresenter;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestPresenter;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectPresenter;
import com.spark.qyt.spark_qyt.ui.systemset.SetPresenter;
import com.spark.qyt.spark_qyt.ui.welcome.WelcomePresenter;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailPresenter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingPresenter;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    /**
     * Set once by the constructor and read only by provideActivity.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the same stored object on every call, so the scope adds nothing here beyond caching
     * the first result.
     */
    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    /**
     * Like the providers below it, this builds a fresh presenter per call. Because of the scope,
     * two injection sites in one activity component receive the same instance, while a new
     * component gets a new one.
     */
    @ActivityScope
    @Provides
    public WelcomePresenter welcomePresenter() {
        return new WelcomePresenter();
    }

    /**
     * Distinct from HomeFragmentPresenter, which FragmentModule provides under the fragment scope;
     * the two are separate bindings with separate instances.
     */
    @ActivityScope
    @Provides
    public HomePresenter homePresenter(){ return new HomePresenter();}

    @ActivityScope
    @Provides
    public PersonalInfoPresenter personalInfoPresenter(){
        return new PersonalInfoPresenter();
    }

    @ActivityScope
    @Provides
    public AlterNicknamePresenter alterNicknamePresenter(){
        return new AlterNicknamePresenter();
    }
    @ActivityScope
    @Provides
    public RankPresenter rankPresenter(){
        return new RankPresenter();
    }

    @ActivityScope
    @Provides
    public SchoolPresenter schoolPresenter(){
        return new SchoolPresenter();
    }

    @ActivityScope
    @Provides
    public MessageCenterPresenter messageCenterPresenter(){
        return new MessageCenterPresenter();
    }

    @ActivityScope
    @Provides
    public NotifySubjectPresenter notifySubjectPresenter(){
        return new NotifySubjectPresenter();
    }

    @ActivityScope
    @Provides
    public GradePresenter gradePresenter(){
        return new GradePresenter();
    }

    @ActivityScope
    @Provides
    public CollectionPresenter collectionPresenter(){
        return new CollectionPresenter();
    }

    @ActivityScope
    @Provides
    public QuestionPresenter questionPresenter(){ return new QuestionPresenter();}

    @ActivityScope
    @Provides
    public AbilityPresenter abilityPresenter(){
        return new AbilityPresenter();
    }

    @ActivityScope
    @Provides
    public ItemPresenter itemPresenter(){
        return new ItemPresenter();
    }

    @ActivityScope
    @Provides
    public ProblemPresenter problemPresenter(){ return new ProblemPresenter();}

    @ActivityScope
    @Provides
    public ProblemDescPresenter problemDescPresenter(){return new ProblemDescPresenter();}

    @ActivityScope
    @Provides
    public SetPresenter setPresenter(){return new SetPresenter();}

    @ActivityScope
    @Provides
    public AlterPasswordPresenter alterPasswordPresenter(){return new AlterPasswordPresenter();}

    @ActivityScope
    @Provides
    public AboutPresenter aboutPresenter(){ return new AboutPresenter();}

    @ActivityScope
    @Provides
    public FeedbackPresenter feedbackPresenter(){ return new FeedbackPresenter();}

    @ActivityScope
    @Provides
    public CommentPresenter commentPresenter(){ return new CommentPresenter();}

    @ActivityScope
    @Provides
    public SourceSelectPresenter sourceSelectPresenter(){return new SourceSelectPresenter();}

    @ActivityScope
    @Provides
    public SourceTestPresenter sourceTestPresenter(){return new SourceTestPresenter();}

    @ActivityScope
    @Provides
    public SectionPresenter sectionPresenter(){return new SectionPresenter();}

    @ActivityScope
    @Provides
    public WrongBookDetailPresenter wrongBookDetailPresenter(){return new WrongBookDetailPresenter();}

    @ActivityScope
    @Provides
    public KnowledgeMapPresenter knowledgeMapPresenter(){return new KnowledgeMapPresenter();}

    @ActivityScope
    @Provides
    public SelfStudyPresenter selfStudyPresenter(){return new SelfStudyPresenter();}

    /**
     * ReportZPresenter, ReportXPresenter and ReportCPresenter are independent bindings.
     * ReportPresenter, from the same reportz package, is bound only in FragmentModule.
     */
    @ActivityScope
    @Provides
    public ReportZPresenter reportZPresenter(){return new ReportZPresenter();}

    @ActivityScope
    @Provides
    public ReportXPresenter reportXPresenter(){return new ReportXPresenter();}

    /**
     * The three login presenters are separate types, each scoped and created independently of the
     * others.
     */
    @ActivityScope
    @Provides
    public LoginPresenter loginPresenter(){ return new LoginPresenter();}

    @ActivityScope
    @Provides
    public LoginSmsPresenter loginSmsPresenter(){ return new LoginSmsPresenter();}

    @ActivityScope
    @Provides
    public LoginPwdPresenter loginPwdPresenter(){ return new LoginPwdPresenter();}

    @ActivityScope
    @Provides
    public AtlasPresenter atlasPresenter(){ return new AtlasPresenter();}

    /**
     * Activity-level counterpart of ParsingPresnter, which FragmentModule binds separately under
     * the fragment scope.
     */
    @ActivityScope
    @Provides
    public WrongParsingPresenter wrongParsingPresenter(){ return new WrongParsingPresenter();}

    @ActivityScope
    @Provides
    public ReportCPresenter reportCPresenter(){ return new ReportCPresenter();}

    @ActivityScope
    @Provides
    public DoExercisesPresenter doExercisesPresenter(){ return new DoExercisesPresenter();}

    /**
     * Separate from DoExercisesPresenter above and from ExerciseFragmentPresenter in
     * FragmentModule; each binding keeps its own scoped instance.
     */
    @ActivityScope
    @Provides
    public DoProblemPresenter doProblemPresenter(){ return new DoProblemPresenter();}
}
