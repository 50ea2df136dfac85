/*
 * Shows a company's recruitment positions in a pull-to-refresh, paged list. onCreateView binds the
 * views, styles the title bar and reads the token and company id from the "user" preferences.
 * onActivityCreated then installs the adapter and refresh listener and fires the first request.
 * Every page request goes through doPost, which posts to the current url. When the reply arrives,
 * doPost uses the shared status field to decide which XRefreshView indicator to stop and how to
 * reload the adapter. Load-more follows next_page_url from the last parsed result, refresh resets
 * url to page 1, and the title icons either post a release-refresh request that reloads page 1 on
 * success or open JobCreateActivity.
 */
package com.galvazo.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.activity.JobCreateActivity;
import com.galvazo.ywkjee.adapter.MyRecyclerViewPositionAdapter;
import com.galvazo.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PositionFragment extends Fragment {
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.recyclerView_position)
    RecyclerView recyclerViewPosition;
    @InjectView(R.id.frameLayout_position_noposition)
    FrameLayout frameLayoutPositionNoposition;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_position_noposition)
    ImageView imageViewPositionNoposition;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    private LinearLayoutManager linearLayoutManager;
    private String api_token = "";
    private String com_id = "";
    /**
     * REFRESH (0) and LOADMORE (1) are plain ints. status records which kind of request is in
     * flight, so the asynchronous callbacks know whether to stop the refresh header or the
     * load-more footer.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * doPost reads url as its request target. onRefresh, onResume and refreshPostion reset it to
     * page 1, and onLoadMore replaces it with the server's next_page_url.
     */
    private String url = "";
    private String urlReleaseRefresh = "";
    /**
     * totalList is handed to the adapter once and is never reassigned here. listPosition is
     * replaced by each parsed response's data list.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<>();
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<>();
    /**
     * result keeps the last successfully parsed page. onLoadMore reads its next_page_url, and
     * while result is still null only the no-more-data branch runs.
     */
    private PositionPOJO result;
    private MyRecyclerViewPositionAdapter recyclerViewPositionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_position, container, false);
        // Binding must come before initView, which dereferences the injected fields right away.
        ButterKnife.inject(this, view);

        initView();
        initData();

        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The title icons are glyph strings from the bundled iconfont, drawn in that typeface at
        // the icon dimension given in pixels.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        textViewTitle.setText(getString(R.string.recruit_position));
        textViewTitleLeft.setText(getString(R.string.icon_refresh));
        textViewTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setText(getString(R.string.icon_issue));
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleLeft.setTypeface(iconfont);
        textViewTitleRight.setTypeface(iconfont);

        //上拉加载功能开启
        xrefreshview.setPullLoadEnable(true);

        recyclerViewPosition.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        //设置动画
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());

        //显示加载遮罩，并拦截其下方的点击
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        url = "https://api.recruit.example/api/v1/company_job?page=1";
        urlReleaseRefresh = "https://api.recruit.example/api/v1/company_job/updatetime";

        //读user文件，拿到key为api_token的值
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys default to an empty string, so requests then carry a bare "Bearer " header
        // and an empty com_id.
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置适配器
        recyclerViewPositionAdapter = new MyRecyclerViewPositionAdapter(totalList, getActivity());
        // The adapter is built around totalList, and later updates go through reloadAll rather
        // than a new adapter.
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        //关闭自动加载
        xrefreshview.setAutoLoadMore(false);

        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        //设置监听器
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //重新请求第一页
                url = "https://api.recruit.example/api/v1/company_job?page=" + 1;
                doPost();
                status = REFRESH;
                // Clearing the load-complete state re-enables the footer after an earlier
                // last-page reply.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: page 1 returns a next_page_url ending in page=2, so the next pull-up
                // posts there with status LOADMORE. Before any successful reply, or after a null
                // next url, the pull-up only shows the toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    //没有更多数据时
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPost();
    }

    /**
     * 对招聘职位不同参数信息数据请求网络
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply can arrive after the fragment is detached or its view reset,
                        // which nulls frameLayoutAnim, so the callback returns without touching
                        // views.
                        if (getActivity() == null || frameLayoutAnim == null) return;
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
                        if (getActivity() == null || frameLayoutAnim == null) return;
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the body is usable, and only then is it
                        // mapped to PositionPOJO with Gson.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // An empty string, null or the literal text "null" all mark the last
                            // page and put the footer into its complete state.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // With rows present, the empty-state view is hidden. The adapter is
                            // reloaded with the flag true on refresh and false on load-more.
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                }
                            } else {
                                // An empty refresh still passes the empty list to reloadAll and
                                // shows the no-position view. An empty load-more only stops the
                                // footer and shows the toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else {
                                    if (status == LOADMORE) {
                                        xrefreshview.stopLoadMore();
                                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // A rejected reply still hides the overlay and stops whichever
                            // indicator was running, so the list does not stay blocked.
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
     * 页面显示时，若postRefresh标记为1则刷新列表数据
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        //读取postRefresh的值, 避免重复刷新
        String postRefresh = sharedPreferences.getString("postRefresh", "");
        Log.e("==postRefresh==", postRefresh);
        if ("1".equals(postRefresh)) {
            url = "https://api.recruit.example/api/v1/company_job?page=" + 1;
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            doPost();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("postRefresh", "0");
            // commit writes synchronously, so the flag is already cleared when the next onResume
            // reads it.
            editor.commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑组件
        ButterKnife.reset(this);
    }

    /**
     * These ids match the four listeners attached by the injector. frameLayout_position_noposition
     * has no case in the switch, so its clicks change nothing here.
     */
    @OnClick({R.id.textView_titleLeft, R.id.textView_titleRight, R.id.imageView_position_noposition, R.id.frameLayout_position_noposition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_titleLeft:
                // The left icon does not reload the list directly: it posts the release-refresh
                // request, and only a reply accepted by ParseJson calls refreshPostion.
                doReleaseRefreshPost();

                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_titleRight:
                Intent intent = new Intent(getActivity(), JobCreateActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.imageView_position_noposition:
                // The empty-state image re-sends with whatever url and status are current, and the
                // overlay blocks input until the callback hides it.
                doPost();

                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 刷新职位列表
     */
    private void refreshPostion() {
        // Performs the same page-1 reset as a pull-down refresh, and also shows the loading
        // overlay while the request runs.
        url = "https://api.recruit.example/api/v1/company_job?page=" + 1;
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    /**
     * 刷新时间
     */
    private void doReleaseRefreshPost() {
        // Posts to urlReleaseRefresh with the same headers and com_id as doPost. The body is only
        // checked by ParseJson and is not mapped to a model.
        OkHttpUtils
                .post()
                .url(urlReleaseRefresh)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null || frameLayoutAnim == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null || frameLayoutAnim == null) return;
                        Log.i("----->", "" + response);
                        // The overlay is hidden before parsing so it clears even when the reply is
                        // rejected. refreshPostion then shows it again for the page-1 reload.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson) {
                            refreshPostion();
                        }
                    }
                });
    }
}
