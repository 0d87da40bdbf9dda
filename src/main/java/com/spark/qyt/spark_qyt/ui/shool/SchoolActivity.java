/*
 * Lets the user pick a school name and hands it back to the calling activity as a result. On start
 * it requests one location fix to show the province, city and district. It also loads pages of POI
 * results for a fixed city and keyword into allPoi, the list that backs the SchoolAdapter, and
 * scrolling near the end asks for the page held in currentNum, which each successful result
 * advances. The first touch on the text field hides the location container and attaches a watcher
 * whose input replaces the list with suggestion results; the close icon undoes this and reloads
 * the first POI page.
 */
package com.spark.qyt.spark_qyt.ui.shool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.shool.adapter.SchoolAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseActivity<SchoolPresenter> implements SchoolContract.View, BDLocationListener,
        OnGetPoiSearchResultListener {
    @BindView(R.id.tv_my_location)
    TextView myLocation;

    @BindView(R.id.rv_poi)
    RecyclerView poiRecycleView;

    @BindView(R.id.et_school_name)
    EditText schoolEditText;

    @BindView(R.id.ll_container)
    View container;

    @BindView(R.id.fl_container)
    FrameLayout frameLayout;

    @BindView(R.id.iv_close)
    ImageView close;

    public  SuggestionSearch suggestionSearch;

    SchoolAdapter adapter;
    public PoiSearch poiSearch;

    /**
     * Page index sent with the next POI search; close and startSearch reset it to 0, and each
     * successful POI result advances it by one.
     */
    int currentNum = 0;
    public LocationClient mLocationClient = null;

    /**
     * initEventAndData calls this first, and refreshLocation and onDestroy use mLocationClient
     * without a null check, so it must run before either of them.
     */
    public void startLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener( this );
        initLocation();
        mLocationClient.start();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A 1000 ms span would repeat fixes every second, but onReceiveLocation stops the client
        // after the first fix, so one fix arrives per start.
        option.setScanSpan(1000);
        // Needed because onReceiveLocation reads province, city and district from the returned
        // address.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject( this );
    }



    /**
     * Passed to the adapter when it is built; each handler below mutates it and then calls
     * notifyDataSetChanged so the list redraws.
     */
    List<String> allPoi = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_school;
    }


    @Override
    protected void initEventAndData() {
        startLocation();

        // The POI search and its listener must exist before searchSchool, which uses poiSearch
        // right away.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener( this );
        searchSchool();
        poiRecycleView.setLayoutManager( new LinearLayoutManager( this ) );
        poiRecycleView.addItemDecoration( new SpacesItemDecoration( 2 ) );
        adapter = new SchoolAdapter( R.layout.item_school, allPoi );
        adapter.setListener( new SchoolAdapter.OnSchoolSelectedListener() {
            @Override
            public void onSchoolSelected(View view) {
                // Sends the tapped row's text back under "schoolName" with RESULT_OK.
                TextView textView = (TextView) view.findViewById( R.id.tv_school );
                textView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.icon_school_selected, 0 );
                Intent intent = getIntent();
                intent.putExtra( "schoolName", textView.getText() );
                setResult( RESULT_OK, intent );
                finish();
            }
        } );
        poiRecycleView.setAdapter( adapter );
        // onLoadMore ignores the page number it is given; the page requested comes from
        // currentNum.
        poiRecycleView.addOnScrollListener( new EndlessRecyclerOnScrollListener( (LinearLayoutManager) poiRecycleView.getLayoutManager() ) {
            @Override
            public void onLoadMore(int currentPage) {
                searchSchool();
            }
        } );

        schoolEditText.setOnTouchListener( new View.OnTouchListener() {
            // The first touch switches the screen into search mode
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touch_flag 2 means search mode has not been entered; setting it to 0 makes later
                // touches skip this block until close sets it back to 2, so the watcher is added
                // only once.
                if (touch_flag == 2) {
                    touch_flag = 0;
                    schoolEditText.addTextChangedListener( textWatcher );
                    if (isShown) {
                        container.setVisibility( View.GONE );
                        schoolEditText.setGravity( Gravity.CENTER_VERTICAL );
                        schoolEditText.setPadding( 20, 0, 0, 0 );
                        schoolEditText.requestFocus();
                        isShown = false;
                    }
                }
                // Returning false lets the EditText still handle the touch, so it gets focus and
                // the cursor as usual.
                return false;
            }
        } );
        suggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult res) {
                // With no result or no suggestions the list stays as it is and is only redrawn.
                if (res == null || res.getAllSuggestions() == null) {
                    allPoi.addAll( new ArrayList<String>() );
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Suggestion keys are appended; startSearch has already cleared the list before
                // the request.
                List<SuggestionResult.SuggestionInfo> info = res.getAllSuggestions();
                for (int i = 0; i < info.size(); i++) {
                    allPoi.add( info.get( i ).key );
                }
                adapter.notifyDataSetChanged();
            }
        };
        suggestionSearch.setOnGetSuggestionResultListener( listener );
    }




    /**
     * The result arrives later in onGetPoiResult; with currentNum 0 this asks for the first page.
     */
    public void searchSchool() {
       poiSearch.searchInCity (new PoiCitySearchOption()
                                     .city("济南")
                                     .keyword("学校").pageNum(currentNum));
    }



    @OnClick(R.id.iv_close)
    public void close(View view) {
        container.setVisibility( View.VISIBLE );
        // The watcher is still attached here, so clearing the text runs afterTextChanged, which
        // skips the search for empty text but shows the close icon; hiding the icon further down
        // must therefore come after this line.
        schoolEditText.setText( "" );
        schoolEditText.clearFocus();
        schoolEditText.setGravity( Gravity.CENTER );
        // Paging restarts from page 0 with an empty list before the first page is requested again.
        currentNum = 0;
        allPoi.clear();
        searchSchool();
        close.setVisibility( View.GONE );
        isShown = true;
        schoolEditText.removeTextChangedListener( textWatcher );
        // Re-arms the touch listener so the next touch enters search mode and adds the watcher
        // again.
        touch_flag = 2;
    }

    boolean isShown = true;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text triggers no search, but the close icon is shown for any edit.
            if (s.length() > 0) {
                startSearch( s.toString() );
            }
            close.setVisibility( View.VISIBLE );
        }
    };

    public void startSearch(String key) {
        // Clearing the list and resetting currentNum means a later searchSchool from scrolling
        // starts again at page 0.
        allPoi.clear();
        currentNum = 0;
        suggestionSearch.requestSuggestion( new SuggestionSearchOption().keyword( key ).city( "全国" ) );
    }

    @Override
    public void showError(String msg) {
         // Only messages containing "401" are handled, by opening the login screen with a toast;
         // all other errors are ignored.
         if (msg.contains( "401" )) {
            startActivity( new Intent( this, LoginActivity.class ));
             ToastUtil.shortShow( "您的身份已过期，请重新登录" );
        }
    }

    /**
     * Calls onLoadMore once the last item comes into view, then waits until the adapter's item
     * count grows before it can fire again.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        /**
         * Starts true, so nothing loads until the first batch arrives and raises totalItemCount
         * above previousTotal.
         */
        private boolean loading = true;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        private int currentPage = 1;

        private LinearLayoutManager mLinearLayoutManager;

        public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled( recyclerView, dx, dy );

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

            // A list cleared and reloaded shorter (close, a search) is counted from 0 again.
            if (totalItemCount < previousTotal) {
                previousTotal = 0;
            }
            // For example, with previousTotal 0 and a first page of 10 items, loading turns false
            // and previousTotal becomes 10; a later load stays pending until the count exceeds 10.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // For example, 20 items with 8 visible and the first visible at position 12 gives 20 -
            // 8 = 12 <= 12, so the next page is requested and loading blocks repeats.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem)) {
                currentPage++;
                onLoadMore( currentPage );
                loading = true;
            }
        }

        public abstract void onLoadMore(int currentPage);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Text is set only when province, city and district are all non-empty; otherwise the
        // previous text stays.
        Address address = bdLocation.getAddress();
        if (!TextUtils.isEmpty( address.province ) && !TextUtils.isEmpty( address.city ) && !TextUtils.isEmpty( address.district )) {
            myLocation.setText( address.province + " " + address.city + " " + address.district );
        }
        // Stopping after the first fix keeps one fix per start; refreshLocation starts the client
        // again for a new one.
        mLocationClient.stop();
    }

    @OnClick(R.id.iv_refresh_location)
    public void refreshLocation() {
        mLocationClient.start();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A not-found result clears the list and sets currentNum to 1, so the next
        // scroll-triggered search asks for page 1.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText( this, "未找到结果", Toast.LENGTH_LONG ).show();
            allPoi.clear();
            currentNum = 1;
            allPoi.addAll( new ArrayList<String>() );
        }
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // currentNum is advanced before the names are appended; for example, after page 0
            // loads it becomes 1 for the next request.
            ++currentNum;
            for (int i = 0; i < result.getAllPoi().size(); i++) {
                allPoi.add( result.getAllPoi().get( i ).name );
            }
        }
        // Runs for every outcome, including errors other than not-found, which leave the list
        // unchanged.
        adapter.notifyDataSetChanged();
    }

    private int touch_flag = 2;

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both search instances created in initEventAndData, and stops the location
        // client if no fix has stopped it yet.
        poiSearch.destroy();
        suggestionSearch.destroy();
        mLocationClient.stop();
    }
}
