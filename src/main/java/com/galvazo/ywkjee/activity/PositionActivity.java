/*
 * Lists the current company's jobs in a pull-to-refresh, load-more RecyclerView, fetched page by
 * page with a bearer-token POST. A tapped job is either handed back to the calling screen or saved
 * as a favorite against a resume, depending on the "from" extra. url, status and result are shared
 * between the XRefreshView listener and doPost's callback. The listener sets which page to fetch
 * and whether it replaces or extends the list, and the callback reads them when the reply comes.
 * frameLayoutAnim works as a busy overlay that is shown before each request and hidden when it
 * ends.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyRecyclerViewPosition2Adapter;
import com.galvazo.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择职位
 */
public class PositionActivity extends BaseActivity {

    @InjectView(R.id.recyclerView_position)
    RecyclerView recyclerViewPosition;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_position_noposition)
    ImageView imageViewPositionNoposition;
    @InjectView(R.id.frameLayout_position_noposition)
    FrameLayout frameLayoutPositionNoposition;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    private PositionPOJO result;
    private String api_token = "", com_id = "", job_id = "";
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPosition2Adapter recyclerViewPositionAdapter;
    /**
     * status starts as REFRESH, so the first doPost from initView is handled as a refresh that
     * replaces the list.
     */
    private int REFRESH = 0, LOADMORE = 1, status = REFRESH;
    private String url = "", urlCollect = "", resume_id = "", from = "", urlReleaseRefresh = "";
    /**
     * totalList is the backing list handed to the adapter. listPositionall is the list the
     * item-click handler indexes, and it is replaced or extended whenever a page arrives.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<>();
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<>();
    private List<PositionPOJO.DataBean> listPositionall = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ButterKnife.inject(this);
        // initData must run before initView because initView ends by calling doPost, which needs
        // url, api_token and com_id already filled.
        initData();
        initView();
    }


    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        url = "https://www.recruit.example/api/v1/company_job?page=1";
        urlCollect = "https://www.recruit.example/api/v1/resume_favorite/create";
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            from = bundle.getString("from", "");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }


    private void initView() {
        setBackBtn();
        setTitle("选择职位");
        // With auto load-more off, the next page is only requested when the user pulls up past the
        // footer.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewPosition.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPositionAdapter = new MyRecyclerViewPosition2Adapter(totalList, PositionActivity.this, recyclerViewPosition);
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        //设置lastitemview是否可以横向移动
        xrefreshview.setMoveForHorizontal(true);
        //默认加载底部View
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(PositionActivity.this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always goes back to page 1, whatever page was last loaded.
                url = "https://www.recruit.example/api/v1/company_job?page=1";
                doPost();
                // doPost reads status only inside its callbacks, so setting it right after the
                // call still steers how the reply is handled.
                status = REFRESH;
                // This clears the "no more data" state that a previous last page may have set, so
                // load-more works again after a refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A null next_page_url means the last page was already reached. doPost also marks
                // the end when that field is empty or the text "null".
                if (result != null && result.getNext_page_url() != null) {
                    url = toHttps(result.getNext_page_url());
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
        recyclerViewPositionAdapter.setOnRecyclerViewListener(new MyRecyclerViewPosition2Adapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // "invitation" returns the chosen job's title and id to the caller as RESULT_OK
                // and closes. "collect" favorites the job for resume_id instead. Any other "from"
                // value ignores the tap.
                if ("invitation".equals(from)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", listPositionall.get(position).getJob_title());
                    bundle.putString("job_id", listPositionall.get(position).getId());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("collect".equals(from)) {
                    job_id = listPositionall.get(position).getId();
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    // The overlay stays up until doPostCollect's error or refusal path hides it
                    // or its success path finishes the screen.
                    doPostCollect();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // The overlay covers the first load. Replacing the listener that ButterKnife.inject set
        // makes taps on the overlay do nothing, and because the overlay is clickable it swallows
        // touches meant for the list below.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    private static String toHttps(String pageUrl) {
        String plain = "http://";
        if (pageUrl.regionMatches(true, 0, plain, 0, plain.length())) {
            return "https://" + pageUrl.substring(plain.length());
        }
        return pageUrl;
    }

    private void doPostCollect() {
        OkHttpUtils.post()
                .url(urlCollect)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The screen closes only if ParseJson accepts the response, so the caller
                        // sees the result only on success; a refusal hides the overlay.
                        Boolean getJson = ParseJson.parse(PositionActivity.this, response);
                        if (getJson) {
                            finish();
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts com_id to the current url. The reply is applied only when ParseJson.parse accepts it.
     * Every error or refusal path hides the overlay and stops whichever indicator status says is
     * running.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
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
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PositionActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is kept so the next onLoadMore can read next_page_url from
                            // the latest page.
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // The last page is detected before the size check, so a final page
                            // that still has items both shows them and disables further load-more.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // The boolean passed to reloadAll differs between refresh and
                                    // load-more. listPositionall follows suit: it is replaced with
                                    // the new page here and extended below.
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    listPositionall = listPosition;
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                    listPositionall.addAll(listPosition);
                                }

                            } else {
                                // An empty first page clears the list and shows the no-position
                                // placeholder. An empty later page only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    listPositionall = listPosition;
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Only the no-position image does anything. It re-runs doPost with the current url and status
     * and shows the overlay. The placeholder frame has no case, and the overlay's injected
     * listener was replaced in initView.
     */
    @OnClick({R.id.imageView_position_noposition, R.id.frameLayout_position_noposition, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_noposition: {
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.frameLayout_anim:
                break;
        }
    }
}
