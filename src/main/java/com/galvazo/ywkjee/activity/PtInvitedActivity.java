/*
 * Shows a paged list fetched from a remote API, with pull-to-refresh and manual load-more.
 * initView wires the RecyclerView, adapter and refresh listener, and initData reads the stored
 * token and fires the first request. doPost posts to whatever url currently holds. Its callback
 * uses status to pick which indicator to stop and how to hand the page's data to the adapter.
 * result keeps the last parsed page so load-more can follow its next page URL, and onRestart
 * reloads page 1 when a shared-preferences flag asks for it.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyRecyclerViewPtInterviewAdapter;
import com.galvazo.ywkjee.model.PtInterviewPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 兼职-已邀请界面
 */
public class PtInvitedActivity extends BaseActivity {
    @InjectView(R.id.recyclerView_invited)
    RecyclerView recyclerViewInvited;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_invited_noInvited)
    ImageView imageViewInvitedNoInvited;
    @InjectView(R.id.frameLayout_invited_noInvited)
    FrameLayout frameLayoutInvitedNoInvited;
    @InjectView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtInterviewAdapter recyclerViewPtInterviewAdapter;
    /**
     * Last page that passed ParseJson.parse. It is null until the first good response, and while
     * null, onLoadMore marks loading complete instead of requesting.
     */
    private PtInterviewPOJO result;                 //json解析bean
    private String api_token = "";              //api控制权凭证

    /**
     * Shared by every request path. initData, the pull-down listener and refresh() reset it to
     * page 1, onLoadMore replaces it with the server's next page URL, and onViewClicked reuses
     * whatever it holds.
     */
    private String url = "";                     //请求地址
    private int REFRESH = 0;                    //刷新标识
    private int LOADMORE = 1;                   //加载更多标识
    /**
     * Starts as REFRESH, so the first response from initData takes the refresh branches
     * (stopRefresh, reloadAll with true).
     */
    private int status = REFRESH;               //更新状态
    /**
     * The adapter is built on this list, and this class never adds to it directly.
     */
    private List<PtInterviewPOJO.DataBean> totalList = new ArrayList<>();              //总集合
    /**
     * Holds only the latest page's data and is overwritten on each good response.
     */
    private List<PtInterviewPOJO.DataBean> listInterview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_invited);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("已邀请");
        // The callback later calls setLoadComplete(true) once the server reports no next page.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);//使RecyclerView保持固定的大小
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        //进入界面时显示加载动画
        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);

        // 设置适配器
        recyclerViewPtInterviewAdapter = new MyRecyclerViewPtInterviewAdapter(totalList,this);
        recyclerViewInvited.setAdapter(recyclerViewPtInterviewAdapter);
        xrefreshview.setAutoLoadMore(false);//设置是否自动加载更多，设为false即到底部要手动点击加载更多
        xrefreshview.setPinnedTime(1000);//设置下拉刷新的More状态要滞留的时间，单位为ms
        xrefreshview.setMoveForHorizontal(true);//xrefreshview拦截滑动事件判断角度的时候,水平方向的角度变换拦截
        recyclerViewPtInterviewAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always restarts from page 1, whatever page was last loaded.
                url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
                doPost();
                // The callback reads status to choose between stopRefresh and stopLoadMore and
                // between the two reloadAll modes.
                status = REFRESH;
                // Clears a previous "no more data" state so load-more can run again after a
                // refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Follows the URL returned with the last parsed page. With no page parsed yet or a
                // null next URL, no request is sent and the toast is shown instead.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtInvitedActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //显示加载动画时，禁止点击( 空点击 )
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
    }

    private void initData() {
        url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
        SharedPreferences prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = prefs.getString("api_token","");
        doPost();
    }

    private void doPost() {
        // Every request is a POST with a JSON Accept header and the bearer token read in initData.
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error both overlays are hidden and the indicator named by
                        // status is stopped. The adapter is not touched, so the current rows stay.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtInvitedActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Only a body that ParseJson.parse accepts is parsed with Gson. On false,
                        // the else branch just hides the overlays and stops the indicator.
                        Boolean getJson = ParseJson.parse(PtInvitedActivity.this, response);
                        if (getJson) {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            //隐藏加载动画，恢复功能
                            frameLayoutAnim.setVisibility(View.GONE);
                            //解析json
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtInterviewPOJO.class);
                            listInterview = result.getData();
                            // The next URL may come back empty, missing or as the literal string
                            // "null", and any of these marks loading complete.
                            if ("".equals(result.getNext_page_url())||result.getNext_page_url()==null||"null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // With items, the empty-state frame is hidden. A refresh passes true
                            // to reloadAll and a load-more passes false.
                            if (listInterview.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, false);
                                }
                            } else {
                                // An empty page on refresh is still passed to reloadAll and the
                                // empty-state frame is shown. An empty page on load-more only
                                // stops the indicator and shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtInvitedActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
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
     * Reissues the current url with the current status, so it repeats the last request rather than
     * always loading page 1. A click on the frame layout also reaches this method but matches no
     * case, so nothing happens.
     */
    @OnClick({R.id.imageView_invited_noInvited, R.id.frameLayout_invited_noInvited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                // The overlay stays visible until one of the callback's branches hides it again.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }

    /**
     * 回到界面时，按需刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences shared = getSharedPreferences("user", Context.MODE_PRIVATE);
        String refresh = shared.getString("postRefresh","");
        Log.e("==postRefresh==",refresh);
        //refresh = 1 代表需要刷新，请求网络刷新
        if("1".equals(refresh)){
            // This class never sets the flag to "1". It only reads it here and resets it to "0"
            // after starting the reload, so each flag triggers a single request.
            refresh();

            SharedPreferences.Editor editor = shared.edit();
            editor.putString("postRefresh","0");
            // commit writes synchronously, so the reset is stored before onRestart returns.
            editor.commit();
        }

    }

    /**
     * Repeats the pull-down refresh steps but shows the blocking overlay instead of the pull
     * indicator. It sets status before starting the request.
     */
    private void refresh(){
        //通过访问网络刷新状态
        url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);    //显示加载动画，功能禁用
        doPost();
    }

}
