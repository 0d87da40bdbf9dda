/*
 * Groups the answer screens' view and presenter interfaces; all four declare no members, and both
 * views extend BaseView.
 */
package com.spark.qyt.spark_qyt.ui.answerfragment;

import com.spark.qyt.spark_qyt.base.BaseView;

public class SingleChooseContract {

    interface SingleChoosePresenter {


    }

    interface SingleChooseView extends BaseView {


    }

    interface HomeView extends BaseView{

    }

    interface SingleChooseFragmentPresenter{


    }
}
