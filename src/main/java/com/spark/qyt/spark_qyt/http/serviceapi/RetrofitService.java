/*
 * Declares the client side of the app's HTTP API as a Retrofit service interface: Retrofit builds
 * an implementation at runtime, and each method turns its arguments into one request against the
 * base URL that the Retrofit instance was configured with. Nearly every method takes the
 * Authorization header value as an argument, so callers must supply the token or client id on each
 * call, and nothing here stores it. @Path arguments fill the {placeholders} in the relative path,
 * @Query arguments are appended to the query string, and @Body objects are serialized by the
 * registered converter. Methods returning Call do nothing until the caller runs execute() or
 * enqueue(), while methods returning rx Observable send the request when subscribed and need an
 * RxJava 1 call adapter on the Retrofit instance.
 */
package com.spark.qyt.spark_qyt.http.serviceapi;

import com.spark.qyt.spark_qyt.bean.AboutUsBean;
import com.spark.qyt.spark_qyt.bean.AnalysisBean;
import com.spark.qyt.spark_qyt.bean.AtlasBean;
import com.spark.qyt.spark_qyt.bean.BannerBean;
import com.spark.qyt.spark_qyt.bean.BookListBean;
import com.spark.qyt.spark_qyt.bean.ChaptersBean;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.bean.DoProblemCodeBean;
import com.spark.qyt.spark_qyt.bean.ErrorQuestion;
import com.spark.qyt.spark_qyt.bean.ExerciseBean;
import com.spark.qyt.spark_qyt.bean.GradeResponseBean;
import com.spark.qyt.spark_qyt.bean.LoginRequestBean;
import com.spark.qyt.spark_qyt.bean.LoginResponseBean;
import com.spark.qyt.spark_qyt.bean.MailRequestBean;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.bean.MidSaveRequest;
import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.bean.NextTestBean;
import com.spark.qyt.spark_qyt.bean.OssBean;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.bean.PasswordBean;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.RanksBean;
import com.spark.qyt.spark_qyt.bean.RegisterBean;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.SaveBookVersionBean;
import com.spark.qyt.spark_qyt.bean.SelfStudyBean;
import com.spark.qyt.spark_qyt.bean.SendCodeBean;
import com.spark.qyt.spark_qyt.bean.ShareBean;
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;
import com.spark.qyt.spark_qyt.bean.SuggestBean;
import com.spark.qyt.spark_qyt.bean.TestPaperDetailsBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.bean.VersionBean;
import com.spark.qyt.spark_qyt.bean.VersionCode;
import com.spark.qyt.spark_qyt.bean.WrongBookCatalogsBean;
import com.spark.qyt.spark_qyt.bean.WrongBookListBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareResponseBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RetrofitService {
    //存储教材版本信息
    @POST("gradation/subject_version")
    Call<ResponseBody> saveBookVersion(@Header("Authorization") String token, @Body SaveBookVersionBean saveBookVersionBean);

    //获取版本升级信息
    @GET("version")
    Call<VersionBean> checkUpgrade(@Header("Authorization") String token);

    //用户登录接口
    @POST("users/login")
    Observable<LoginResponseBean> login(@Header("Authorization") String clientId,
                                        @Body LoginRequestBean loginRequestBean);

    //发送邮件接口
    @POST("fragment/email")
    Call<ResponseBody> sendMail(@Header("Authorization") String token, @Body MailRequestBean mailRequestBean);

    //意见反馈接口
    @POST("fragment/suggest")
    Call<ResponseBody> suggest(@Header("Authorization") String token, @Body SuggestBean suggestBean);

    //关于我们接口
    @GET("fragment/about_us")
    Observable<AboutUsBean> aboutUs(@Header("Authorization") String token);

    //轮播图接口
    @GET("fragment/banners")
    Observable<List<BannerBean>> getBanners(@Header("Authorization") String token);

    //个人信息接口
    @GET("users/info")
    Observable<UserDetailBean> getUserInfo(@Header("Authorization") String token);

    //排行榜接口
    @GET("fragment/ranks")
    Observable<RanksBean> getRanks(@Header("Authorization") String token, @Query("type") String type);

    //按章节获取试卷列表
    @GET("papers")
    Observable<List<PaperBean>> getDetailPaperList(@Header("Authorization") String token, @Query("type") String type,
                                                   @Query("chapterId") String chapterId);

    //按章节获取试卷列表(原始响应)
    @GET("papers")
    Call<ResponseBody> getDetailPaperList1(@Header("Authorization") String token, @Query("type") String type,
                                           @Query("chapterId") String chapterId);

    //按教材版本获取试卷列表
    @GET("papers")
    Observable<List<PaperBean>> getPaperList(@Header("Authorization") String token, @Query("type") String type,
                                             @Query("subjectVersionId") String subjectVersionId);

    //当日练习统计接口
    @GET("users/cur_date_exercise_sum")
    Observable<ExerciseBean> getExercise(@Header("Authorization") String token);

    //获取试卷信息
    @GET("papers/{paperId}")
    Observable<TestPaperDetailsBean> getTestPaperDetails(@Header("Authorization") String token, @Path("paperId") String paperId);

    //获取常见问题列表
    @GET("common_questions")
    Call<ProblemBean> getProblems(@Header("Authorization") String token, @Query("start") int start);

    //发送短信
    @POST("sms")
    Call<ResponseBody> sendSmsCode(@Header("Authorization") String authorization, @Body SendCodeBean smsObj);

    //判断验证码是否正确
    @GET("sms/{phone}/{type}/{code}")
    Call<ResponseBody> isCodeRight(@Header("Authorization") String authorization,
                                   @Path("phone") String phone,
                                   @Path("type") String type,
                                   @Path("code") String code);

    //注册
    @POST("users")
    Call<ResponseBody> register(@Header("Authorization") String authorization, @Body RegisterBean registerReq);

    //用户是否存在
    @GET("users/exist")
    Call<ResponseBody> isResister(@Header("Authorization") String authorization,
                                  @Query("phone") String phone);

    //收藏题目
    @POST("collection/{questionId}")
    Call<ResponseBody> collection(@Header("Authorization") String authorization,
                                  @Path("questionId") String questionId);

    //取消收藏题目
    @DELETE("collection/{questionId}")
    Call<ResponseBody> unCollection(@Header("Authorization") String authorization,
                                    @Path("questionId") String questionId);

    //获取收藏的科目
    @GET("collection/subjects")
    Call<List<SubjectBean>> getCollections(@Header("Authorization") String authorization);

    //收藏下的用户标注题目列表
    @GET("collection/questions")
    Call<QuestionWraaper> getQuestions(@Header("Authorization") String authorization,
                                       @Query("subjectId") String subjectId);

    //修改用户信息
    @PUT("users")
    Call<ResponseBody> updateUser(@Header("Authorization") String authorization,
                                  @Body PersonalModel requestBean);

    //获取常见问题详情
    @GET("common_questions/{common_question_id}")
    Call<ProblemBean.Problem> problemDetail(@Header("Authorization") String authorization,
                                            @Path("common_question_id") String id);

    //问题变为已解决
    @POST("common_questions/{common_question_id}/solve")
    Call<ResponseBody> problemSolved(@Header("Authorization") String authorization,
                                     @Path("common_question_id") String id);

    //修改密码
    @PUT("users/changePwd")
    Call<ResponseBody> changePwd(@Header("Authorization") String token, @Body PasswordBean request);

    //自学题目推荐
    @GET("knowledge_map/suggest")
    Call<SelfStudyBean> getSuggest(@Header("Authorization") String authorization,
                                   @Query("chapterId") String chapterId);

    //获取在线作答试题信息
    @GET("questions/{questionId}")
    Observable<SubjectDetailsBean> getSubjectDetails(@Header("Authorization") String token, @Path("questionId") String questionId);

    //获取消息列表
    @GET("messages")
    Call<MessageBean> getMessage(@Header("Authorization") String token,
                                 @Query("start") String start, @Query("type") String type);

    //删除一条消息
    @DELETE("messages/{messagesId}")
    Call<ResponseBody> deleteMessage(@Header("Authorization") String token, @Path("messagesId") String id);

    //报错
    @POST("analysis/error")
    Call<ResponseBody> error(@Header("Authorization") String token, @Body ErrorQuestion errorQuestion);

    //获取报告中单题解析
    @GET("analysis/questions/{questionId}")
    Call<ResponseBody> getAanlysisDetail(@Header("Authorization") String authorization,
                                         @Path("questionId") String questionId,
                                         @Query("type") String type,
                                         @Query("reportId") String reportId);

    //获取阿里上传凭证
    @GET("oss/sign")
    Call<OssBean> getOssInfo(@Header("Authorization") String authorization);

    //获取科目能力分析页面
    @GET("webview/ability/{subjectId}")
    Call<String> getAbility(@Header("Authorization") String authorization,
                            @Path("subjectId") String subjectId);

    //中途退出保存答案
    @POST("answer/quit")
    Call<ResponseBody> midSave(@Header("Authorization") String authorization, @Body MidSaveRequest midSaveRequest);

    //交卷
    @POST("answer")
    Call<ReportBean> jiaoJuan(@Header("Authorization") String authorization, @Body TestRequestBean requestBean);

    //下一次作答推荐
    @GET("questions/exerciseRecommend/{exerciseRecommendId}")
    Call<List<NextTestBean>> nextTest(@Header("Authorization") String authorization, @Path("exerciseRecommendId") String exerciseRecommendId);

    //查看作答报告
    @GET("analysis/{reportId}")
    Call<AnalysisBean> getAnalysis(@Header("Authorization") String authorization,
                                   @Path("reportId") String reportId, @Query("type") String type);

    //获取能力分析科目
    @GET("ability/subjects")
    Call<List<SubjectBean>> getAbilities(@Header("Authorization") String authorization);

    //消息详情
    @GET("messages/{messagesId}")
    Call<MessageBean.Message> messageDetail(@Header("Authorization") String authorization,
                                            @Path("messagesId") String messageId);

    //获取练习页面文件
    @GET("static/page/exercises.html")
    Call<ResponseBody> getDownLoadFile(@Header("Authorization") String authorization,
                                       @Query("name") String name);

    //获取教材版本
    @GET("gradation/book_version")
    Observable<BookListBean> getBookList(@Header("Authorization") String clientId,
                                         @Query("subjectId") String subjectId);

    //获取年级
    @GET("gradation/sections")
    Observable<List<GradeResponseBean>> getGrade(@Header("Authorization") String clientId);

    //获取学科
    @GET("gradation/subjects")
    Observable<List<CourseBean>> getCourse(@Header("Authorization") String clientId);

    //获取章节
    @GET("gradation/chapters")
    Observable<List<ChaptersBean>> getChapterList(@Header("Authorization") String clientId,
                                                  @Query("subjectVersionId") String subjectVersionId);

    //获取是否有新消息
    @GET("messages/exist_news_message")
    Call<NewMessageBean> isExistNewMessage(@Header("Authorization") String authorization);

    //获取试卷的作答报告历史
    @GET("papers/{paperId}/history")
    Call<List<ReportBean>> reportHistory(@Header("Authorization") String authorization,
                                         @Path("paperId") String paperId);

    //获取知识图谱列表
    @GET("knowledge_map/chapter_list")
    Observable<List<AtlasBean>> getAtlasList(@Header("Authorization") String clientId,
                                             @Query("subjectVersionId") String subjectVersionId);

    //保存选择科目
    @POST("gradation/subjects/choose")
    Call<ResponseBody> saveSubjects(@Header("Authorization") String clientId, @Body List<String> subjects);

    //获取模板
    @GET
    Call<ResponseBody> downloadTemplate(@Url String url);

    @GET
    Call<ResponseBody> downloadVersion(@Url String url);

    /**
     * Fetches a file at the given URL as an Observable that emits the entire body as one byte[].
     * Nothing can be written out until the full download has arrived, and the whole file sits in
     * memory at once. Retrofit's built-in converters do not produce byte[], so this method only
     * works when a converter factory that does is registered; otherwise invoking it fails with an
     * IllegalArgumentException. As with the other Observable methods, the request starts on
     * subscription, and each new subscription sends it again.
     */
    @GET
    Observable<byte[]> downloadApk(@Url String url);

    //获取最新版本
    @GET("version")
    Call<VersionCode> getVersionCode(@Header("Authorization") String clientId);

    //获取模板信息
    @GET("page_templates")
    Observable<DoProblemCodeBean> getDoProblemsCode(@Header("Authorization") String clientId,
                                                    @Query("type") String type);

    //获取错题分析目录
    @GET("wrong_book/catalogs")
    Observable<WrongBookCatalogsBean> getWrongBookCatalogs(@Header("Authorization") String clientId,
                                                           @Query("subjectVersionId") String subjectVersionId);

    //获取错题本列表
    @GET("wrong_book/subject_list")
    Observable<List<WrongBookListBean>>  getWrongBookList(@Header("Authorization") String clientId);

    //获取错题列表
    @GET("wrong_book/question_list")
    Call<WrongQuestionListBean> getQuestionList(@Header("Authorization") String clientId,
                                                @Query("chapterId") String chapterId,
                                                @Query("subjectVersionId") String subjectVersionId,
                                                @Query("type") String type,
                                                @Query("paperType") String paperType);

    //获取错题分析分享图片
    @POST("wrong_book/share")
    Call<WrongBookShareResponseBean> getWrongBookShareList(@Header("Authorization") String clientId, @Body ShareBean shareBean);

    //添加错题本
    @POST("wrong_book/{questionId}")
    Call<ResponseBody> addWrongBook(@Header("Authorization") String clientId, @Path("questionId") String questionId);

    //取消错题本
    @DELETE("wrong_book/{questionId}")
    Call<ResponseBody> deleteWrongBook(@Header("Authorization") String clientId, @Path("questionId") String questionId);

    /**
     * Requests the shareable content of one question and hands back the raw body, leaving the
     * caller to parse it. Retrofit substitutes questionId into the path and URL-encodes it, so
     * characters such as / or spaces are escaped rather than changing the path, and a null id
     * throws before any request is sent. Each returned Call can be executed only once; to repeat
     * the request, call the method again or clone() the Call.
     */
    @GET("share/question_content/{questionId}")
    Call<ResponseBody> shareQuestion(@Header("Authorization") String clientId, @Path("questionId") String questionId);

}
