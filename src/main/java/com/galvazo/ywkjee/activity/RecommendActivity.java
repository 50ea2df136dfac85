/*
 * Shows a paged list of recommended entries fetched from a URL passed in by the caller, with
 * pull-to-refresh and pull-up load-more. initData reads the saved api_token and the starting URL
 * and title from the intent extras; initView sets up the list and refresh view and fires the first
 * request. Every request goes through doPost, which posts to the current url with a bearer token;
 * status records whether the reply belongs to a refresh or a load-more, and the callback uses it
 * to stop the matching indicator and fill the adapter. result holds the last parsed page so
 * load-more can follow its next-page URL.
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewRecommendAdapter;
import com.galvazo.ywkjee.model.NearResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 为您推荐
 */

public class RecommendActivity extends BaseActivity {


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
    /**
     * url is the address the next doPost uses; it is reset to url_start on refresh and advanced to
     * the server's next-page URL on load-more.
     */
    private String url = "";
    private String api_token = "";
    private String url_start = "";
    private String title = "";
    /**
     * REFRESH and LOADMORE are the two values status takes; the response callback reads status
     * when it runs, not when the request was sent.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * totalList is handed to the adapter once; later pages reach the adapter through reloadAll
     * rather than through this field.
     */
    private List<NearResumePOJO.DataBean> totalList = new ArrayList<>();
    private NearResumePOJO result;
    private List<NearResumePOJO.DataBean> listRecommend = new ArrayList<>();
    private MyRecyclerViewRecommendAdapter recyclerViewRecommendAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_collect layout, which must contain every id the injector requires.
        setContentView(R.layout.activity_collect);
        // Binding must come before initData, which already touches frameLayoutAnim.
        ButterKnife.inject(this);

        initData();
        initView();
    }

    private void initData() {
        //获取个人token
        SharedPreferences mySharedPosition = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = mySharedPosition.getString("api_token", "");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            url_start = bundle.getString("url_start", "");
            title = bundle.getString("title", "");

        }
        // The first page always comes from url_start; later pages replace url with links supplied
        // by the server.
        url = url_start;

        // An empty listener still makes the loading overlay clickable, so while it is visible it
        // takes taps instead of the list underneath.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initView() {
        setBackBtn();
        setTitle(title);

        xrefreshview.setPullLoadEnable(true);//设置加载更多功能

        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);

        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());


        // The overlay stays visible until the first response or error hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);//动画
        recyclerViewRecommendAdapter = new MyRecyclerViewRecommendAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewRecommendAdapter);

        xrefreshview.setAutoLoadMore(false);//不自动加载更多，需上拉触发
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);//允许水平方向拖动


        recyclerViewRecommendAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));//加载更多布局


        //设置回调接口
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Rewinding url to url_start makes every pull-down reload the first page.
                url = url_start;
                doPost();
                status = REFRESH;
                // Clearing the load-complete flag lets load-more work again after an earlier page
                // reported no next URL.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no page parsed yet, or a null next URL, no request is sent; load-more is
                // marked finished instead.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The first request runs with status REFRESH, its initial value.
        doPost();
    }

    private void doPost() {

        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure hides the loading overlay and stops whichever indicator
                        // status says is running.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(RecommendActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson decides whether the body is a usable success. When it returns
                        // false only the overlay and the pull indicator are put away.
                        Boolean getJson = ParseJson.parse(RecommendActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);//动画
                            Gson gson = new Gson();
                            // result is replaced on every successful page, so onLoadMore always
                            // follows the newest next-page link.
                            result = gson.fromJson(response, NearResumePOJO.class);
                            listRecommend = result.getData();

                            // A next URL that is empty, null or the literal text "null" marks the
                            // list fully loaded, which blocks further load-more pulls until a
                            // refresh clears the flag.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listRecommend.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // reloadAll gets true for a refresh and false for a load-more
                                    // page; apart from which indicator stops, that flag is the
                                    // only difference between the two branches.
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, false);
                                }
                            } else {
                                // An empty first page clears the list and shows the no-data
                                // placeholder. An empty later page only toasts and leaves
                                // existing items in place.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, true);
                                    //没获取到数据提醒一下
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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


    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                // Sends a new request to the current url with the current status, and shows the
                // overlay until the reply or an error hides it.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

}
