/*
 * Shows wrong-question books in a two-column grid and reloads them through the presenter on every
 * resume. The presenter answers through showWrongBookList, which refills totalList in place; the
 * adapter was built over that same list object, so notifyDataSetChanged is enough to redraw.
 * Tapping a book saves its id as "subjectId" in the "user" preferences and opens the detail screen
 * with the book's name and id.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.WrongBookListBean;
import com.spark.qyt.spark_qyt.ui.wrongbook.adapter.WrongBookListAdapter;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WrongBookFragment extends BaseFragment<WrongBookPresenter>
        implements WrongBookContract.WrongBookView {


    @BindView(R.id.rv_wrongBook)
    RecyclerView rvWrongBook;

    private WrongBookListAdapter adapter;
    //数据源
    private List<WrongBookListBean> totalList = new ArrayList<>();
    private SPUtils sp = new SPUtils("user");

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        rvWrongBook.setHasFixedSize(true);
        rvWrongBook.addItemDecoration(new SpacesItemDecoration(10));
        rvWrongBook.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new WrongBookListAdapter(R.layout.item_booklist_wrongbookfragment, totalList);
        adapter.setEmptyView(getEmptyView());
        rvWrongBook.setAdapter(adapter);
        rvWrongBook.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The book's id goes both into the preferences and into the intent extras; its
                // name becomes the detail screen's title.
                sp.putString("subjectId",totalList.get(i).getId());
                Intent intent = new Intent(mContext, WrongBookDetailActivity.class);
                intent.putExtra("title", totalList.get(i).getName());
                intent.putExtra("subjectId",totalList.get(i).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here as well means the list refreshes each time the fragment comes back into
        // view, such as after returning from the detail screen.
        initEventAndData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_book;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.loadWrongBookList();
    }

    @Override
    public void showError(String msg) {
    }

    public View getEmptyView() {
        return mActivity.getLayoutInflater().inflate(R.layout.layout_empty, null, false);
    }

    @Override
    public void showWrongBookList(List<WrongBookListBean> listBeen) {
        // clear plus addAll keeps the list instance the adapter holds. The empty view is shown
        // only when the response has no books.
        totalList.clear();
        totalList.addAll(listBeen);
        if(totalList.size() != 0){
            adapter.isUseEmpty(false);
        }else{
            adapter.isUseEmpty(true);
        }
        adapter.notifyDataSetChanged();
    }
}
