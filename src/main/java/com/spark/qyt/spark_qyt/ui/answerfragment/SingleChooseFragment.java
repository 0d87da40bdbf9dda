/*
 * One fragment class serves every page of the answering flow and picks its layout and wiring from
 * the "tag" argument: a tag below 4 shows a titled WebView question, 4 a WebView with right and
 * wrong buttons, 5 a layout with no behaviour, and 6 a grid of answers with a submit button. The
 * question pages load a local asset page whose script calls back through the "query" bridge, which
 * updates the host DoProblemActivity's solution list at index tag - 1 and reports to
 * CallBackValue. The submit page shows that same list and passes grid taps to ItemValue. The tag
 * is read only in getLayoutId, so that must run before initView and initEventAndData.
 */
package com.spark.qyt.spark_qyt.ui.answerfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.ui.answerfragment.adapter.SingleChooseGridAdapter;
import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemActivity;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.utils.FileUtis;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.widget.CloseSelfDialog;

public class SingleChooseFragment extends BaseFragment<SingleChoosePresenter> implements SingleChooseContract.SingleChooseView {


    /**
     * Set in onAttach and later used to build the grid's layout manager.
     */
    private Context mContext;
    private TextView tvSubmit;

    /**
     * This class only writes the flag, resetting it to false in onPause.
     */
    public boolean isClick = false;
    /**
     * Only the tag 4 page binds wv and only tag < 4 pages bind wvFirst; on other pages both stay
     * null.
     */
    private WebView wv;
    private WebView wvFirst;
    private TextView tvDaTi;
    private TextView tvTopicFen;
    private RecyclerView rvSubmit;
    /**
     * Exists only on the tag 6 page, which is why notifyData checks the tag first.
     */
    SingleChooseGridAdapter gridAdapter;
    /**
     * Stays 0 when the fragment has no arguments, and 0 still counts as "below 4" and gets the
     * choice layout.
     */
    private int tag;
    /**
     * The cast in onAttach means the host must be a DoProblemActivity, or attaching throws
     * ClassCastException.
     */
    private DoProblemActivity activity;
    /**
     * Compared with the stored "Code" preference in onAttach, so it must be set before attach to
     * take effect.
     */
    public int templateCode = 1;
    private TextView tvTitle;
    private ImageView ivRight;
    private ImageView ivError;
    private RelativeLayout rlRight;
    private RelativeLayout rlError;
    private LinearLayout llZhuguanti;

    /**
     * Receives (1, content) from the page script; it must be set before the page calls test, since
     * it is used without a null check.
     */
    public interface CallBackValue {
        public void SendMessageValue(int strValue, String msg);
    }

    SingleChooseFragment.CallBackValue callBackValue;

    public void setCallBack(SingleChooseFragment.CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }

    /**
     * Receives the tapped grid position, which is also the index into the solution list.
     */
    public interface ItemValue {
        public void setItemClick(int item);
    }

    SingleChooseFragment.ItemValue itemValue;

    public void setItemClick(SingleChooseFragment.ItemValue itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * The bundled asset page that both web views load.
     */
    private String LOCAL_URL = "file:///android_asset/index.html";
    private int tijiao = 1;


    /**
     * The tag goes into the arguments Bundle, so a recreated fragment reads the same tag again in
     * getLayoutId.
     */
    public static SingleChooseFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        SingleChooseFragment singleChooseFragment = new SingleChooseFragment();
        singleChooseFragment.setArguments(args);
        return singleChooseFragment;
    }


