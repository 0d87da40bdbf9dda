/*
 * Fetches a subject's volume and edition tree, then picks the current volume and edition from the
 * server default or, without one, from the first entries. Next it loads that edition's chapter
 * catalog and hands the chapters to the view with midterm and final rows added. The six fields
 * filled by the book-list response (the subjectVersion, bookVersion and bookVersionList group) are
 * shared by every handler. loadPopData's response must therefore arrive before onPopShow, the
 * click handlers or getBookSelected run, because those index bookVersionList directly. Edition
 * changes reload chapters, and onBackSave sends the chosen pair to the server.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail;

import android.util.Log;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.BookListBean;
import com.spark.qyt.spark_qyt.bean.BookVersionListBean;
import com.spark.qyt.spark_qyt.bean.DefaultBookVersionBean;
import com.spark.qyt.spark_qyt.bean.SaveBookVersionBean;
import com.spark.qyt.spark_qyt.bean.ShareBean;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;
import com.spark.qyt.spark_qyt.bean.WrongBookCatalogsBean;
import com.spark.qyt.spark_qyt.bean.WrongBookDetailBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareRequestBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareResponseBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestModel;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookChaptersModel;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class WrongBookDetailPresenter extends IPersenter<WrongBookDetailContract.WrongBookDetailView> implements WrongBookDetailContract.WrongBookDetailPresenter {
    /**
     * subjectVersion and subjectVersionId describe the chosen volume, an entry of bookVersionList;
     * bookVersion and bookVersionId describe the chosen edition inside that volume's list, and
     * getBookTitle joins the two names.
     */
    private String subjectVersion,bookVersion,subjectVersionId,bookVersionId;
    private BookListBean bookBean;
    private DefaultBookVersionBean defaultBean;
    private List<BookVersionListBean> bookVersionList;
    /**
     * Preferences file "user"; onBackSave stores the chosen edition id there under
     * "subjectVersionId".
     */
    private SPUtils spUtils = new SPUtils("user");
    /**
     * Index of the current edition within the selected volume's list, set by getBookSelected and
     * reused by onSubVersionClick to keep the same slot when the volume changes.
     */
    private int sPosition;
    private WrongBookCatalogsBean CatalogsBean;

    @Override
    public void loadPopData(String id) {
        getHttpBookList(id);
    }

    @Override
    public void loadChapters(String id) {
        getHttpWrongBookChapters(id);
    }

    @Override
    public void onPopShow() {
        // Labels the popup's two volume tabs, filling a missing second or both names with the
        // defaults; one volume named X gives ("X", "下册"), and more than two volumes skip
        // showPopWindow.
        switch (bookVersionList.size()){
            case 0:
                mView.showPopWindow("上册","下册");
                break;
            case 1:
                mView.showPopWindow(bookVersionList.get(0).getName(),"下册");
                break;
            case 2:
                mView.showPopWindow(bookVersionList.get(0).getName(),bookVersionList.get(1).getName());
                break;
            default:
                break;
        }

        // Indexes the volume list by selectPosition(); a volume the list does not hold shows no books.
        if (selectPosition() < bookVersionList.size()){
            mView.showBookList(bookVersionList.get(selectPosition()).getSubjectVersionList());
            mView.showDefault(selectPosition());
            // getBookSelected also refreshes sPosition, which a later volume click relies on.
            mView.showBookSelected(getBookSelected());
        }
    }

    @Override
    public void onSubVersionClick(int poisiton) {
        // subjectVersion is replaced before selectPosition() is read again, so the edition is
        // taken from the newly chosen volume. For example, with sPosition 2 and a switch to a "下"
        // volume, edition 2 of volume 1 is used if that list has at least three entries; otherwise
        // the old edition stays. Chapters are not reloaded here.
        if (selectPosition() < bookVersionList.size()){
            subjectVersion = bookVersionList.get(poisiton).getName();
            subjectVersionId = bookVersionList.get(poisiton).getId();
            if (sPosition <bookVersionList.get(selectPosition()).getSubjectVersionList().size()){
                bookVersion = bookVersionList.get(selectPosition()).getSubjectVersionList().get(sPosition).getName();
                bookVersionId = bookVersionList.get(selectPosition()).getSubjectVersionList().get(sPosition).getId();
            }
            mView.showDefault(poisiton);
            mView.showBookTitle(getBookTitle());
            mView.showBookList(bookVersionList.get(poisiton).getSubjectVersionList());
        }
    }

    @Override
    public void onBookVersionClick(int position) {
        // position indexes the edition list of the current volume; the new edition's chapters are
        // requested before the title and highlight update.
        if (selectPosition() < bookVersionList.size()){
            bookVersion = bookVersionList.get(selectPosition()).getSubjectVersionList().get(position).getName();
            bookVersionId = bookVersionList.get(selectPosition()).getSubjectVersionList().get(position).getId();
            loadChapters(bookVersionId);
            mView.showBookTitle(getBookTitle());
            mView.showBookSelected(position);
        }
    }

    @Override
    public void onBackSave(String subjectId) {
        // The stored preference and the server's subjectVersionId both receive the edition id.
        SaveBookVersionBean saveBookVersionBean = new SaveBookVersionBean();
        saveBookVersionBean.setSubjectId(subjectId);
        // The server's naming is swapped relative to the local field names
        saveBookVersionBean.setBookVersionId(subjectVersionId);
        saveBookVersionBean.setSubjectVersionId(bookVersionId);
        spUtils.putString("subjectVersionId",bookVersionId);
        saveHttpBookVersion(saveBookVersionBean);
    }

    @Override
    public void onShare(List<WrongBookShareRequestBean> list) {
        // The share request carries the chosen items and the current edition id; on success the
        // view gets the id from the response body.
        ShareBean shareBean = new ShareBean();
        shareBean.setChooseList(list);
        shareBean.setSubjectVersionId(bookVersionId);
        RetrofitUtils.getInstance().retrofitService.getWrongBookShareList(RetrofitUtils.getHeard(), shareBean).enqueue(new Callback<WrongBookShareResponseBean>() {
            @Override
            public void onResponse(Call<WrongBookShareResponseBean> call, Response<WrongBookShareResponseBean> response) {
                if (response.isSuccessful()) {
                    mView.showShareList(response.body().getId());
                } else {
                    // An IOException while reading the error body is only printed, and the view is
                    // not told.
                    try {
                        String error = response.errorBody().string();
                        Log.i("aaaaaaa", "onResponse: " + error);
                        mView.showError(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<WrongBookShareResponseBean> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the chapters of the edition chosen in the popup.
        loadChapters(bookVersionId);
    }

    @Override
    public void loadQuestionList(String type, String paperType,String chapterId,boolean isW) {
        getHttpQuestionList(type,paperType,chapterId,isW);
    }

    /**
     * Queries by chapter, current edition, type and paperType. Because the callback reads
     * bookVersionId when the response arrives, the view receives the edition current at that time.
     */
    public void getHttpQuestionList(String type,String paperType,String chapterId,boolean isW) {
        RetrofitUtils.getInstance().retrofitService.getQuestionList(RetrofitUtils.getHeard(), chapterId, bookVersionId, type, paperType).enqueue(new Callback<WrongQuestionListBean>() {
            @Override
            public void onResponse(Call<WrongQuestionListBean> call, Response<WrongQuestionListBean> response) {
                if (response.isSuccessful()){
                    mView.showQuestionList(type, response.body(),isW,bookVersionId);
                }else {
                    try {
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<WrongQuestionListBean> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }

    /**
     * SourceTestModel runs the request for id and delivers the result to this subscriber. onNext
     * stores the whole response, its default and its volume list, then initData picks the
     * selection; completion is ignored.
     */
    public void getHttpBookList(String id){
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
                bookBean = bookListBean;
                defaultBean = bookListBean.getDefaultBookVersion();
                bookVersionList = bookListBean.getBookVersionList();
                initData();
            }
        },id));
    }

    /**
     * With a server default, the volume comes from its book-version fields and the edition from
     * its subject-version fields. Without one, the first volume and its first edition are used,
     * which needs at least one of each, and showPopFirst is sent to the view. The title update and
     * chapter load follow in both cases.
     */
    public void initData(){
        if (defaultBean != null){
            subjectVersion = defaultBean.getBookVersionName();
            subjectVersionId = defaultBean.getBookVersionId();
            bookVersion = defaultBean.getSubjectVersionName();
            bookVersionId = defaultBean.getSubjectVersionId();
        }else {
            subjectVersion = bookVersionList.get(0).getName();
            subjectVersionId = bookVersionList.get(0).getId();
            bookVersion = bookVersionList.get(0).getSubjectVersionList().get(0).getName();
            bookVersionId = bookVersionList.get(0).getSubjectVersionList().get(0).getId();
            mView.showPopFirst();
        }
        mView.showBookTitle(getBookTitle());
        loadChapters(bookVersionId);
    }

    /**
     * Volume "A" and edition "B" give "A (B)"; a field never set prints as "null".
     */
    public String getBookTitle(){
        return subjectVersion + " (" + bookVersion + ")";
    }

    /**
     * WrongBookChaptersModel runs the catalog request for the edition id; each result is kept in
     * CatalogsBean and formatted for the view.
     */
    public void getHttpWrongBookChapters(String id){
        RetrofitUtils.getInstance().doHttpBase(new WrongBookChaptersModel(new Subscriber<WrongBookCatalogsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(WrongBookCatalogsBean wrongBookCatalogsBean) {
                CatalogsBean = wrongBookCatalogsBean;
                dataFormat(wrongBookCatalogsBean);
            }
        },id));
    }

    /**
     * Adds to the list the bean returns: a midterm row of item type 2, then a final row of type 3,
     * each carrying only a wrong count. With 5 chapters and both parts present, the view gets 7
     * rows, midterm at index 5 and final at 6.
     */
    public void dataFormat(WrongBookCatalogsBean bean){
        List<WrongBookDetailBean> list = bean.getChapterList();
        if (bean.getMidterm() != null){
            WrongBookDetailBean wrongBookDetailBean = new WrongBookDetailBean();
            wrongBookDetailBean.setItemType(2);
            wrongBookDetailBean.setWrongNum(bean.getMidterm().getWrongNum());
            list.add(wrongBookDetailBean);
        }
        if (bean.getEnd() != null){
            WrongBookDetailBean wrongBookDetailBean = new WrongBookDetailBean();
            wrongBookDetailBean.setItemType(3);
            wrongBookDetailBean.setWrongNum(bean.getEnd().getWrongNum());
            list.add(wrongBookDetailBean);
        }
        mView.showChapters(list);
    }

    // First volume ("上") maps to index 0, anything else to index 1
    public int selectPosition(){
        return (subjectVersion.contains("上")) ? 0 : 1;
    }

    /**
     * Scans the current volume's editions for bookVersionId, and the last match wins. With ids [a,
     * b, c] and b selected it returns 1 and sets sPosition to 1; with no match it returns 0 and
     * leaves sPosition unchanged.
     */
    public int getBookSelected(){
        int position = 0;
        for (int i = 0; i < bookVersionList.get(selectPosition()).getSubjectVersionList().size(); i++) {
            if (bookVersionId.equals(bookVersionList.get(selectPosition()).getSubjectVersionList().get(i).getId())){
                position = i;
                sPosition = i;
            }
        }
        return position;
    }

    public void saveHttpBookVersion(final SaveBookVersionBean saveBookVersionBean){
        // A successful save is silent; an error body or a failed request is shown to the view.
        RetrofitUtils.getInstance().retrofitService.saveBookVersion(RetrofitUtils.getHeard(), saveBookVersionBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()){
                    try {
                        // The error body is read once as text, logged, then shown; an IOException
                        // while reading it is only printed.
                        String error = response.errorBody().string();
                        Log.i("ContentValues", "onResponse: " + error);
                        mView.showError(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
