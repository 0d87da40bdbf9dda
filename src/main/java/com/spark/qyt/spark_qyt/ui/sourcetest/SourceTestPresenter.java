/*
 * Drives the source-test screen: getHttpBookList fetches the volume and edition lists, initData
 * picks the current selection from the server default or the first entries, and each selection
 * change reloads chapters and papers for bookVersionId and refreshes the view. The four name and
 * id fields hold the shared selection state that the popup handlers, the title and the save call
 * all read. The book list must have arrived before onPopShow, the click handlers or selectPosition
 * run, since they read bookVersionList and subjectVersion. Network results come back through
 * subscribers or a Retrofit callback and are pushed to mView.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import android.util.Log;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.BookListBean;
import com.spark.qyt.spark_qyt.bean.BookVersionListBean;
import com.spark.qyt.spark_qyt.bean.ChaptersBean;
import com.spark.qyt.spark_qyt.bean.DefaultBookVersionBean;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.bean.SaveBookVersionBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class SourceTestPresenter extends IPersenter<SourceTestContract.SourceTestView> implements SourceTestContract.SourceTestPresenter{

    private BookListBean bookBean;
    private List<BookVersionListBean> bookVersionList;
    public String bookVersionId;
    private String subjectVersionId;
    private List<PaperBean> paperList;
    private List<ChaptersBean> chaptersList;
    /**
     * Book index within the current volume's list. Only getBookSelected writes it, and only when
     * an id matches; onSubVersionClick then reuses it.
     */
    private int sPosition;

    private DefaultBookVersionBean defaultBean;
    /**
     * Preference store named "user"; onBackSave writes the chosen book id here under the key
     * "subjectVersionId".
     */
    private SPUtils spUtils = new SPUtils("user");
    private String subjectVersion;
    private String bookVersion;

    @Override
    public void loadPopData(String id) {
        getHttpBookList(id);
    }

    @Override
    public void loadChapters(String id) {
        getHttpChapterList(id);
    }

    @Override
    public void onPopShow() {
        // A popup is shown only for lists of up to two volumes, and missing volumes fall back to
        // fixed labels. A longer list shows no popup but still runs the book display below.
        switch (bookVersionList.size()) {
            case 0:
                mView.showPopWindow("上册", "下册");
                break;
            case 1:
                mView.showPopWindow(bookVersionList.get(0).getName(), "下册");
                break;
            case 2:
                mView.showPopWindow(bookVersionList.get(0).getName(), bookVersionList.get(1).getName());
                break;
            default:
                break;
        }
        // The volume index comes from the text of subjectVersion, not from any stored position; a
        // volume the list does not hold shows no books.
        if (selectPosition()<bookVersionList.size()) {
            mView.showBookList(bookVersionList.get(selectPosition()).getSubjectVersionList());//展示当前课本版本
            mView.showDefault(selectPosition());
            mView.showBookSelected(getBookSelected());//第一次显示弹出框时选择列表
        }
    }

    @Override
    public void onSubVersionClick(int position) {
        if (position<bookVersionList.size()) {
            subjectVersion = bookVersionList.get(position).getName();//当前学科版本
            subjectVersionId = bookVersionList.get(position).getId();//当前学科版本id
            // sPosition is the book index last matched by getBookSelected. The bounds checks stop
            // an index taken from a different volume's list, or a volume the list lacks, from throwing.
            if (selectPosition()<bookVersionList.size() && sPosition<bookVersionList.get(selectPosition()).getSubjectVersionList().size()) {
                bookVersion = bookVersionList.get(selectPosition()).getSubjectVersionList().get(sPosition).getName();//当前课本版本
                bookVersionId = bookVersionList.get(selectPosition()).getSubjectVersionList().get(sPosition).getId();//当前课本版本id
            }
            // If the checks above fail, bookVersionId keeps its earlier value, so the chapter and
            // paper reloads below use the previously chosen book.
            mView.showDefault(position);
            mView.showBookTitle(getBookTitle());
            mView.showBookList(bookVersionList.get(position).getSubjectVersionList());//切换不同学科版本
            loadChapters(bookVersionId);
            loadPaperData("1",bookVersionId);
        }
    }

    @Override
    public void onBookVersionClick(int position) {
        if (selectPosition()<bookVersionList.size()) {
            // position indexes the book list of the volume that selectPosition derives from
            // subjectVersion, and the caller must pass an index within that list.
            bookVersion = bookVersionList.get(selectPosition()).getSubjectVersionList().get(position).getName();//当前课本版本
            bookVersionId = bookVersionList.get(selectPosition()).getSubjectVersionList().get(position).getId();//当前课本版本id
            loadChapters(bookVersionId);
            loadPaperData("1",bookVersionId);
            mView.showBookTitle(getBookTitle());
            mView.showBookSelected(position);
        }
    }

    @Override
    public void onBackSave(String subjectId) {
        SaveBookVersionBean bean =new SaveBookVersionBean();
        bean.setSubjectId(subjectId);
        // The local and bean names are crossed. initData fills subjectVersionId from
        // getBookVersionId and bookVersionId from getSubjectVersionId, so these two setters send
        // each id back under the name it arrived with.
        bean.setBookVersionId(subjectVersionId);
        bean.setSubjectVersionId(bookVersionId);
        // The preference is written before the request is sent, so it holds the new book id even
        // if the save fails.
        spUtils.putString("subjectVersionId",bookVersionId);
        saveHttpBookVersion(bean);
    }

    @Override
    public void loadPaperData(String type,String id) {
        getHttpPaperList(type,id);
    }

    @Override
    public void onResume() {
        // Reloads only the chapter list for the current book; papers are not fetched again.
        loadChapters(bookVersionId);
    }


    public void getHttpBookList(String id) {
        // The response reaches onNext, which stores it and runs initData; errors only pass their
        // text to the view.
        RetrofitUtils.getInstance().doHttpBase(new SourceTestModel(new Subscriber<BookListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(BookListBean bookListBean) {
                bookBean=bookListBean;
                defaultBean=bookListBean.getDefaultBookVersion();
                bookVersionList = bookListBean.getBookVersionList();
                // defaultBean is replaced on every response, so a later load with no default
                // switches initData to the first-entry fallback.
                initData();
            }
        }, id));
    }

    public void getHttpChapterList(String id) {
        RetrofitUtils.getInstance().doHttpBase(new ChapterModel(new Subscriber<List<ChaptersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<ChaptersBean> chaptersBeen) {
                chaptersList = chaptersBeen;
                mView.showChapters(chaptersList);
            }
        }, id));
    }

    public void getHttpPaperList(String type,String id) {
        RetrofitUtils.getInstance().doHttpBase(new PaperModel(new Subscriber<List<PaperBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<PaperBean> paperBeen) {
                paperList=paperBeen;
                mView.showPaperList(paperList);
            }
        }, type,id));
    }




    public void saveHttpBookVersion(SaveBookVersionBean bean) {
        // The save is sent asynchronously with enqueue; only a response with a non-success HTTP
        // status reaches the view, as the raw error body text.
        RetrofitUtils.getInstance().retrofitService.saveBookVersion(RetrofitUtils.getHeard(),bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()){
                    try {
                        // 响应体只能读取一次
                        String error = response.errorBody().string();
                        mView.showError(error);
                        Log.i("ContentValues", "onResponse: "+error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void initData() {
        // A server default sets all four fields at once. Without one, the first volume and its
        // first book are used, which needs both lists non-empty, and showPopFirst is called.
        if (defaultBean!=null) {
            subjectVersion = defaultBean.getBookVersionName();//当前学科版本
            subjectVersionId = defaultBean.getBookVersionId();//当前学科版本id
            bookVersion = defaultBean.getSubjectVersionName();//当前课本版本
            bookVersionId = defaultBean.getSubjectVersionId();//当前课本版本id
        }
        else {
            subjectVersion = bookVersionList.get(0).getName();//当前学科版本
            subjectVersionId = bookVersionList.get(0).getId();//当前学科版本id
            bookVersion = bookVersionList.get(0).getSubjectVersionList().get(0).getName();//当前课本版本
            bookVersionId = bookVersionList.get(0).getSubjectVersionList().get(0).getId();//当前课本版本id
            mView.showPopFirst();
        }
        mView.showBookTitle(getBookTitle());
        // Papers load with type "1" for the chosen book, and both click handlers use the same
        // fixed type.
        loadPaperData("1",bookVersionId);
        loadChapters(bookVersionId);
    }

    // 上册或全一册对应第一项，否则对应第二项
    public int selectPosition() {
        // Example: "下册" contains neither marker and maps to index 1. subjectVersion must already
        // be set by initData or a volume click, or this call throws.
        return (subjectVersion.contains("上") || subjectVersion.contains("全一"))?0:1;
    }

    public int getBookSelected() {
        int position = 0;
        // Every entry is checked, so the last id match wins. With no match the result is 0 and
        // sPosition keeps its old value. Example: ids [a, b, c] with bookVersionId b give 1.
        for (int i = 0; i < bookVersionList.get(selectPosition()).getSubjectVersionList().size(); i ++) {
            if (bookVersionId.equals(bookVersionList.get(selectPosition()).getSubjectVersionList().get(i).getId())) {
                position = i;
                sPosition=i;
            }
        }

        return position;
    }

    public String getBookTitle() {
        // Example: subjectVersion "X" and bookVersion "Y" give "X (Y)".
        return subjectVersion + " (" + bookVersion + ")";
    }
}
