/*
 * Shows the resumes the company has already bought as a paged list, loaded from the server with a
 * bearer token kept in the "user" preferences. Refresh sets url back to page 1. Load more follows
 * next_page_url from the last parsed response. One shared callback uses status to choose between
 * replacing and extending the adapter's rows and to stop the matching indicator. A full-screen
 * overlay, frameLayoutAnim, covers the list during the first load and on retry, and every callback
 * path hides it.
 */
package com.galvazo.ywkjee.activity;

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
import com.galvazo.ywkjee.adapter.MyRecyclerViewBuyAdapter;
import com.galvazo.ywkjee.model.BuyPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BuyActivity extends BaseActivity {

    private String url = "";
    private String api_token = "";
    /**
     * The two values status takes, used as constants by the response callback.
     */
    private int REFRESH = 0;//刷新
    private int LOADMORE = 1;//加载更多
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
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
    private MyRecyclerViewBuyAdapter recyclerViewBuyAdapter;
    private BuyPOJO result;
    /**
     * Backing list handed to the adapter at construction. New pages are pushed through reloadAll.
     */
    private List<BuyPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Holds only the rows of the latest response.
     */
    private List<BuyPOJO.DataBean> listBuy = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // initView uses the bound views, so binding has to come first.
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://jobs.example/api/v1/com/buy_resume?page=1";//默认获取第一页的数据,已经购买的
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        // An empty string when no token is saved, which leaves the header as "Bearer ".
        api_token = preferences.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("已购买简历");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // Covers the list until the first doPost below gets any answer.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewBuyAdapter = new MyRecyclerViewBuyAdapter(totalList, BuyActivity.this);
        recyclerViewShow.setAdapter(recyclerViewBuyAdapter);
        // Next pages load only on an explicit pull-up, never automatically at the bottom.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewBuyAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://jobs.example/api/v1/com/buy_resume?page=1";//已经购买的接口
                // status is set just after the request starts and is read when the callback
                // arrives.
                doPost();
                status = REFRESH;
                // Clears any earlier end-of-data mark so load more works again after refreshing.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Loads more only when the previous response gave a next page. Otherwise it marks
                // the end and shows a toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Consumes taps so nothing under the overlay reacts while it is shown.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //让自己屏蔽
            }
        });
        doPost();
    }

    /**
     * Sends a POST to the current url with the token. Success and failure both stop the refresh or
     * load-more indicator chosen by status.
     */
    private void doPost() {

        OkHttpUtils.post().url(url).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                if (status == REFRESH) {
                    xrefreshview.stopRefresh();
                } else if (status == LOADMORE) {
                    xrefreshview.stopLoadMore();
                }
                Toast.makeText(BuyActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                // Gson parsing happens only when ParseJson.parse returns true.
                Boolean getJson = ParseJson.parse(BuyActivity.this, response);//先用Boolean获取，再用作使用的Boolean判断
                if (getJson) {
                    frameLayoutAnim.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    result = gson.fromJson(response, BuyPOJO.class);
                    listBuy = result.getData();

                    // An empty, null, or literal "null" next page url marks the last page. For
                    // example, a response on its final page disables further load more.
                    if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                        xrefreshview.setLoadComplete(true);
                    }
                    // Rows present: the no-data view is hidden, and reloadAll gets true when
                    // refreshing and false when loading more.
                    if (listBuy.size() > 0) {
                        frameLayoutPositionNodata.setVisibility(View.GONE);
                        if (status == REFRESH) {//下拉刷新
                            xrefreshview.stopRefresh();
                            recyclerViewBuyAdapter.reloadAll(listBuy, true);
                        } else if (status == LOADMORE) {//上拉加载更多
                            xrefreshview.stopLoadMore();
                            recyclerViewBuyAdapter.reloadAll(listBuy, false);
                        }
                    } else {//没有更多数据
                        // An empty refresh is sent to reloadAll and then shows the no-data view.
                        // An empty load more only shows a toast.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                            recyclerViewBuyAdapter.reloadAll(listBuy, true);
                            frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                            Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // When ParseJson rejects the response, the overlay and indicator are still
                    // cleared and the list keeps its rows.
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
     * Only the image id is handled. Taps on the frame layout match no case.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata://无数据点击刷新
                // Resends the request for the current url and status, with the overlay shown until
                // it completes.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
