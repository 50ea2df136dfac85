/*
 * Shows a paged list of company search results from a JSON API, with pull-to-refresh and
 * tap-to-load-more. The intent extras supply the title and the from value handed to the adapter,
 * and the bearer token comes from the "user" preferences. Every fetch goes through doPost, which
 * posts to the current url. The callback reads status to decide whether the page replaces or
 * extends the rows, stops the matching spinner, and toggles the loading overlay and the
 * empty-state view. url and status are shared state that callers set around doPost, and result
 * keeps the last page so load-more can follow its next page URL.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyRecyclerViewSearcherAdapter;
import com.galvazo.ywkjee.model.SearcherPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearcherActivity extends BaseActivity {


    @InjectView(R.id.recyclerView_department)
    RecyclerView recyclerViewDepartment;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_department_noSearcher)
    ImageView imageViewDepartmentNoSearcher;
    @InjectView(R.id.frameLayout_department_noSearcher)
    FrameLayout frameLayoutDepartmentNoSearcher;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Stays empty when no token was saved, which makes the header just "Bearer ".
     */
    private String api_token = "";
    private String title = "";
    private String from = "";
    /**
     * REFRESH and LOADMORE are only tags compared with status, which records the kind of request
     * in flight; it starts at REFRESH so the first response replaces the rows.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private String url = "";

    private MyRecyclerViewSearcherAdapter recyclerViewSearcherAdapter;
    //线性布局
    private LinearLayoutManager linearLayoutManager;

    /**
     * totalList is the list the adapter was built with; listSearcher holds only the most recent
     * page.
     */
    private List<SearcherPOJO.DataBean> totalList = new ArrayList<>();
    private List<SearcherPOJO.DataBean> listSearcher = new ArrayList<>();
    /**
     * Last parsed page. onLoadMore reads its next page URL, so it stays null until the first
     * successful response and load-more then reports no more data.
     */
    private SearcherPOJO result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_searcher);
        ButterKnife.inject(this);


        // initData must run first, because initView reads title and from and its doPost needs url
        // and api_token.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
        }
        url = "https://www.jobsite.example/api/v1/company_search?page=1";
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("添加");
        xrefreshview.setPullLoadEnable(true);

        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewSearcherAdapter = new MyRecyclerViewSearcherAdapter(totalList,
                this, from);
        recyclerViewDepartment.setAdapter(recyclerViewSearcherAdapter);
        // With auto load-more off, the next page is fetched only when the user asks for it through
        // the footer.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewSearcherAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh always restarts at page 1. status is set after doPost, which still works
                // because the callback reads status only when the response arrives.
                // setLoadComplete(false) reopens load-more after an earlier page was the last.
                url = "https://www.jobsite.example/api/v1/company_search?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Before any successful response result is null, so load-more just marks the list
                // complete and shows the toast.
                String next_page = result != null ? result.getNext_page_url() : null;
                if (next_page != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        // First fetch. onResume also fetches page 1 and runs right after onCreate, so a fresh
        // start sends two page-1 requests.
        doPost();
    }

    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearcherActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // A false parse result skips the Gson step entirely and takes the last
                        // branch, which only hides the overlay and stops the spinner.
                        Boolean getJson = ParseJson.parse(SearcherActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, SearcherPOJO.class);
                            listSearcher = result.getData();
                            // A next_page_url of null, "" or the text "null" each mark this page
                            // as the last, so the footer stops offering more.
                            if ("".equals(result.getNext_page_url()) || result
                                    .getNext_page_url() == null || "null".equals(result
                                    .getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listSearcher.size() > 0) {
                                frameLayoutDepartmentNoSearcher.setVisibility(View.GONE);
                                // Only the flag to reloadAll differs: true on refresh and false on
                                // load more, with the spinner stopped to match.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, false);
                                }
                            } else {
                                // An empty refresh clears the rows left from before.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, true);
                                    // The empty-state frame appears only after an empty refresh;
                                    // tapping its image retries the fetch.
                                    frameLayoutDepartmentNoSearcher.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    // An empty load-more page leaves the existing rows untouched
                                    // and only shows the toast.
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast
                                            .LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A rejected response keeps the current rows and leaves the
                            // empty-state view as it was.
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

    @OnClick({R.id.imageView_department_noSearcher, R.id.frameLayout_department_noSearcher, R.id
            .frameLayout_anim})
    public void onViewClicked(View view) {
        // Only the image id has a case here, so taps on the two frames reach this method and do
        // nothing.
        switch (view.getId()) {
            case R.id.imageView_department_noSearcher:
                // The retry resends whatever url and status are current, then shows the overlay
                // until the callback hides it.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, such as coming back from SearcherCreateActivity, reloads
        // from page 1 and reopens load-more.
        url = "https://www.jobsite.example/api/v1/company_search?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        intent.setClass(SearcherActivity.this, SearcherCreateActivity.class);
        startActivity(intent);
    }
}
