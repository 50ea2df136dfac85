/*
 * Shows a paged list of received resumes in a RecyclerView wrapped by an XRefreshView, fetched by
 * authenticated POST requests. `onCreateView` injects the views, styles the title bar, reads the
 * saved API token and fires the first request. `onActivityCreated` builds the adapter and the
 * refresh and load-more listener. The shared fields `url` and `status` tell `doPost` which page to
 * request and tell its callback which indicator to stop and how to pass rows to the adapter.
 * `result` keeps the last parsed page so load-more can follow its next-page link.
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
import android.widget.RelativeLayout;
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
import com.galvazo.ywkjee.activity.HasInvitedActivity;
import com.galvazo.ywkjee.adapter.MyRecyclerViewReceiveResumeAdapter;
import com.galvazo.ywkjee.model.ReceiveResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsFragment extends Fragment {

    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @InjectView(R.id.frameLayout_news_noNews)
    FrameLayout frameLayoutNewsNoNews;
    @InjectView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;


    private LinearLayoutManager linearLayoutManager;

    private MyRecyclerViewReceiveResumeAdapter receiveResumeAdapter;

    private View header;

    /**
     * Stays empty until `initData` reads preferences; with no saved token the header becomes just
     * "Bearer ".
     */
    private String api_token = "";

    /**
     * Handed to the adapter as its list, so the adapter works on this same instance.
     */
    private List<ReceiveResumePOJO.DataBean> totalList = new ArrayList<>();
    /**
     * The last successfully parsed page; `onLoadMore` reads its next-page link, and while it is
     * null no load-more request is made.
     */
    private ReceiveResumePOJO result;
    private List<ReceiveResumePOJO.DataBean> listReceiveResume = new ArrayList<>();

    /**
     * Address for the next `doPost`: reset to page 1 on refresh and replaced by the server's
     * next-page link on load-more.
     */
    String url = "https://www.jobsite.example/api/v1/resume_receive?page=1";

    /**
     * `status` records whether the request in flight came from a refresh or a load-more, so the
     * response stops the matching indicator.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Injection must come before `initView`, which dereferences the injected fields.
        ButterKnife.inject(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The right-hand title text is a glyph string rendered with this icon font, not readable
        // text.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");

        textViewTitle.setText(getString(R.string.receive_resume));

        textViewTitleRight.setText(getString(R.string.icon_invited));
        // `getDimension` returns pixels, so the size is applied with the PX unit to avoid scaling
        // it twice.
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(iconfont);

        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        xrefreshview.setPullLoadEnable(true);
        recyclerViewNews.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewNews.setLayoutManager(linearLayoutManager);
        recyclerViewNews.setItemAnimator(new DefaultItemAnimator());

        // Loading overlay, visible until the first response; its empty click listener makes it
        // consume taps so the list beneath does not receive them.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Same touch-swallowing for the empty-state layout; only its inner image reacts, through
        // `onViewClicked`.
        frameLayoutNewsNoNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), HasInvitedActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initData() {
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        doPost();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after `onCreateView`, so `api_token` has already been read when the
        // adapter receives it.
        receiveResumeAdapter = new MyRecyclerViewReceiveResumeAdapter(totalList, getActivity(), api_token);
        header = receiveResumeAdapter.setHeaderView(R.layout.header_receiveresume, recyclerViewNews);
        recyclerViewNews.setAdapter(receiveResumeAdapter);
        // With auto load-more off, the next page is fetched only when the user pulls up; the
        // refresh header stays pinned for 1000 ms after finishing.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        receiveResumeAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/resume_receive?page=1";
                status = REFRESH;
                // Clears the "all loaded" flag that an earlier last page set, so pulling up works
                // again after a refresh.
                xrefreshview.setLoadComplete(false);
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.e("===>", "" + (result != null ? result.getNext_page_url() : null));
                // E.g. when page 3 came back with a null next-page link, pulling up marks loading
                // complete and shows a toast instead of posting.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    status = LOADMORE;
                    doPost();
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void doPost() {
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the view was destroyed and `reset` nulled the
                // fields, so the callback returns early.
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
                Log.i("----->", response + "");
                // Only when the parse helper accepts the body is it deserialized; otherwise the
                // else branch only hides the overlay and stops the indicator.
                Boolean getJson = ParseJson.parse(getActivity(), response);
                if (getJson) {
                    frameLayoutAnim.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    result = gson.fromJson(response, ReceiveResumePOJO.class);
                    listReceiveResume = result.getData();

                    // The server may signal "no more pages" as an empty string, a null, or the
                    // literal text "null"; any of the three disables further loading.
                    if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                        xrefreshview.setLoadComplete(true);
                    }
                    if (listReceiveResume.size() > 0) {
                        frameLayoutNewsNoNews.setVisibility(View.GONE);

                        // Rows reach the adapter with `true` for a refresh and `false` for a
                        // load-more.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                            receiveResumeAdapter.reloadAll(listReceiveResume, true);
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                            receiveResumeAdapter.reloadAll(listReceiveResume, false);
                        }
                    } else {
                        // An empty first page is still passed to the adapter before the no-news
                        // layout is shown, while an empty later page only shows a toast.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                            receiveResumeAdapter.reloadAll(listReceiveResume, true);
                            frameLayoutNewsNoNews.setVisibility(View.VISIBLE);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields through the injector's `reset`; the null check in both
        // callbacks relies on this.
        ButterKnife.reset(this);
    }

    /**
     * Retries with whatever `url` and `status` the last request used, and shows the loading
     * overlay again until the response hides it.
     */
    @OnClick(R.id.imageView_news_noNews)
    public void onViewClicked() {
        doPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }
}
