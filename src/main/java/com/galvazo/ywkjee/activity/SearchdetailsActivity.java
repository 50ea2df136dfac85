/*
 * Shows a paged list of resume search results and lets the user narrow it by keyword and by a
 * four-tab drop-down filter. Search criteria first come from the launch extras and are kept in the
 * PARAM_ fields. doPost posts all of them to whatever url holds. Its callback uses status to
 * decide which XRefreshView indicator to stop and which flag to pass to the adapter's reloadAll.
 * Filter changes, the search button and pull-to-refresh all reset url to page 1 with status
 * REFRESH. onLoadMore instead follows the next_page_url of the last parsed response. onCreate must
 * inject the views before initData and initView run, because both use them, and initView sends the
 * first request.
 */
package com.galvazo.ywkjee.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.DropMenuAdapter;
import com.galvazo.ywkjee.adapter.MyRecyclerViewSearchAdapter;
import com.galvazo.ywkjee.entity.FilterUrl;
import com.galvazo.ywkjee.model.SearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchdetailsActivity extends AppCompatActivity implements
        OnFilterDoneListener {
    @InjectView(R.id.search_backLayout)
    RelativeLayout searchBackLayout;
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
     * A vertical, non-reversed layout manager for the results list.
     */
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewSearchAdapter recyclerViewSearchAdapter;
    /**
     * The last successfully parsed response, which stays null until the first one arrives.
     * onLoadMore reads its next_page_url to get the next page.
     */
    private SearchPOJO result;
    /**
     * The address the next doPost will use. It is either the fixed page-1 address or a
     * next_page_url taken from the server.
     */
    private String url = "";
    /**
     * Loaded from the "user" preferences in initData and sent as a Bearer token. If nothing is
     * stored, the header is just "Bearer ".
     */
    private String api_token = "";
    private String keyword = "";
    /**
     * REFRESH and LOADMORE are mode tags. status holds the mode of the latest request so the
     * asynchronous callback knows whether it is answering a refresh or a load-more.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * The list given to the adapter once in initView. This class never modifies it directly.
     */
    private List<SearchPOJO.DataBean> totalList = new ArrayList<SearchPOJO.DataBean>();
    /**
     * Replaced on each successful response by that page's data list.
     */
    private List<SearchPOJO.DataBean> listCollect = new ArrayList<SearchPOJO.DataBean>();
    private String PARAM_ADDRESS = "";// 工作地区
    private String PARAM_SORT = "";// 职位分类
    /**
     * The "0" defaults for education and experience match the codes onFilterDone uses for "no
     * limit". initData overwrites them with "" when extras exist but lack those keys.
     */
    private String PARAM_EDU = "0";// 学历
    private String PARAM_SEX = "";// 性别
    private String PARAM_PHOTO = "";// 必须有照片
    private String PARAM_EXP = "0";// 工作年限
    private String PARAM_AGE = "";// 年龄
    private String PARAM_ADDRESSNOW = "";// 现居住地
    private String PARAM_HOMETOWN = "";// 户籍所在地
    private String PARAM_KEYWORD = "";// 关键词
    private String PARAM_TIME = "";// 更新时间
    private String PARAM_NAME = "";// 姓名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchdetails);
        // ButterKnife must run after setContentView, so the views exist, and before initData,
        // which dereferences the injected fields.
        ButterKnife.inject(this);
        // 初始化数据
        initData();
        // 初始化界面
        initView();
        // 初始化DropDownView
        initFilterDropDownView();
    }

    /**
     * 初始化DropMenuView
     */
    private void initFilterDropDownView() {
        // Position 3, "更多" ("more"), does not filter the list. onFilterDone treats it as a link to
        // SearcherActivity.
        String headers[] = {"工作地区", "经验", "学历", "更多"};
        // The activity is passed twice: once as the context and once as the OnFilterDoneListener
        // that receives selections.
        filterDropDownView.setMenuAdapter(new DropMenuAdapter(this, headers, this));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The method ignores its own parameters and reads the selection from the shared FilterUrl
        // instance. tx is the chosen option's title.
        String tx = FilterUrl.instance().positionTitle;
        // The header text is updated only for tabs 0 to 2. The "more" tab keeps its label.
        if (FilterUrl.instance().position != 3) {
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        if (FilterUrl.instance().position == 0) {
            // The area filter sends the selected option's id as a string rather than its title.
            PARAM_ADDRESS = FilterUrl.instance().positionTid + "";
        } else if (FilterUrl.instance().position == 1) {
            // Experience titles map to server codes. "经验不限" gives "0", "在校学生" gives "9", "应届毕业生"
            // gives "10", and "N年以上" gives 10+N. For example, "3年以上" gives "13". An unmatched
            // title leaves PARAM_EXP unchanged.
            if ("经验不限".equals(tx)) {
                PARAM_EXP = "0";
            } else if ("在校学生".equals(tx)) {
                PARAM_EXP = "9";
            } else if ("应届毕业生".equals(tx)) {
                PARAM_EXP = "10";
            } else if ("1年以上".equals(tx)) {
                PARAM_EXP = "11";
            } else if ("2年以上".equals(tx)) {
                PARAM_EXP = "12";
            } else if ("3年以上".equals(tx)) {
                PARAM_EXP = "13";
            } else if ("4年以上".equals(tx)) {
                PARAM_EXP = "14";
            } else if ("5年以上".equals(tx)) {
                PARAM_EXP = "15";
            } else if ("6年以上".equals(tx)) {
                PARAM_EXP = "16";
            } else if ("7年以上".equals(tx)) {
                PARAM_EXP = "17";
            } else if ("8年以上".equals(tx)) {
                PARAM_EXP = "18";
            } else if ("9年以上".equals(tx)) {
                PARAM_EXP = "19";
            } else if ("10年以上".equals(tx)) {
                PARAM_EXP = "20";
            }


        } else if (FilterUrl.instance().position == 2) {
            // Education titles map to codes in steps of ten, from "初中" as "10" to "博士" as "70".
            // "学历不限" gives "0", and an unmatched title leaves PARAM_EDU unchanged.
            if ("学历不限".equals(tx)) {
                PARAM_EDU = "0";
            } else if ("初中".equals(tx)) {
                PARAM_EDU = "10";
            } else if ("高中".equals(tx)) {
                PARAM_EDU = "20";
            } else if ("中专".equals(tx)) {
                PARAM_EDU = "30";
            } else if ("大专".equals(tx)) {
                PARAM_EDU = "40";
            } else if ("本科".equals(tx)) {
                PARAM_EDU = "50";
            } else if ("硕士".equals(tx)) {
                PARAM_EDU = "60";
            } else if ("博士".equals(tx)) {
                PARAM_EDU = "70";
            }

        }
        // Any real filter change restarts from page 1. status is set before doPost so the response
        // is treated as a refresh. setLoadComplete(false) re-enables load-more after an earlier
        // last-page response turned it off.
        if (FilterUrl.instance().position != 3) {
            url = "https://www.jobsearch.example/api/v1/resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("title", "搜索器");
            bundle.putString("from", "from_manage");
            intent.putExtras(bundle);
            intent.setClass(SearchdetailsActivity.this, SearcherActivity.class);
            startActivity(intent);
        }

        // The menu is closed in both branches.
        filterDropDownView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FilterUrl is a shared instance that outlives this screen, so it is cleared here to stop
        // the next screen inheriting this selection.
        FilterUrl.instance().clear();
    }

    private void initData() {
        url = "https://www.jobsearch.example/api/v1/resume/search?page=1";// 地址
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all, the field defaults stay, including "0" for education and
        // experience. Each getString falls back to "" when its key is absent.
        if (bundle != null) {
            PARAM_KEYWORD = bundle.getString("keyword", "");// 关键词
            PARAM_ADDRESS = bundle.getString("jobarea", "");// 工作地区
            PARAM_SORT = bundle.getString("jobsort", "");// 职位分类
            PARAM_SEX = bundle.getString("sex", "");// 性别
            PARAM_EDU = bundle.getString("education", "");// 学历
            PARAM_AGE = bundle.getString("age", "");// 年龄
            PARAM_EXP = bundle.getString("work_year", "");// 工作年限等
            PARAM_PHOTO = bundle.getString("chkphoto_open", "");// 必须有照片
            PARAM_ADDRESSNOW = bundle.getString("homeaddress", "");// 现居地
            PARAM_TIME = bundle.getString("updatetime", "");// 更新时间
            PARAM_NAME = bundle.getString("search_name", "");// 姓名
            PARAM_HOMETOWN = bundle.getString("census", "");// 户籍所在地

            // A keyword passed in from the caller hides the placeholder overlay and fills the
            // search box. This lets the first request and the visible text agree.
            if (!"".equals(PARAM_KEYWORD)) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.setText(PARAM_KEYWORD);
            }
        }


        // The token is read before initView, because initView's first doPost sends it in the
        // header.
        SharedPreferences sp = getSharedPreferences("user", Service.MODE_PRIVATE);
        api_token = sp.getString("api_token", "");

        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(iconfont);
        textViewSearchIcon2.setTypeface(iconfont);


        // When the search box loses focus while empty, the placeholder overlay reappears. The
        // overlay's click listener below does the reverse.
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {//失去焦点
                    if ("".equals(editTextSearchHint.getText().toString())){
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden first, then the box takes focus so typing can start at
                // once.
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });

        // Touching the top bar clears the box's focus, which fires the focus listener above. It
        // returns false so the touch still goes on to normal click handling.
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
        // 拦截加载遮罩上的点击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // The overlay is shown for the first request that this method sends at its end.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // The adapter is built over totalList, and later pages reach it only through reloadAll.
        recyclerViewSearchAdapter = new MyRecyclerViewSearchAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewSearchAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The load-more footer is supplied through the adapter rather than set on XRefreshView.
        recyclerViewSearchAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always goes back to page 1. status is assigned after doPost, which
                // works only because the response arrives asynchronously, after this method has
                // returned.
                url = "https://www.jobsearch.example/api/v1/resume/search?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                // Load-more follows the server's next_page_url when the last response had one.
                // Otherwise it marks loading complete and shows a "no more data" toast without a
                // request.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPost();
    }

    private void doPost() {
        // Every filter is posted as a form field on each call, even when empty. The same method
        // therefore serves the first load, refreshes, filter changes and later pages; only url and
        // status differ.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("jobarea", PARAM_ADDRESS)
                .addParams("jobsort", PARAM_SORT)
                .addParams("sex", PARAM_SEX)
                .addParams("education", PARAM_EDU)
                .addParams("age", PARAM_AGE)
                .addParams("work_year", PARAM_EXP)
                .addParams("chkphoto_open", PARAM_PHOTO)
                .addParams("homeaddress", PARAM_ADDRESSNOW)
                .addParams("census", PARAM_HOMETOWN)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("updatetime", PARAM_TIME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the overlay is hidden and only the indicator
                        // matching status is stopped, followed by a failure toast.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the body is treated as search results.
                        // When it returns false, the else branch just hides the overlay and stops
                        // the indicators.
                        Boolean getJson = ParseJson.parse(SearchdetailsActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced even on a load-more, so the next onLoadMore reads
                            // the newest next_page_url.
                            result = gson.fromJson(response, SearchPOJO.class);
                            listCollect = result.getData();
                            // An empty, null or literal "null" next page address means this was
                            // the last page, so load-more is turned off.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the no-data view. reloadAll gets true for a
                            // refresh and false for a load-more.
                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, false);
                                }
                            } else {
                                // An empty refresh still passes the empty list to the adapter with
                                // true and shows the no-data view. An empty load-more only stops
                                // the footer and shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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


    @OnClick({R.id.search_backLayout, R.id.search_titleRight, R.id.relativeLayout_search_top, R.id.imageView_position_nodata, R.id.frameLayout_position_nodata, R.id.relativeLayout_search_content})
    public void onViewClicked(View view) {

        // The top bar and the content area have no case here, so their clicks do nothing. Their
        // focus clearing comes from the touch listeners set in initData.
        switch (view.getId()) {
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // The keyboard is hidden before the new search so it doesn't cover the refreshed
                // list.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                // The search button resets to page 1 in refresh mode and re-enables load-more,
                // like a filter change.
                url = "https://www.jobsearch.example/api/v1/resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // An empty box clears the keyword, so the search drops that filter instead of
                // reusing a previous keyword.
                if ("".equals(editTextSearchHint.getText().toString())) {
                    PARAM_KEYWORD = "";
                    doPost();

                } else {
                    PARAM_KEYWORD = editTextSearchHint.getText().toString();
                    doPost();
                }
                break;
            case R.id.imageView_position_nodata:
                // The retry reuses the current url and status, so it repeats whatever request last
                // ran.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            case R.id.frameLayout_position_nodata:
                // This case is a no-op. The bound listener only stops taps on the no-data area
                // from falling through.
                break;
        }
    }


}
