/*
 * Lists browse records one page at a time, fetching each page with a token-authorized POST and
 * passing the parsed items to the adapter. State shared between the refresh listener and the
 * network callbacks drives the flow. url names the page to fetch, result keeps the last parsed
 * reply for its next-page link, and status marks whether a reply starts the list or extends it. A
 * click-absorbing overlay stays over the list until the first reply or failure.
 */
package com.galvazo.ywkjee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewVisitorPostAdapter;
import com.galvazo.ywkjee.model.VisitorPostPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 职位浏览记录列表
 */
public class VisitorPostFragment extends Fragment {

    @InjectView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @InjectView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @InjectView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;


    /**
     * Page to fetch on the next doPost. It is reset to page 1 on refresh and replaced by the
     * reply's next-page link on load-more.
     */
    private String url = "";
    private String api_token = "";
    /**
     * Null until a reply parses successfully. onLoadMore only proceeds when this holds a non-null
     * next-page link.
     */
    private VisitorPostPOJO result;
    private MyRecyclerViewVisitorPostAdapter recyclerViewVisitorPostAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The two values status can take. The callbacks use status to choose which XRefreshView
     * indicator to stop and which flag to pass to reloadAll. The initial REFRESH makes the first
     * reply count as a first page.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;

    private List<VisitorPostPOJO.DataBean> totalList = new ArrayList<>();
    private List<VisitorPostPOJO.DataBean> listVisitorPost = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_collect, container, false);
        //绑定视图
        ButterKnife.inject(this, view);

        // Sets url and token before initView configures the views. The first request is deferred
        // to onActivityCreated, once the adapter is attached.
        initData();
        initView();

        return view;
    }

    private void initData() {
        url = "https://jobs.example/api/v1/com/browse/job?page=1";
        // Falls back to an empty string when no token is stored, leaving the header as the bare
        // Bearer prefix.
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        //设置是否可以上拉
        xrefreshview.setPullLoadEnable(true);

        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        //添加动画
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // Visible until a callback hides it. The no-op listener swallows taps so the list under
        // the overlay cannot be touched during a load.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截加载遮罩下的点击
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached before the doPost at the end of this method, so the first reply has an adapter
        // to load into.
        recyclerViewVisitorPostAdapter = new MyRecyclerViewVisitorPostAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewVisitorPostAdapter);

        //关闭自动加载更多
        xrefreshview.setAutoLoadMore(false);
        //刷新完成后头部停留的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        //设置底部自定义指示器
        recyclerViewVisitorPostAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://jobs.example/api/v1/com/browse/job?page=1";
                doPost();
                // status is read inside the callback, which runs only after the reply comes back,
                // so setting it after doPost still applies to this request.
                status = REFRESH;
                // Re-enables load-more in case an earlier reply flagged the last page.
                xrefreshview.setLoadComplete(false);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without an earlier reply carrying a next-page link, no request is made. Instead
                // the footer is marked complete and the user is told there is no more data.
                if (null != result && null != result.getNext_page_url()) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;

                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        doPost();
    }

    /**
     * Issues a POST to url with a JSON Accept header and the Bearer token; outcomes are handled
     * only in the callback.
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
                        // Ignores the result if the fragment is no longer attached, because the
                        // views and the toast need the activity.
                        if (getActivity() == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;
                        Log.i("----->", "" +response);
                        // When ParseJson.parse returns false, the else branch below only hides the
                        // overlay and stops the active indicator, without a toast.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, VisitorPostPOJO.class);
                            listVisitorPost = result.getData();

                            // A next-page link that is empty, null or the string "null" means no
                            // further page. For example, "null" marks load-more complete until the
                            // next refresh clears it.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A page with items hides the no-data view. Refresh and load-more then
                            // differ only in the indicator stopped and the true or false given to
                            // reloadAll.
                            if (listVisitorPost.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, true);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, false);
                                }

                            } else {

                                // An empty first page is still passed to the adapter and the
                                // no-data view is shown. An empty later page keeps the list as is
                                // and only raises a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * The frame id reaches the default case and does nothing; only the image retries. The retry
     * sends the current url under the current status and brings the overlay back until a reply
     * arrives.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
