/*
 * Fetches the home screen's banners, subjects and today's exercise record through RetrofitUtils
 * and pushes each result to the view. The banner result is kept in bannerList so a later click
 * position can be mapped to a banner id. Subjects pass through dataFormat, which keeps only the
 * chosen ones. If none are chosen, it marks up to the first three as chosen and uploads their ids.
 * Errors from all three fetches go to showError.
 */
package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.BannerBean;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.bean.ExerciseBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * 业务逻辑处理层
 */
public class HomeFragmentPresenter extends IPersenter<HomeContract.HomeFragmentView> implements HomeContract.HomeFragmentPresenter{
    /**
     * Set on each banner result; bannerClick indexes it with the clicked position, so it must stay
     * in the same order as the URL list sent to the view.
     */
    private List<BannerBean> bannerList;

    /**
     * Reused across calls and cleared at the start of dataFormat; holds the ids that saveSubjects
     * uploads.
     */
    List<String> subjectIds = new ArrayList<>();

    /**
     * 获取首页的轮播消息数据
     */
    @Override
    public void getBannerData() {
          getHttpBannerData();
    }

    /**
     * Reused across calls and handed to the view, which copies its items into its own list.
     */
    List<CourseBean> dataList = new ArrayList<>();

    /**
     * 获取首页科目数据
     */
    @Override
    public void getCourseData() {
         getHttpCourseData();
    }

    @Override
    public void getExercise() {
        getHttpExercise();
    }

    /**
     * 轮播图的点击
     */
    @Override
    public void bannerClick(int item) {
        mView.bannerOnClick(bannerList.get(item).getId());
    }

    /**
     * 网络获取轮播消息图片数据
     */
    public void getHttpBannerData(){
        RetrofitUtils.getInstance().doHttpBase(new BannersModel(new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<BannerBean> bannerBeen) {
                // Stored before formatting, so the id list and the URL list come from the same
                // response in the same order.
                bannerList=bannerBeen;
                dataFormatBanner(bannerBeen);
            }
        }));
    }

    /**
     * 网络获取科目数据
     */
    public void getHttpCourseData(){
        RetrofitUtils.getInstance().doHttpBase(new CourseModel(new Subscriber<List<CourseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<CourseBean> courseBeen) {
                dataFormat(courseBeen);
            }
        }));
    }

    /**
     * 网络获取 练习记录
     */
    public void getHttpExercise(){
        RetrofitUtils.getInstance().doHttpBase(new ExerciseModel(new Subscriber<ExerciseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(ExerciseBean exerciseBean) {
                mView.exerciseData(exerciseBean);
            }
        }));
    }

    /**
     * 处理后台传过来的数据
     * 1、后台如果返回的数据没有选中的    取前两条或前三条选中并上传
     * 2、后台如果返回的是有选中的    取选中的几条
     * @param list
     */
    public void dataFormat(List<CourseBean> list){
        dataList.clear();
        //用来上传选中的科目ID
        subjectIds.clear();
        for (int i = 0; i < list.size(); i++) {
            // A subject counts as chosen only when its status is exactly "1".
            if("1".equals(list.get(i).getChooseStatus())){
                dataList.add(list.get(i));
            }
        }
        //判断是否有选中的数据
        if(dataList.size()==0){//当数据为0的时候  处理数据  并且上传
            // Fewer than three subjects are all taken: with two, both are marked and uploaded;
            // with none, nothing is added and saveSubjects still runs with an empty list.
            if(list.size()<3){//判断总的科目是否有3条 （取第一条和第二条，不足两条时取全部）
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChooseStatus("1");
                    dataList.add(list.get(i));
                    subjectIds.add(list.get(i).getId());
                }
            }else {//（取前三条）
                // With three or more, only indices 0 to 2 are taken, e.g. five subjects yield the
                // first three. They are also marked "1" on the response objects so they read as
                // chosen.
                list.get(0).setChooseStatus("1");
                list.get(1).setChooseStatus("1");
                list.get(2).setChooseStatus("1");
                dataList.add(list.get(0));
                dataList.add(list.get(1));
                dataList.add(list.get(2));
                subjectIds.add(list.get(0).getId());
                subjectIds.add(list.get(1).getId());
                subjectIds.add(list.get(2).getId());
            }
            //上传服务器
            saveSubjects(subjectIds);
            mView.courseData(dataList);
        }else {//当有数据  直接把数据传给view
            mView.courseData(dataList);
        }
    }


    /**
     * 处理轮播图传过来的集合  并把图片地址放进一个集合
     * @param list
     */
    public void dataFormatBanner(List<BannerBean> list){
        // Its order matches bannerList, which bannerClick relies on.
        List<String> urls=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            urls.add(list.get(i).getImg());
        }
        mView.bannerData(urls);
    }

    /**
     * 上传科目的选择情况
     */
    public void saveSubjects(List<String> sids){
        // Sends the ids with the header from getHeard; both callbacks are empty, so the result is
        // not acted on.
        RetrofitUtils.getInstance().retrofitService.saveSubjects(RetrofitUtils.getHeard(),sids).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
