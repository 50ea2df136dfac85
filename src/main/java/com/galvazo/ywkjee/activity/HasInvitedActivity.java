/*
 * Shows a paged list of interview entries fetched from a server, using a bearer token read from
 * the "user" preferences, with pull-to-refresh and pull-up loading. initData requests page one at
 * start. A refresh asks for page one again, and a load-more follows the next-page address kept in
 * result from the last parsed response. Every request goes through doPost, whose single callback
 * reads the shared status field to choose which XRefreshView spinner to stop and how to hand the
 * page to the adapter.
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewInterviewAdapter;
import com.galvazo.ywkjee.model.InterviewPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HasInvitedActivity extends BaseActivity {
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
    /**
     * Holds the last successfully parsed page. It stays null until a response passes ParseJson,
     * and onLoadMore treats null as having no further pages.
     */
    private InterviewPOJO result;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewInterviewAdapter recyclerViewInterviewAdapter;
    private String api_token = "";
    private String url = "";
    /**
     * REFRESH and LOADMORE are the two values status takes. status is read only inside the doPost
     * callbacks, so it tells them which kind of request an answer belongs to.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;//表示是刷新还是加载更多的标记
    /**
     * totalList is the list handed to the adapter at construction, and listInterview holds only
     * the data of the latest page.
     */
    private List<InterviewPOJO.DataBean> totalList = new ArrayList<>();
    private List<InterviewPOJO.DataBean> listInterview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_invited);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setBackBtn();
        setTitle("已邀请");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        //初始化设置recyclerview
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
        recyclerViewInterviewAdapter = new MyRecyclerViewInterviewAdapter(totalList, this);
        recyclerViewInvited.setAdapter(recyclerViewInterviewAdapter);
        // Pull-up loading is enabled but auto load-more is off, so the next page is fetched only
        // when the user pulls at the end of the list.
        xrefreshview.setAutoLoadMore(false);

        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewInterviewAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/interview?page=1";
                doPost();
                status = REFRESH;
                // Clearing the load-complete flag lets pull-up loading work again after an earlier
                // page marked the end of the list.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without a parsed page or a next-page address there is nothing to request, so the
                // footer is marked complete and a toast is shown instead.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 拦截加载动画层的点击，避免点到下面的视图
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        url = "https://www.jobsite.example/api/v1/interview?page=1";
        // A missing token gives an empty string, and the Authorization header then carries "Bearer
        // " with nothing after it.
        SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
        api_token = pref.getString("api_token", "");
        doPost();
    }

    /**
     * Posts to whatever url currently holds, accepting JSON and sending the stored token as a
     * bearer credential. All screen updates happen in the callback.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the overlay is hidden and only the spinner matching
                        // status is stopped, and the list keeps its current rows.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(HasInvitedActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The body is parsed into InterviewPOJO only when ParseJson.parse reports
                        // true. Otherwise the final branch just hides the overlay and stops the
                        // spinner.
                        Boolean getJson = ParseJson.parse(HasInvitedActivity.this, response);
                        if (getJson) {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, InterviewPOJO.class);
                            listInterview = result.getData();
                            // An empty, null or literal "null" next-page address marks this as the
                            // last page, so further pull-up loading is flagged complete. For
                            // example, a single-page answer disables loading more right after the
                            // first request.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the empty-state view. A refresh passes true
                            // to reloadAll and a load-more passes false, each with the same page
                            // data.
                            if (listInterview.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, false);
                                }
                            } else {
                                // An empty refresh still goes to the adapter with true and then
                                // shows the empty-state view. An empty load-more leaves the rows
                                // as they are and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Both ids are bound to this method, but only the image id has a case, so a tap on the frame
     * layout does nothing here.
     */
    @OnClick({R.id.imageView_invited_noInvited, R.id.frameLayout_invited_noInvited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                // A retry shows the overlay again and repeats the last request with the current
                // url and status, so after a failed load-more it asks for the same next page.
                relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }
}
