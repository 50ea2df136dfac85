/*
 * Shows a paged list of part-time resume search results, narrowed by a keyword box and a four-tab
 * filter menu. onCreate binds the views, reads the stored api_token, sets up the list and
 * pull-to-refresh control, and fires the first request. Every later search goes through doPost,
 * which posts the current filter fields to url; its callback then updates the list according to
 * status. Refresh-type actions reset url to page one and status to REFRESH, while load-more
 * switches url to the server's next-page address. Filter choices arrive through onFilterDone, and
 * the free-time choice comes back from a separate activity through onActivityResult.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.DropMenu2Adapter;
import com.galvazo.ywkjee.adapter.MyRecyclerViewPtSearchAdapter;
import com.galvazo.ywkjee.entity.FilterUrl;
import com.galvazo.ywkjee.model.PtSearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 兼职搜索条件展示
 */
public class PtSearchdetailsActivity extends AppCompatActivity implements OnFilterDoneListener {

    @InjectView(R.id.search_backIcon)
    ImageView searchBackIcon;
    @InjectView(R.id.textView_search_icon)
    TextView textViewSearchIcon;
    @InjectView(R.id.editText_search_hint)
    EditText editTextSearchHint;
    @InjectView(R.id.textView_search_icon2)
    TextView textViewSearchIcon2;
    @InjectView(R.id.frameLayout_search)
    FrameLayout frameLayoutSearch;
    @InjectView(R.id.search_titleRight)
    TextView searchTitleRight;
    @InjectView(R.id.relativeLayout_search_top)
    RelativeLayout relativeLayoutSearchTop;
    @InjectView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @InjectView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.filterDropDownView)
    DropDownMenu filterDropDownView;
    @InjectView(R.id.relativeLayout_search_content)
    RelativeLayout relativeLayoutSearchContent;
    /**
     * Endpoint for the next doPost: page one for any new search, or the last response's
     * next_page_url when loading more.
     */
    private String url = "";
    /**
     * Bearer token read once in initData from the private user preferences and sent on every
     * request.
     */
    private String api_token = "";
    private String keyword = "";
    /**
     * status takes one of these two values. It decides which XRefreshView spinner the callback
     * stops and which flag reloadAll receives.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private MyRecyclerViewPtSearchAdapter recyclerViewPtSearchAdapter;
    /**
     * This same list instance is handed to the adapter at construction.
     */
    private List<PtSearchPOJO.DataBean> totalList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds only the data array of the most recent parsed response.
     */
    private List<PtSearchPOJO.DataBean> listCollect = new ArrayList<>();
    /**
     * Last parsed response. It stays null until the first successful parse, and onLoadMore reads
     * its next_page_url.
     */
    private PtSearchPOJO result;
    /**
     * Filter values sent as form params on every request. They persist across pages and refreshes
     * until changed; education and keyword start as "0" and the others start empty.
     */
    private String PARAM_ADDRESS = "";
    private String PARAM_SORT = "";
    private String PARAM_EDU = "0";
    private String PARAM_FREETIME = "";
    private String PARAM_KEYWORD = "0";
    /**
     * Request code that ties the free-time picker's result back to onActivityResult.
     */
    private static final int POSITION_FREETIME = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_searchdetails);
        // Injection must come first, because initData, initView and the filter setup all
        // dereference the bound views.
        ButterKnife.inject(this);
        // initView ends by sending the first request, so the url and token set here must already
        // be in place.
        initData();
        initView();
        initFilterDropDownView();
    }

    private void initData() {
        url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
        api_token = getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
        // Both icon TextViews draw their text with the bundled icon font.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(iconfont);
        textViewSearchIcon2.setTypeface(iconfont);
        // frameLayoutSearch is an overlay on the edit box. Tapping it hides the overlay and
        // focuses the box; losing focus brings the overlay back only if the box is empty, so typed
        // text keeps it hidden.
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if ("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
            }
        });
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });

        // Touching the top bar or the results area clears the edit box's focus, which triggers the
        // focus listener above. Returning false lets the touch continue to normal click and scroll
        // handling.
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });

        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });

    }

    private void initView() {

        // Pull-up loading is enabled, but auto load-more is turned off below, so onLoadMore runs
        // only when the user pulls.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // The loading overlay stays visible until the first response or error hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewPtSearchAdapter = new MyRecyclerViewPtSearchAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewPtSearchAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        recyclerViewPtSearchAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//加载最新数据
                url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
                doPost();
                // The callback reads status only when the response arrives, after this assignment.
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A next page exists only if a response was parsed and gave a non-null
                // next_page_url. For example, if page 2's response carries page 3's url, the next
                // pull posts to that url with the same filter params.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });

        doPost();

    }

    /**
     * Sends url with all five filter params as form fields, plus JSON Accept and bearer headers.
     * In the callback, non-empty data goes to reloadAll with true for REFRESH and false for
     * LOADMORE. On REFRESH, empty data also goes to reloadAll and shows the no-data panel; on
     * LOADMORE, empty data only shows a toast.
     */
    private void doPost() {
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("intention", PARAM_SORT)
                .addParams("place", PARAM_ADDRESS)
                .addParams("education", PARAM_EDU)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("free_time", PARAM_FREETIME)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is left as it is; only the overlay and the active spinner
                // are cleared.
                frameLayoutAnim.setVisibility(View.GONE);
                if (status == REFRESH) {
                    xrefreshview.stopRefresh();
                } else if (status == LOADMORE) {
                    xrefreshview.stopLoadMore();
                }
                Toast.makeText(PtSearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                Boolean getJson;
                // ParseJson.parse decides whether the body counts as success. When it returns
                // false, only the overlay and the spinner are cleared, and result keeps its
                // previous value.
                getJson = ParseJson.parse(PtSearchdetailsActivity.this, response);

                if (getJson) {
                    frameLayoutAnim.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    result = gson.fromJson(response, PtSearchPOJO.class);

                    listCollect = result.getData();

                    // End of paging is recognized when next_page_url is empty, null or the literal
                    // text "null". For example, a last page with a null next_page_url sets
                    // load-complete, so later pulls stop fetching.
                    if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                        xrefreshview.setLoadComplete(true);
                    }

                    if (listCollect.size() > 0) {
                        frameLayoutPositionNodata.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                            recyclerViewPtSearchAdapter.reloadAll(listCollect, true);
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                            recyclerViewPtSearchAdapter.reloadAll(listCollect, false);
                        }

                    } else {
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                            recyclerViewPtSearchAdapter.reloadAll(listCollect, true);
                            // The no-data panel appears only for an empty first page. Its image is
                            // clickable and retries page one.
                            frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                            Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    frameLayoutAnim.setVisibility(View.GONE);
                    if (status == REFRESH) {
                        xrefreshview.stopRefresh();
                    } else if (status == LOADMORE) {
                        xrefreshview.stopLoadMore();
                    }
                }
            }
        });
    }


    /**
     * Handles the six views bound by the injector. The top bar has no case, and the two frame
     * overlays break without action.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.search_backIcon, R.id.search_titleRight, R.id.frameLayout_anim, R.id.frameLayout_position_nodata, R.id.relativeLayout_search_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry: shows the overlay and re-sends page one with the current filters.
            case R.id.imageView_position_nodata:
                frameLayoutAnim.setVisibility(View.VISIBLE);
                url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                doPost();
                break;
            case R.id.search_backIcon:
                onBackPressed();
                break;
            // Search: hides the keyboard, resets to page one and sends the edit text as the
            // keyword. Empty text sends an empty keyword, which replaces the initial "0".
            case R.id.search_titleRight:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                if ("".equals(editTextSearchHint.getText().toString())) {
                    PARAM_KEYWORD = "";
                    doPost();
                } else {
                    PARAM_KEYWORD = editTextSearchHint.getText().toString();
                    doPost();
                }
                break;
            // A click listener makes a view clickable, so these overlays still absorb taps even
            // though nothing happens here.
            case R.id.frameLayout_anim:
                break;
            case R.id.frameLayout_position_nodata:
                break;
        }
    }

    private void initFilterDropDownView() {
        // Four tabs, indexed 0 to 3 in onFilterDone: area, part-time type, education and more. The
        // activity passes itself as the listener.
        String[] titleList = {"工作地区", "兼职类型", "学历", "更多"};
        filterDropDownView.setMenuAdapter(new DropMenu2Adapter(this, titleList, this));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // The position and title come from the FilterUrl singleton, not from this method's
        // arguments.
        String tx = FilterUrl.instance().positionTitle;
        // Tab 3's indicator text is left unchanged, because its value is chosen on another screen.
        if (FilterUrl.instance().position != 3)
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);

        // Each of tabs 0 to 2 sets one param. For example, an area with positionTid 12 gives
        // PARAM_ADDRESS "12", while type and education titles are mapped to codes by OptionUtils.
        if (FilterUrl.instance().position == 0) {
            PARAM_ADDRESS = FilterUrl.instance().positionTid + "";
        } else if (FilterUrl.instance().position == 1) {
            PARAM_SORT = OptionUtils.optionSortNo(tx);
        } else if (FilterUrl.instance().position == 2) {
            PARAM_EDU = OptionUtils.optionEduNo(tx);
        }

        // Tabs 0 to 2 restart the search from page one at once. Tab 3 opens the free-time picker
        // with the current value and waits for its result.
        if (FilterUrl.instance().position != 3) {
            url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("content", PARAM_FREETIME);
            intent.putExtras(bundle);
            intent.setClass(this, ChoosePtTimeActivity.class);
            startActivityForResult(intent, POSITION_FREETIME);
        }

        // The menu closes in every case.
        filterDropDownView.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null data Intent is handled. The branch is chosen by requestCode alone;
        // resultCode is not consulted.
        if (data != null) {
            Bundle extras = data.getExtras();
            String content = extras.getString("content", "");
            switch (requestCode) {
                case POSITION_FREETIME:
                    // Stores the picked free time, or "" if the extra is absent, then restarts
                    // from page one with all the filters.
                    PARAM_FREETIME = content;

                    url = "https://www.parttime.example/api/v1/part_resume/search?page=1";
                    status = REFRESH;
                    xrefreshview.setLoadComplete(false);
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPost();
                    break;
                default:
                    break;
            }
        }
    }
}
