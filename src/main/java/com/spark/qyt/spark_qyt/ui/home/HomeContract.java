package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.bean.ExerciseBean;
import com.spark.qyt.spark_qyt.bean.VersionCode;

import java.util.List;

/**
 * MVP contract of the main screen (HomeActivity) and of its home tab (HomeFragment).
 */
public class HomeContract {

    interface HomeView extends BaseView {
        /**
         * Receives the latest version info from the server.
         */
        void versionCode(VersionCode versionCode);
    }

    interface HomePresenter extends BasePresenter<HomeView> {
        void getVersionCode();
    }

    interface HomeFragmentView extends BaseView {
        /**
         * Banner image urls, in the order of the banner list.
         */
        void bannerData(List<String> totalList);

        /**
         * The chosen subjects to show in the grid.
         */
        void courseData(List<CourseBean> totalList);

        void exerciseData(ExerciseBean exerciseBean);

        /**
         * Id of the banner the user tapped.
         */
        void bannerOnClick(String id);
    }

    interface HomeFragmentPresenter {
        void getBannerData();

        void getCourseData();

        void getExercise();

        void bannerClick(int item);
    }
}