    /**
     * Preference file "code" keeps the last template version under the key "Code".
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = (DoProblemActivity) getActivity();
        pref = getActivity().getSharedPreferences("code", Context.MODE_PRIVATE);
        editor = pref.edit();
        // A missing key reads as 0. With templateCode 1 the first attach stores 1 and downloads;
        // on later attaches 1 > 1 is false, so nothing is downloaded.
        int code = pref.getInt("Code", 0);
        // Download the template again when the stored version is older
        if (templateCode > code) {
            editor.putInt("Code", templateCode);
            // commit writes synchronously, so the new version is stored before the download
            // starts.
            editor.commit();
            String urlDownload = context.getString(R.string.text_file_url);
            FileUtis.downLoad(urlDownload);
        }
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Example: tag 2 gives fragment_choose, tag 6 gives activity_submit, and a tag of 7 or more
     * matches no branch and returns -1.
     */
    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) {
            tag = args.getInt("tag");
        }
        int id = -1;
        if (tag < 4) {
            id = R.layout.fragment_choose;
        } else if (tag == 4) {
            id = R.layout.subjective_item;
        } else if (tag == 5) {
            id = R.layout.big_question;
        } else if (tag == 6) {
            id = R.layout.activity_submit;
        }
        return id;
    }

    /**
     * Binds only the views of the current page's layout; the other pages' fields stay null, so
     * every later use is guarded by the same tag checks.
     */
    @Override
    protected void initView() {
        if (tag < 4) {
            Log.i("TAG", "+++++++++++++++++++++++" + "" + "第几个碎片" + "+++++++++++" + tag);
            tvTitle = (TextView) mView.findViewById(R.id.tv_title);
            wvFirst = (WebView) mView.findViewById(R.id.wv_first);
        }
        if (tag == 4) {
            wv = (WebView) mView.findViewById(R.id.wv);
            ivError = (ImageView) mView.findViewById(R.id.iv_error);
            rlError = (RelativeLayout) mView.findViewById(R.id.rl_error);
            ivRight = (ImageView) mView.findViewById(R.id.iv_right);
            rlRight = (RelativeLayout) mView.findViewById(R.id.rl_right);

        }
        if (tag == 5) {
            tvDaTi = (TextView) mView.findViewById(R.id.tv_DaTi);
            tvTopicFen = (TextView) mView.findViewById(R.id.tv_topic_fen);

        }
        if (tag == 6) {
            tvSubmit = (TextView) mView.findViewById(R.id.tv_submit);
            rvSubmit = (RecyclerView) mView.findViewById(R.id.rv_submit);
            // The adapter is built on activity.solution itself rather than a copy, so edits to
            // that list show after notifyData.
            gridAdapter = new SingleChooseGridAdapter(R.layout.recycler_item_submit, activity.solution);
        }
    }

    @Override
    protected void initEventAndData() {
        if (tag < 4) {
            // The tag doubles as the question number in the title.
            tvTitle.setText("第" + tag + "题");
            wvFirst.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = wvFirst.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            // JavaScript must be enabled for the page to reach the "query" bridge; LOAD_NO_CACHE
            // below makes each load read the asset afresh.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setAppCacheEnabled(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Page script calls window.query.test(...) to reach JavaInterface.test.
            wvFirst.addJavascriptInterface(new JavaInterface(), "query");
            // A plain WebViewClient keeps link loads inside this view instead of passing them to
            // another app.
            wvFirst.setWebViewClient(new WebViewClient());
            wvFirst.setWebChromeClient(new WebChromeClient());
            wvFirst.loadUrl(LOCAL_URL);
        }

        if (tag == 4) {
            wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = wv.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setAppCacheEnabled(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wv.addJavascriptInterface(new JavaInterface(), "query");
            wv.setWebViewClient(new WebViewClient());
            wv.setWebChromeClient(new WebChromeClient());
            wv.loadUrl(LOCAL_URL);
            rlError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "我做错了", Toast.LENGTH_LONG).show();
                    TopicCodeBean topicCodeBean = new TopicCodeBean();
                    topicCodeBean.setTopicContent("我做错了");
                    topicCodeBean.setNumber(tag);
                    // The tap replaces this question's entry, index tag - 1 as in test(), so
                    // tapping again, or tapping the other button, keeps one entry.
                    activity.solution.set(tag - 1, topicCodeBean);
                }
            });

            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "我做对了", Toast.LENGTH_LONG).show();
                    TopicCodeBean topicCodeBean = new TopicCodeBean();
                    topicCodeBean.setTopicContent("我做对了");
                    topicCodeBean.setNumber(tag);
                    activity.solution.set(tag - 1, topicCodeBean);
                }
            });
        }

        if (tag == 5) {

        }
        if (tag == 6) {
            // Five columns, so positions 0 to 4 fill the first row, 5 to 9 the next, and so on.
            rvSubmit.setLayoutManager(new GridLayoutManager(mContext, 5));
            rvSubmit.addItemDecoration(new SpacesItemDecoration(5));
            rvSubmit.setHasFixedSize(true);
            rvSubmit.setAdapter(gridAdapter);
            // The position is the adapter index, which is also the solution list index; itemValue
            // must be set before the first tap.
            rvSubmit.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Toast.makeText(getActivity(), "点击跳转到了相应的题目", Toast.LENGTH_SHORT).show();
                    itemValue.setItemClick(position);
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //提示信息

                    closeSelfDialog = new CloseSelfDialog(getActivity());
                    closeSelfDialog.setTitle("确认交卷？");
                    closeSelfDialog.setMessage("本次练习还有题目为作答");
                    closeSelfDialog.setYesOnclickListener(
                            "确定", new CloseSelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // The loading dialog opens as soon as the user confirms.
                                    StyledDialog.buildLoading(getActivity(), "正在提交试卷答案", true, false).show();
                                    if ("".equals("章节")) {
                                        Intent intent = new Intent(getActivity(), ReportZActivity.class);
                                        startActivity(intent);
                                        closeSelfDialog.dismiss();
                                    }
                                    if ("".equals("小节")) {
                                        Intent intent = new Intent(getActivity(), ReportXActivity.class);
                                        startActivity(intent);
                                        closeSelfDialog.dismiss();
                                    }
                                }
                            });
                    // Cancelling only closes the dialog and leaves the solution list untouched.
                    closeSelfDialog.setNoOnclickListener("取消", new CloseSelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            closeSelfDialog.dismiss();
                        }
                    });
                    closeSelfDialog.show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page always clears the flag, so it starts false each time the page is shown
        // again.
        isClick = false;
    }

    // Exposed to the page's JavaScript as "query"
    class JavaInterface {
        /**
         * WebView runs JavaScript-interface methods on a background thread, so the work is posted
         * to the UI thread.
         */
        @JavascriptInterface
        public void test(final String content) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            Toast.makeText(getActivity(), "-----" + content, Toast.LENGTH_SHORT).show();
            // The callback always gets 1 as the first value, with the page's raw text as the
            // message.
            callBackValue.SendMessageValue(1, content);
            // Question tag n maps to list slot n - 1, so tag 1 updates index 0; the list must
            // already hold a non-null entry there, because this edits it in place.
            activity.solution.get(tag - 1).setTopicContent("1");
                }
            });
        }
    }

    /**
     * Only the submit page has an adapter, so the host can call this on any page and other pages
     * ignore it.
     */
    public void notifyData() {
        if (tag == 6) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the dialog from the most recent submit tap.
     */
    private CloseSelfDialog closeSelfDialog;

}
