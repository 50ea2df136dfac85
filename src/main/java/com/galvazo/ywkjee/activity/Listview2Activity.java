/*
 * Shows a list with two header rows and lets the user pick entries from it, either collecting up
 * to five as tags that are saved together or saving a single entry at once. onCreate reads the
 * extras first, then builds the headers and the adapter. A handler message then starts a worker
 * thread that loads the JSON text named by the "json" extra, and a second message parses that text
 * on the main thread and fills the adapter. In parallel, a POST request fills a second tag row
 * with area names. listName, listCid and the top tag row stay index-aligned, and they end up in
 * the "user" SharedPreferences.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.GetJsonDataUtil;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyListViewPositionAdapter;
import com.galvazo.ywkjee.model.AllPostionPOJO;
import com.galvazo.ywkjee.model.TaizhouPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Listview2Activity extends BaseActivity {
    /**
     * Set to the newest activity in onCreate and never cleared in this class.
     */
    public static Listview2Activity instance = null;
    @InjectView(R.id.listView_show)
    ListView listViewShow;
    /**
     * Copied from the extras in initData. Each defaults to the empty string, so a missing havetag
     * counts as not "0" and puts the screen in multi-select mode.
     */
    private String title = "", json = "", havetag = "", havetwo = "", noloacl = "", haveinit = "", type = "";
    /**
     * Written by the worker thread and read in MSG_LOAD_SUCCESS, which is only sent after the
     * write finishes.
     */
    private String JsonData = "";
    /**
     * The adapter starts with this empty list. listPosition is later replaced by the parsed data,
     * and clicked rows are looked up in it with an offset of two header rows.
     */
    private List<AllPostionPOJO.DataBean> listtotal = new ArrayList<>();
    private List<AllPostionPOJO.DataBean> listPosition = new ArrayList<>();
    private MyListViewPositionAdapter myListViewPositionAdapter;
    /**
     * listCid and listName are parallel: index i of one belongs to index i of the other. Every add
     * or remove below changes both lists and the tag row together.
     */
    private ArrayList<String> listCid = new ArrayList<>();
    private ArrayList<String> listName = new ArrayList<>();
    private TagContainerLayout tagcontainerLayout, tagcontainerLayout_local;
    private TextView textView_search_city;
    /**
     * Collects area names on each successful response and is never cleared.
     */
    private ArrayList<String> listLoacl = new ArrayList<>();

    private TaizhouPOJO result;
    private TaizhouPOJO.DataBean data;
    /**
     * Tag positions in the local row index straight into this list, because that row is built from
     * the same order.
     */
    private List<TaizhouPOJO.DataBean.NextsBean> listarea = new ArrayList<>();

    /**
     * Created at most once, because MSG_LOAD_DATA checks it for null first.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Request code for Listview3Activity; onActivityResult reads the returned lists under it.
     */
    private static final int NEXT = 4;


    /**
     * Created while the activity is constructed, so it handles messages on the main thread. The
     * flow is MSG_LOAD_DATA, then the worker thread, then MSG_LOAD_SUCCESS or MSG_LOAD_FAILED.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    Gson gson = new Gson();
                    // Parsing happens on the main thread. listPosition is replaced so that click
                    // positions match the rows the adapter now shows.
                    AllPostionPOJO resultPostion = gson.fromJson(JsonData, AllPostionPOJO.class);
                    listPosition = resultPostion.getData();
                    myListViewPositionAdapter.reloadAll(listPosition, true);
                    break;
                case MSG_LOAD_FAILED:
                    // On failure nothing is shown and the list keeps only its two headers.
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview2);
        ButterKnife.inject(this);
        instance = this;

        // Must run before initView, which reads title, json, havetag and listName.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            json = bundle.getString("json", "");
            havetag = bundle.getString("havetag", "");
            havetwo = bundle.getString("havetwo", "");
            noloacl = bundle.getString("noloacl", "");
            haveinit = bundle.getString("haveinit", "");
            type = bundle.getString("type", "");

            // Only when haveinit is "1" are the lists taken from the extras; otherwise they stay
            // empty and the tag row starts with no tags.
            if ("1".equals(haveinit)) {
                listName = bundle.getStringArrayList("listName");
                listCid = bundle.getStringArrayList("listCid");
                Log.e("==listName==", "" + listName.size());
                Log.e("==listCid==", "" + listCid.size());
            }

        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        // The save button appears unless havetag is "0"; clicking it leads to onRBtnClick.
        if (!"0".equals(havetag)) {
            setTitleR("保存");
        }

        myListViewPositionAdapter = new MyListViewPositionAdapter(this, listtotal);
        View headerView = View.inflate(this, R.layout.header_tagview, null);
        View headerView2 = View.inflate(this, R.layout.header_tagview2, null);
        // The two headers take list positions 0 and 1, so data index i sits at position i + 2.
        listViewShow.addHeaderView(headerView);
        listViewShow.addHeaderView(headerView2);

        RelativeLayout relativeLayout_tag_city = (RelativeLayout) headerView2.findViewById(R.id.relativeLayout_tag_city);

        // The local area row is visible only for "province.json" when noloacl is not "1".
        if ("province.json".equals(json)) {
            if ("1".equals(noloacl)) {
                relativeLayout_tag_city.setVisibility(View.GONE);
            } else {
                relativeLayout_tag_city.setVisibility(View.VISIBLE);
            }
        } else {
            relativeLayout_tag_city.setVisibility(View.GONE);
        }
        listViewShow.setAdapter(myListViewPositionAdapter);
        tagcontainerLayout = (TagContainerLayout) headerView.findViewById(R.id.tagcontainerLayout);
        tagcontainerLayout_local = (TagContainerLayout) headerView2.findViewById(R.id.tagcontainerLayout_local);
        textView_search_city = (TextView) headerView2.findViewById(R.id.textView_search_city);

        // The tag row is seeded from listName so that its tag positions match the indices of
        // listCid.
        tagcontainerLayout.setTags(listName);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header clicks are ignored. For example, position 5 maps to listPosition index 3.
                if (position != 0 && position != 1) {
                    // A next value of "0" selects the entry and "1" opens the next level; any
                    // other value does nothing.
                    if ("0".equals(listPosition.get(position - 2).getNext())) {
                        if (!"0".equals(havetag)) {
                            // Adding is allowed up to five tags: with 4 tags the add goes through
                            // and makes 5, and with 5 it is refused.
                            if (tagcontainerLayout.getTags().size() < 5) {

                                // Duplicates are detected by name only.
                                if (!listName.contains(listPosition.get(position - 2).getName())) {
                                    tagcontainerLayout.addTag(listPosition.get(position - 2).getName());
                                    listCid.add(listPosition.get(position - 2).getCid());
                                    listName.add(listPosition.get(position - 2).getName());
                                    Log.e("==listName==listCid==>", listName + "//n" + listCid);
                                    Toast.makeText(Listview2Activity.this, "添加成功:" + listPosition.get(position - 2).getName(), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(Listview2Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(Listview2Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Single-select mode. havetwo "1" writes to the keys ending in 2,
                            // otherwise to the plain keys. commit writes synchronously before the
                            // screen finishes.
                            SharedPreferences mySharedPosition = getSharedPreferences("user",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPosition.edit();

                            Log.e("havetwo===>", havetwo);


                            if ("1".equals(havetwo)) {
                                editor.putString("nameJson2", listPosition.get(position - 2).getName());
                                editor.putString("cidJson2", listPosition.get(position - 2).getCid());
                            } else {
                                editor.putString("nameJson", listPosition.get(position - 2).getName());
                                editor.putString("cidJson", listPosition.get(position - 2).getCid());
                            }
                            editor.commit();
                            finish();
                        }
                    } else if ("1".equals(listPosition.get(position - 2).getNext())) {
                        // Passes the current lists so the next level continues from the same
                        // selection; its result is read back in onActivityResult.
                        Intent intent = new Intent(Listview2Activity.this, Listview3Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position - 2);
                        bundle.putString("json", json);
                        bundle.putString("title", listPosition.get(position - 2).getName());
                        bundle.putString("havetag", havetag);
                        bundle.putString("havetwo", havetwo);
                        bundle.putStringArrayList("listName", listName);
                        bundle.putStringArrayList("listCid", listCid);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, NEXT);
                    }
                }
            }
        });

        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removing the same position from the tag row and both lists keeps all three
                // aligned.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Clicking the cross does the same as clicking the tag itself.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });
        // Started after all listeners are set, so the response can fill the local tag row at once.
        doPostArea();
    }

    /**
     * Posts the type extra. On success it fills the city label and the local tag row and wires
     * that row's clicks; on error it only shows a toast.
     */
    private void doPostArea() {
        String urlarea = "http://www.jobsite.example/api/v1/webareacode";
        OkHttpUtils
                .post()
                .url(urlarea)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + "")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Listview2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);

                        // The response is decoded into TaizhouPOJO only when ParseJson.parse
                        // returns true.
                        Boolean getJson = ParseJson.parse(Listview2Activity.this, response);
                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, TaizhouPOJO.class);
                            data = result.getData();
                            listarea = data.getNexts();
                            textView_search_city.setText(data.getName());

                            // Appends each child area's name, in order, to names already held.
                            for (int i = 0; i < listarea.size(); i++) {
                                listLoacl.add(listarea.get(i).getName());
                            }

                            tagcontainerLayout_local.setTags(listLoacl);
                            // Same selection rules as a list click, but the index is the tag
                            // position in listarea with no header offset.
                            tagcontainerLayout_local.setOnTagClickListener(new TagView.OnTagClickListener() {
                                @Override
                                public void onTagClick(int position, String text) {
                                    if (!"0".equals(havetag)) {
                                        if (tagcontainerLayout.getTags().size() < 5) {

                                            if (!listName.contains(listarea.get(position).getName())) {
                                                tagcontainerLayout.addTag(listarea.get(position).getName());
                                                listCid.add(listarea.get(position).getCid());
                                                listName.add(listarea.get(position).getName());
                                                Log.e("==listName==listCid==>", listName + "//n" + listCid);

                                                Toast.makeText(Listview2Activity.this, "添加成功:" + listarea.get(position).getName(), Toast.LENGTH_SHORT).show();

                                            } else {
                                                Toast.makeText(Listview2Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(Listview2Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        SharedPreferences mySharedPosition = getSharedPreferences("user",
                                                Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = mySharedPosition.edit();

                                        Log.e("havetwo===>", havetwo);


                                        if ("1".equals(havetwo)) {
                                            editor.putString("nameJson2", listarea.get(position).getName());
                                            editor.putString("cidJson2", listarea.get(position).getCid());
                                        } else {
                                            editor.putString("nameJson", listarea.get(position).getName());
                                            editor.putString("cidJson", listarea.get(position).getCid());
                                        }
                                        editor.commit();
                                        finish();
                                    }
                                }

                                @Override
                                public void onTagLongClick(int position, String text) {

                                }

                                // Clicking the cross on a local tag does nothing.
                                @Override
                                public void onTagCrossClick(int position) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Runs on the worker thread and only sends messages, so all view updates happen in the handler
     * on the main thread.
     */
    private void initJsonData() {
        JsonData = new GetJsonDataUtil().getJson(this, json);
        // Both null and empty text lead to MSG_LOAD_FAILED: "".equals(null) is false, but the null
        // check that follows then fails.
        if (!"".equals(JsonData) && JsonData != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child finishes without setting a result, and the current selection
        // is kept in that case.
        if (data != null) {
            switch (requestCode) {
                case NEXT:
                    Bundle bundle = data.getExtras();
                    // The child's lists replace these, and the tag row is rebuilt from listName so
                    // the three stay aligned.
                    listName = bundle.getStringArrayList("listName");
                    listCid = bundle.getStringArrayList("listCid");
                    tagcontainerLayout.removeAllTags();
                    tagcontainerLayout.setTags(listName);
                    break;

            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        String nameArray = "", cidArray = "";
        for (int i = 0; i < listName.size(); i++) {
            // Only the last item is added without a trailing comma.
            if (i == listName.size() - 1) {
                nameArray = nameArray + listName.get(i);
                cidArray = cidArray + listCid.get(i);
            } else {
                nameArray = nameArray + listName.get(i) + ",";
                cidArray = cidArray + listCid.get(i) + ",";
            }
        }
        Log.i("======>", nameArray);
        Log.i("======>", cidArray);
        SharedPreferences mySharedPosition = getSharedPreferences("user",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPosition.edit();
        editor.putString("nameArray", nameArray);
        editor.putString("cidArray", cidArray);
        editor.putString("arrayFrom", json);
        editor.commit();
        finish();
    }


}
