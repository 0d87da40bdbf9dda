/*
 * Shows one question's analysis in a WebView page built from a local HTML template, and lets that
 * page act on the wrong-question book. On setup it reads the question from the arguments,
 * configures the web view and asks the presenter for the analysis. succ then splices the returned
 * text into the template and loads it. Horizontal scroll events from the web view page the host
 * activity's ViewPager. Page script calls back into JavaInterface to remove or add the question or
 * to submit a feedback report.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.ErrorQuestion;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.widget.ErrorRemoveDialog;
import com.spark.qyt.spark_qyt.widget.MyPopupWindow;
import com.spark.qyt.spark_qyt.widget.MyWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class ParsingFragment extends BaseFragment<ParsingPresnter> implements ParsingContract.View {

    // the fragment initialization parameters
    private static final String ARG_PARAM_BEAN = "bean";
    private static final String ARG_PARAM_TYPE = "type";
    private static final String ARG_PARAM_REPORTID = "reportId";
    private static final String ARG_PARAM_POSITION = "position";

    /**
     * Supplied through newInstance; initEventAndData reads its fields without a null check, so the
     * fragment must be created with a non-null question.
     */
    private ReportBean.Question bean;

    MyWebView webView;

    private OnFragmentInteractionListener mListener;
    private String json;
    /**
     * Full HTML of the page, empty until replaceUrl succeeds; succ loads nothing while it stays
     * empty.
     */
    String localUrl = "";
    String questionId = "";
    String type = "";
    /**
     * Sent to the server only when type is "1"; loadData blanks it for any other type.
     */
    String reportId = "";
    String questionType = "";
    String collectionStatus;
    int position;

    /**
     * Set when a removal may proceed and reset just before the delete call, so each removal
     * request decides afresh.
     */
    boolean isContinue = false;

    public ParsingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ParsingFragment.
     */
    public static ParsingFragment newInstance(ReportBean.Question bean, String type, String reportId, int position) {
        // Values go into an argument Bundle rather than fields so they survive the system
        // recreating the fragment.
        ParsingFragment fragment = new ParsingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_BEAN, bean);
        args.putString(ARG_PARAM_TYPE, type);
        args.putString(ARG_PARAM_REPORTID, reportId);
        args.putInt(ARG_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(ARG_PARAM_BEAN) != null) {
                bean = (ReportBean.Question) getArguments().getSerializable(ARG_PARAM_BEAN);
            }
            type = getArguments().getString(ARG_PARAM_TYPE);
            reportId = getArguments().getString(ARG_PARAM_REPORTID);
            // Position defaults to 0 when absent.
            position = getArguments().getInt(ARG_PARAM_POSITION, 0);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        webView = (MyWebView) mView.findViewById(R.id.webview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parsing;
    }

    @Override
    protected void initEventAndData() {
        questionId = bean.id;
        questionType = bean.type;
        collectionStatus = bean.collectionStatus;
        // Left and right scroll events drive the activity's ViewPager, so the host activity must
        // be WrongParsingActivity. With five questions, onRight on items 0 to 3 moves one page
        // ahead, while on item 4, the last, it shows the menu instead. onLeft first closes an open
        // slide menu and otherwise steps back one page.
        webView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onLeft() {
                if (((WrongParsingActivity) getActivity()).vp_wrongparsing.getCurrentItem() <= ((WrongParsingActivity) getActivity()).questionList.size() - 1) {
                    if (((WrongParsingActivity) getActivity()).isSlideMenuOpen) {
                        ((WrongParsingActivity) getActivity()).hindMenu();
                    } else {
                        ((WrongParsingActivity) getActivity()).vp_wrongparsing.setCurrentItem(((WrongParsingActivity) getActivity()).vp_wrongparsing.getCurrentItem() - 1);
                    }
                }
            }

            @Override
            public void onRight() {
                if (((WrongParsingActivity) getActivity()).vp_wrongparsing.getCurrentItem() < ((WrongParsingActivity) getActivity()).questionList.size() - 1) {
                    ((WrongParsingActivity) getActivity()).vp_wrongparsing.setCurrentItem(((WrongParsingActivity) getActivity()).vp_wrongparsing.getCurrentItem() + 1, true);
                }else if (((WrongParsingActivity) getActivity()).vp_wrongparsing.getCurrentItem() == ((WrongParsingActivity) getActivity()).questionList.size() - 1) {
                   ((WrongParsingActivity) getActivity()).showMenu();
                }
            }
        });
        WebSettings settings = webView.getSettings();
        // Script must be enabled for the template's jQuery and Vue scripts and for calls into the
        // qyt interface.
        settings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms it to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens denser than the high-density bucket get a larger default font.
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultFontSize(50);
        }
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Page script reaches the JavaInterface methods through the global name qyt.
        webView.addJavascriptInterface(new JavaInterface(), "qyt");
        loadData();
    }

    private void loadData() {
        // A type other than "1" clears reportId, e.g. type "2" requests the analysis with an empty
        // report id.
        if (!type.equals("1")) {
            reportId = "";
        }
        mPresenter.getAnalysisDetail(questionId, type, reportId);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interaction listener; attaching to any other context throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void succ(String s) {
        // A null or empty response leaves json and localUrl as they were, so the page can only be
        // reloaded from a previously built template.
        if (s != null && s.length() > 0) {
            this.json = s;
            replaceUrl(s);
        }
        if (!TextUtils.isEmpty(localUrl)) {
            webView.loadDataWithBaseURL(null, localUrl, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void errorSucc() {
        // Called after the presenter's feedback report is accepted; shows a confirmation popup.
        MyPopupWindow.instance("反馈提交成功!").show(getFragmentManager(), "errorSucc");
    }

    /**
     * Builds localUrl from the template file at the path OssUtil gives for the analysis template.
     * Each line is re-joined with a newline, the asset tags are inserted just before </head>, and
     * the placeholder is replaced by the response text. A missing file is caught and leaves
     * localUrl unchanged.
     */
    void replaceUrl(String json) {
        File file = new File(OssUtil.getImageAbsolutePath(mContext, OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_ANALYSIS)));
        try {
            //通过一个文件输入流，来读取一个文件
            FileInputStream fis = new FileInputStream(file);
            //字符流的读取方式，一次只能读取一个字符，比字节流效率低，为此，引入了缓冲流，缓冲流自带一个长度为8192的缓冲区，
            // 可以通过较少的实际读取次数就可以获取数据
            BufferedReader bufferedReader = null;
            bufferedReader = new BufferedReader(new InputStreamReader(fis));
            // 用来将文件内容保存
            StringBuffer sb = new StringBuffer();
            // 用来表示一行
            String s = "";
            while ((s = bufferedReader.readLine()) != null) {
                //读取到内容，将文件内容保存起来
                sb.append(s + "\n");
            }
            fis.close();
            // The template must contain </head>; without it indexOf gives -1, and insert throws
            // StringIndexOutOfBoundsException, which is not caught here.
            int i = sb.indexOf("</head>");
            String assetsFilePath = "<link rel=\"stylesheet\" href=\"file:///android_asset/css/mathquill.css\" />\n" +
                    "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.min.js\"></script>\n" +
                    "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/js/vue.js\"></script>\n";
            sb.insert(i, assetsFilePath);
            localUrl = sb.toString();
            // Every occurrence of the placeholder is replaced with the raw response text,
            // unescaped.
            localUrl = localUrl.replace("$qyt{question_analysis}", json);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Methods here are called from page script on a WebView background thread, not the UI thread,
     * which is why the presenter's blocking network calls can run in them. The first three expect
     * a JSON object string with an id field.
     */
    class JavaInterface {
        @JavascriptInterface
        public boolean error_book_remove(String bean) {
            JsonObject data = new Gson().fromJson(bean, JsonObject.class);
            JsonElement id = data.get("id");
            String idStr = id.getAsString();
            boolean flag = false;
            SPUtils user = new SPUtils("user");
            SPUtils firstMove = new SPUtils("firstMove");

            // Confirmation applies only when the user setting is "0" and the firstMove preference
            // is still empty. The dialog is shown at most once, since firstMove is written
            // whichever button is pressed. Removal then proceeds only if the dialog returns
            // CANCEL; in every other case it proceeds directly.
            String removeWrongStatus = user.getString("removeWrongStatus");
            if (removeWrongStatus.equals("0")) {
                String move = firstMove.getString("firstMove");
                if (TextUtils.isEmpty(move)) {
                    ErrorRemoveDialog dialog = new ErrorRemoveDialog(mContext);
                    int result = dialog.showDialog();
                    if (result == ErrorRemoveDialog.CANCEL) {
                        isContinue = true;
                    }
                    firstMove.putString("firstMove", "notFirstMove");
                } else {
                    isContinue = true;
                }
            } else {
                isContinue = true;
            }

            if (isContinue) {
                isContinue = false;
                // Blocks until the server answers; true only for a successful HTTP status.
                flag = mPresenter.deleteWrongBook(idStr);
            }


            if (flag) {
                MyPopupWindow.instance("错题已移除!").show(getFragmentManager(), "errorRemove");
            }
            // The return value reaches the calling script, so the page can tell whether the
            // question left the book.
            return flag;
        }

        @JavascriptInterface
        public boolean error_book_add(String bean) {
            JsonObject data = new Gson().fromJson(bean, JsonObject.class);
            JsonElement id = data.get("id");
            String idStr = id.getAsString();
            // The same blocking pattern as removal: a popup confirms success and the result is
            // returned to the script.
            boolean flag = mPresenter.addWrongBook(idStr);
            if (flag) {
                MyPopupWindow.instance("错题已添加!").show(getFragmentManager(), "errorAdd");
            }
            return flag;
        }

        @JavascriptInterface
        public void question_error(String bean) {
            // Also expects type and content fields; the feedback is sent asynchronously, and
            // errorSucc confirms acceptance.
            JsonObject data = new Gson().fromJson(bean, JsonObject.class);
            JsonElement id = data.get("id");
            JsonElement type = data.get("type");
            JsonElement content = data.get("content");
            ErrorQuestion errorQuestion = new ErrorQuestion();
            errorQuestion.questionId = id.getAsString();
            errorQuestion.type = type.getAsString();
            errorQuestion.content = content.getAsString();

            mPresenter.error(errorQuestion);
        }

        /**
         * Lets page script turn off the web view's scroll handling, and renewOutScroll turn it
         * back on, both delegated to MyWebView.
         */
        @JavascriptInterface
        public void stopOutScroll() {
            webView.removeOnScrollListener();
        }

        @JavascriptInterface
        public void renewOutScroll() {
            webView.unDoRemove();
        }
    }

}
