/*
 * Shows a paged, pull-to-refresh list of company departments fetched from a web API, with a
 * loading overlay and an empty-state view. initData reads the title, the origin and the stored API
 * token, and initView configures the list and the refresh widget and then sends the first request.
 * Every request goes through doPost, whose callback reads the shared status field to pick which
 * refresh indicator to stop and how to hand the page to the adapter. Refresh and onResume reset to
 * page one, while load-more follows the next-page link from the last parsed result.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewDepartmentAdapter;
import com.galvazo.ywkjee.model.DepartmentPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DepartmentActivity extends BaseActivity {

    /**
     * title and from come from the launching intent's extras and stay empty when there are no
     * extras; from is handed to the adapter.
     */
    private String api_token = "", title = "", from = "";
    /**
     * REFRESH and LOADMORE are plain instance ints used as tags; status holds the mode of the
     * latest request and is read later by doPost's callback.
     */
    private int REFRESH = 0, LOADMORE = 1, status = REFRESH;
    private String url = "";
    /**
     * Last successfully parsed page; while it is null, onLoadMore takes its no-more-data branch
     * instead of requesting.
     */
    private DepartmentPOJO result;
    /**
     * totalList is the list the adapter is built with; each response's page lands in
     * listDepartment and reaches the adapter only through reloadAll.
     */
    private List<DepartmentPOJO.DataBean> totalList = new ArrayList<DepartmentPOJO.DataBean>();
    private List<DepartmentPOJO.DataBean> listDepartment = new ArrayList<DepartmentPOJO.DataBean>();
    private MyRecyclerViewDepartmentAdapter recyclerViewDepartmentAdapter;
    private LinearLayoutManager linearLayoutManager;

    @InjectView(R.id.recyclerView_department)
    RecyclerView recyclerViewDepartment;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_department_nodepartment)
    ImageView imageViewDepartmentNodepartment;
    @InjectView(R.id.frameLayout_department_nodepartment)
    FrameLayout frameLayoutDepartmentNodepartment;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
        }
        url = "https://www.offer-app.example/api/v1/company_department?page=1";
        api_token = getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("\u6dfb\u52a0");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewDepartmentAdapter = new MyRecyclerViewDepartmentAdapter(totalList, DepartmentActivity.this, from);
        recyclerViewDepartment.setAdapter(recyclerViewDepartmentAdapter);
        // 不自动加载更多数据
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewDepartmentAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.offer-app.example/api/v1/company_department?page=1";
                doPost();
                status = REFRESH;
                // Re-enables load-more, which an earlier last-page response may have switched off.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A null result or next-page link means no following page is known, so load-more
                // is closed and a toast is shown instead of a request.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(DepartmentActivity.this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 拦截加载遮罩下的点击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        doPost();
    }

    /**
     * Posts to whatever url currently holds, with a JSON Accept header and the Bearer token; the
     * callback runs later and reads result, status and the views at that time.
     */
    private void doPost() {
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure hides the overlay and stops only the indicator that
                        // matches status, then shows the failure toast.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(DepartmentActivity.this, "\u64cd\u4f5c\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the body is usable; only then is it
                        // deserialized with Gson into DepartmentPOJO.
                        Boolean getJson = ParseJson.parse(DepartmentActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, DepartmentPOJO.class);
                            listDepartment = result.getData();
                            // An empty, missing or literal "null" next-page link marks the last
                            // page and switches load-more off. For example, a page-3 response
                            // whose next_page_url is null closes paging even if it carried rows.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null||"null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the empty-state view; refresh calls reloadAll
                            // with true and load-more calls it with false.
                            if (listDepartment.size() > 0) {
                                frameLayoutDepartmentNodepartment.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, false);
                                }

                            } else {
                                // An empty refresh still reloads the adapter with the empty list
                                // before showing the empty-state view, whereas an empty load-more
                                // leaves the list as it is and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, true);
                                    frameLayoutDepartmentNodepartment.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(DepartmentActivity.this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A body that ParseJson rejects is never deserialized; the overlay is
                            // hidden and the active indicator is stopped, with no toast on this
                            // path.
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

    @OnClick({R.id.imageView_department_nodepartment, R.id.frameLayout_department_nodepartment})
    public void onViewClicked(View view) {
        // Both empty-state views are routed here, but only the image's id has a case. Tapping it
        // re-sends the current url under the current status with the overlay shown, while a tap on
        // the frame layout matches no case.
        switch (view.getId()) {
            case R.id.imageView_department_nodepartment:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, such as coming back from
        // DepartmentCreateActivity, and resets to a fresh page-one refresh with the overlay shown.
        url = "https://www.offer-app.example/api/v1/company_department?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        intent.setClass(this, DepartmentCreateActivity.class);
        startActivity(intent);
    }
}
