/*
 * Shows the user's saved résumé favourites as a paged, pull-to-refresh list in which each row can
 * be swiped left to reveal a delete button. The url field holds the address of the next request.
 * doPost sends that request, and the status field tells its callback whether to replace the rows
 * (REFRESH) or append them (LOADMORE). listCollectAll follows the rows shown by the adapter, so a
 * swipe's adapter position can be turned into the favourite's id for doPostDelete. A successful
 * delete reloads page 1. A full-screen overlay blocks taps until the first response or error
 * arrives.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.galvazo.ywkjee.adapter.MyRecyclerViewCollect2Adapter;
import com.galvazo.ywkjee.model.Collect2POJO;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectActivity extends BaseActivity {

    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @InjectView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.recyclerView_show)
    SwipeMenuRecyclerView recyclerViewShow;

    /**
     * This holds the last page that parsed successfully. onLoadMore reads its next_page_url to
     * choose the next request.
     */
    private Collect2POJO result;               //数据实体类
    private Activity mContext;                 //上下文
    /**
     * Refresh and delete set this to page 1. Load-more sets it to the server's next_page_url.
     */
    private String url = "";                   //接口网址
    private String api_token = "";             //用户api_token

    /**
     * REFRESH and LOADMORE are the two values that status takes.
     */
    private int REFRESH = 0;              // 刷新
    private int LOADMORE = 1;             // 加载更多
    /**
     * Callers assign this right after calling doPost. That works because execute enqueues the
     * request, so the assignment happens before the callback reads the value. The first load
     * relies on this default of REFRESH.
     */
    private int status = REFRESH;               //状态

    /**
     * This list is given to the adapter when the adapter is built. This class never adds to it
     * directly; rows arrive through reloadAll.
     */
    private List<Collect2POJO.DataBean> totalList = new ArrayList<>();
    /**
     * This holds only the rows of the most recently parsed page.
     */
    private List<Collect2POJO.DataBean> listCollect = new ArrayList<>();   //简历收藏的list集合
    /**
     * On refresh this becomes the same list object as the fresh page. On load-more each new page
     * is appended to it. It must stay index-aligned with the adapter rows, because delete looks up
     * ids by adapter position.
     */
    private List<Collect2POJO.DataBean> listCollectAll = new ArrayList<>();    //简历收藏的总的list集合

    private MyRecyclerViewCollect2Adapter recyclerViewCollect2Adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect2);
        ButterKnife.inject(this);

        mContext = CollectActivity.this;

        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobs.example/api/v1/resume_favorite?page=1";
        SharedPreferences sp = getSharedPreferences("user",MODE_PRIVATE);
        api_token = sp.getString("api_token","");
    }

    private void initView() {
        setBackBtn();
        setTitle("简历收藏");

        // This enables pull-up loading. It is switched off again through setLoadComplete(true)
        // once the last page is reached.
        xrefreshview.setPullLoadEnable(true);

        recyclerViewShow.setHasFixedSize(true);
        //设置LinearLayoutManager
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        //设置ItemAnimator
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // The overlay stays visible until doPost's first callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewCollect2Adapter = new MyRecyclerViewCollect2Adapter(totalList,CollectActivity.this);
        // 设置菜单创建器。
        recyclerViewShow.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        recyclerViewShow.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerViewShow.setAdapter(recyclerViewCollect2Adapter);

        // With auto load-more off, the next page is requested only when the user pulls up, not
        // when the list reaches its end.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        recyclerViewCollect2Adapter.setCustomLoadMoreView(new XRefreshViewFooter(CollectActivity.this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {   //下拉刷新
                // A refresh always restarts at page 1. setLoadComplete(false) re-enables pulling
                // up, which an earlier last page may have switched off.
                url = "https://www.jobs.example/api/v1/resume_favorite?page=1";
                doPost();   //网络请求
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {   //上拉加载
                // result is assigned only in doPost's onResponse, so it is null until a page has
                // loaded successfully.
                if (result != null && result.getNext_page_url() != null) {
                    // The server's address is used as given. For example, a reply whose
                    // next_page_url points at page 3 makes the next doPost request page 3.
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    // With no next page known, load-more is marked complete and no request is
                    // made.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(CollectActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Giving the overlay a click listener makes it consume taps, so they do not reach the list
        // underneath while loading.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {  //防止在加载信息时点击
            @Override
            public void onClick(View v) {

            }
        });
        // The first load uses the page-1 url set in initData and the default REFRESH status.
        doPost();
    }

    /**
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The delete button is 70dp wide and fills the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dimens_70dp);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.red_btn_normal)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right-hand menu gets an item, so each row has a single swipe action.
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only clicks from the right-hand menu lead to a delete. The click's position inside
            // the menu is not consulted.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                doPostDelete(adapterPosition);
            }
        }
    };

    /**
     * 删除操作
     * @param position
     */
    private void doPostDelete(int position) {
        String urlDelete = "https://www.jobs.example/api/v1/resume_favorite/delete";
        // The adapter position indexes listCollectAll. If that list has fallen out of step with
        // the adapter rows, a position past its end throws IndexOutOfBoundsException.
        String collect_id = listCollectAll.get(position).getId();

        OkHttpUtils
                .post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",collect_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(mContext,response);   //判断是否正确

                        // The deleted row is not removed locally. Instead the list is reloaded
                        // from page 1 as a refresh, which rebuilds both the adapter rows and
                        // listCollectAll from the server's data.
                        if (getJson) {
                            url = "https://www.jobs.example/api/v1/resume_favorite?page=1";
                            doPost();
                            status = REFRESH;
                            xrefreshview.setLoadComplete(false);
                        }
                    }
                });
    }

    /*
     *
     *  网络请求
     * */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The overlay is hidden on failure as well, so the screen never stays
                        // blocked after an error.
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The indicator that is stopped matches the kind of request that was sent,
                        // as recorded in status.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(CollectActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->" , "" + response);
                        // ParseJson decides whether the reply counts as success. Only an accepted
                        // reply is parsed into rows.
                        Boolean getJson = ParseJson.parse(CollectActivity.this,response);

                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced only here, so a failed request leaves the
                            // previous page's next_page_url available to onLoadMore.
                            result = gson.fromJson(response, Collect2POJO.class);
                            listCollect = result.getData();

                            // An empty, missing or literal "null" next_page_url means this is the
                            // last page, so load-more is switched off.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null ||
                                    "null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }

                            // An empty page on REFRESH clears the rows and shows the no-data view.
                            // An empty page on LOADMORE only shows a toast and keeps the current rows.
                            if (listCollect.size() > 0) {
                                //失败视图设置为不可见
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    //替换数据源
                                    recyclerViewCollect2Adapter.reloadAll(listCollect, true);
                                    listCollectAll = listCollect;
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    //追加数据源
                                    recyclerViewCollect2Adapter.reloadAll(listCollect, false);
                                    // For example, after a 10-row first page and a 10-row second
                                    // page, the list holds 20 entries, matching adapter positions
                                    // 0 to 19.
                                    listCollectAll.addAll(listCollect);
                                }
                            } else {
                                //失败视图设置为可见
                                if (status == REFRESH ) {
                                    xrefreshview.stopRefresh();
                                    // The rows are cleared by reloading with the empty page, and
                                    // listCollectAll is reset to match.
                                    recyclerViewCollect2Adapter.reloadAll(listCollect, true);
                                    listCollectAll = listCollect;
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(CollectActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A reply that ParseJson rejects hides the overlay and stops the
                            // indicator, but leaves the current rows unchanged.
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
     * A retry reuses the current url and status, so it repeats whichever kind of request was last
     * set up. Only the image's id has a case in the switch, so a tap on the surrounding frame
     * reaches this method but does nothing.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                doPost();
                // The overlay is shown again so taps are blocked until the retry finishes. onError
                // and onResponse hide it.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
