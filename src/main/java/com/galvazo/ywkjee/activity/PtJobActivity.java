/*
 * Shows a paged list of part-time job posts for the signed-in company. The user can pull to
 * reload, pull up for the next page, add a post or ask the server to refresh the posts. onCreate
 * sets the layout, injects views, reads the token, company id and launch extra, then builds the
 * list and sends the first request. Every list request goes through doPost, which posts to the
 * current url field; the shared status field tells the callback whether a reply belongs to a
 * reload or to a next page. A loading overlay is shown while requests run and hidden when a reply
 * or error arrives.
 */
package com.galvazo.ywkjee.activity;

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
import com.galvazo.ywkjee.adapter.MyRecyclerViewPtJobAdapter;
import com.galvazo.ywkjee.model.PtJobPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtJobActivity extends BaseActivity {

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
     * Read from the shared "user" preferences in initData; together with com_id it is sent with
     * every request from this screen.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * The last parsed page. onLoadMore reads its next page URL, so this stays null until the first
     * accepted reply.
     */
    private PtJobPOJO result;
    /**
     * REFRESH and LOADMORE are the two values status takes. The request callbacks read status to
     * pick stopRefresh or stopLoadMore and to decide how rows reach the adapter.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtJobAdapter recyclerViewPtJobAdapter;
    /**
     * The endpoint doPost will hit. It is reset to page 1 on every reload and replaced by the
     * server's next page URL on load-more.
     */
    private String url = "";
    private String urlReleaseRefresh = "";
    /**
     * totalList is the list the adapter is built with; listSearcher is overwritten with each
     * reply's data.
     */
    private List<PtJobPOJO.DataBean> totalList = new ArrayList<PtJobPOJO.DataBean>();
    private List<PtJobPOJO.DataBean> listSearcher = new ArrayList<PtJobPOJO.DataBean>();
    /**
     * The extra named "from" from the launching intent, passed unchanged to the adapter; it stays
     * empty when the intent carries no extras.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_job);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    /**
     * Must run before initView, because initView hands from to the adapter and ends by sending the
     * first request with the token and company id read here.
     */
    private void initData() {
        url = "https://www.jobsboard.example/api/v1/part_job?page=1";
        urlReleaseRefresh = "https://www.jobsboard.example/api/v1/part_job/refresh";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle!=null){
            from = bundle.getString("from","");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token","");
        com_id = sharedPreferences.getString("com_id","");
    }

    private void initView() {
        setBackBtn();
        setTitle("兼职列表");
        setTitleR("添加");
        setTitleR2("刷新");
        // Pull-up loading is enabled, but with auto-load off it starts only on an explicit pull.
        // setLoadComplete(true) later blocks it once the last page is reached.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());
        // The overlay stays visible until the first request's callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewPtJobAdapter = new MyRecyclerViewPtJobAdapter(totalList, this,from);
        recyclerViewDepartment.setAdapter(recyclerViewPtJobAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // Gives the adapter the library's standard footer as its load-more view.
        recyclerViewPtJobAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsboard.example/api/v1/part_job?page=1";
                // The request is sent asynchronously, so the status set on the next line is
                // already in place when the callback reads it. setLoadComplete(false) re-enables
                // pull-up after an earlier last page.
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only a non-null next page URL from the last reply leads to another request.
                // Before any reply, pull-up ends at once with a toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // First load: status still holds its initial REFRESH, so the reply is handled as a reload.
        doPost();
    }

    /**
     * Posts com_id with the bearer token to whatever url currently holds. Both callbacks hide the
     * overlay and stop whichever indicator status names, so a request started by a pull always
     * ends its animation.
     */
    private void doPost() {
        OkHttpUtils//
                .post()//
                .url(url)//
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtJobActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Only a reply accepted by ParseJson.parse is deserialized. Otherwise the
                        // else branch just stops the indicators and leaves the list as it was.
                        Boolean getJson = ParseJson.parse(PtJobActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            //拿到result
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtJobPOJO.class);
                            listSearcher = result.getData();
                            // An empty string, null or the literal text "null" all mean there is
                            // no further page. Pull-up is then switched off until the next reload
                            // calls setLoadComplete(false).
                            if ("".equals(result.getNext_page_url())||result.getNext_page_url()==null||"null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }
                            // Example: page 1 with 10 rows under REFRESH hands them to the adapter
                            // with true, and page 2 with 10 rows under LOADMORE hands them with
                            // false.
                            if (listSearcher.size()>0){
                                frameLayoutDepartmentNoSearcher.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtJobAdapter.reloadAll(listSearcher, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtJobAdapter.reloadAll(listSearcher, false);
                                }
                            }else {
                                // An empty first page is still passed to the adapter with true,
                                // and the empty-state frame is shown. An empty later page leaves
                                // the adapter untouched and only shows a toast.
                                if (status ==REFRESH){
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtJobAdapter.reloadAll(listSearcher, true);
                                    frameLayoutDepartmentNoSearcher.setVisibility(View.VISIBLE);
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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

    /**
     * All three ids route here, but only the empty-state image acts: it reloads page 1 with the
     * overlay shown. Taps on the empty-state frame and on the overlay fall to default and do
     * nothing.
     */
    @OnClick({R.id.imageView_department_noSearcher, R.id.frameLayout_department_noSearcher,R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_department_noSearcher:
                url = "https://www.jobsboard.example/api/v1/part_job?page=1";
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The right title button opens the screen for creating a post.
        Intent intent = new Intent(this, PtjobCreateActivity.class);
        startActivity(intent);
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // The second title button asks the server to refresh the company's posts. The list is
        // reloaded only after that call's reply passes the ParseJson.parse check.
        doReleaseRefreshPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // A "postRefresh" value of "1" in the shared "user" preferences triggers one reload of
        // page 1 when the user comes back to this screen.
        String postRefresh = sharedPreferences.getString("postRefresh","");
        Log.e("==postRefresh==",postRefresh);

        if ("1".equals(postRefresh)){
            refreshPostion();

            // Writing "0" back consumes the flag so later restarts do not reload again; commit
            // writes synchronously.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("postRefresh","0");
            editor.commit();
        }    }

    /**
     * 刷新
     */
    private void doReleaseRefreshPost() {
        // Posts to the refresh endpoint with the same headers and company id as doPost. The reply
        // body is used only for the ParseJson.parse check, after which refreshPostion reloads the
        // list.
        OkHttpUtils//
                .post()//
                .url(urlReleaseRefresh)//
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtJobActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(PtJobActivity.this, response);
                        if (getJson) {
                            refreshPostion();
                        }
                    }
                });
    }

    /**
     * Shared reload path: resets the url to page 1, marks status REFRESH before sending and
     * re-enables pull-up, with the overlay shown until the reply arrives.
     */
    private void refreshPostion(){
        url = "https://www.jobsboard.example/api/v1/part_job?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }
}
