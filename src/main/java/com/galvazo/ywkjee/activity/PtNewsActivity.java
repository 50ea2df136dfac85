/*
 * Shows a paged list loaded from the server with the user's token, with pull-to-reload, pull-up
 * for the next page and an empty-state tap to retry. onCreate injects views, reads the token in
 * initData, builds the list and sends the first request. doPost posts to the current url field,
 * and the shared status field tells its callback whether a reply is a reload or a next page. A
 * loading overlay covers the list until a reply or error arrives. Coming back to the screen
 * reloads page 1 if a preference flag asks for it.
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewPtnewsAdapter;
import com.galvazo.ywkjee.model.PtnewsPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtNewsActivity extends BaseActivity {

    @InjectView(R.id.recyclerView_invited)
    RecyclerView recyclerViewInvited;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_invited_noInvited)
    ImageView imageViewInvitedNoInvited;
    @InjectView(R.id.frameLayout_invited_noInvited)
    FrameLayout frameLayoutInvitedNoInvited;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Read in initData and used both as the bearer token and as an argument to the adapter, so
     * initData must run before initView.
     */
    private String api_token = "";
    /**
     * The last parsed page. onLoadMore takes its next page URL, so pull-up only shows a toast
     * until a first reply is parsed.
     */
    private PtnewsPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Set to REFRESH or LOADMORE before each reply arrives. The callbacks read it to choose which
     * indicator to stop and how to pass rows to the adapter.
     */
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtnewsAdapter recyclerViewPtnewsAdapter;
    /**
     * Set to page 1 in initData and on each reload, and to the server's next page URL on
     * load-more.
     */
    private String url = "";
    private List<PtnewsPOJO.DataBean> totalList = new ArrayList<PtnewsPOJO.DataBean>();
    /**
     * Overwritten with each parsed reply's data; totalList is only the list the adapter starts
     * with.
     */
    private List<PtnewsPOJO.DataBean> listInterview = new ArrayList<PtnewsPOJO.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_news);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initView() {
        setBackBtn();
        setTitle("收到的简历");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        // The overlay stays up until the first request's callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewPtnewsAdapter = new MyRecyclerViewPtnewsAdapter(totalList, this,api_token);
        recyclerViewInvited.setAdapter(recyclerViewPtnewsAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPtnewsAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsboard.example/api/v1/part_sign_up/receive?page=1";
                // doPost sends asynchronously, so the status set right after it is already in
                // place when the reply is handled. setLoadComplete(false) re-enables pull-up after
                // an earlier last page.
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without a parsed reply or a next page URL no request is made; pull-up ends at
                // once and a toast is shown.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Swallows clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // First request: status still holds its initial REFRESH.
        doPost();
    }

    private void initData() {
        url = "https://www.jobsboard.example/api/v1/part_sign_up/receive?page=1";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token","");
    }

    /**
     * Unlike the job list, no company id is posted. Both callbacks hide the overlay and stop the
     * indicator named by status, so a pull always ends its animation.
     */
    private void doPost() {
        OkHttpUtils.
                post().
                url(url).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + api_token).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtNewsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Only a reply accepted by ParseJson.parse is deserialized. Otherwise the
                        // indicators stop and the list stays as it was.
                        Boolean getJson = ParseJson.parse(PtNewsActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            //拿到result
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtnewsPOJO.class);
                            listInterview = result.getData();
                            // An empty string, null or the literal text "null" mark the last page,
                            // so pull-up stays off until a reload calls setLoadComplete(false).
                            if ("".equals(result.getNext_page_url())||result.getNext_page_url()==null||"null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listInterview.size()>0){
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtnewsAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtnewsAdapter.reloadAll(listInterview, false);
                                }
                            }else {
                                // Example: a reload returning 0 rows passes the empty list with
                                // true and shows the empty-state frame. A next page returning 0
                                // rows leaves the adapter alone and only shows a toast.
                                if (status ==REFRESH){
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtnewsAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }else {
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


    @OnClick({R.id.imageView_invited_noInvited, R.id.frameLayout_invited_noInvited,R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // Only the empty-state image acts: it reloads page 1 with the overlay shown. The
        // empty-state frame falls to default, and the overlay's own listener set in initView
        // replaces this route.
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                url = "https://www.jobsboard.example/api/v1/part_sign_up/receive?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        String postRefresh = sharedPreferences.getString("postRefresh","");
        Log.e("==postRefresh==",postRefresh);

        // A "postRefresh" value of "1" in the shared preferences triggers one reload on return.
        // Writing "0" back with a synchronous commit stops later restarts from repeating it.
        if ("1".equals(postRefresh)){
            refresh();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("postRefresh","0");
            editor.commit();
        }
    }

    /**
     * Same steps as the empty-state retry: page 1, status REFRESH and pull-up re-enabled before
     * the request, with the overlay shown until it returns.
     */
    private void refresh(){
        url = "https://www.jobsboard.example/api/v1/part_sign_up/receive?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }
}
