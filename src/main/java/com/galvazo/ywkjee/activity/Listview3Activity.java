/*
 * Shows one level of a position hierarchy read from a JSON file and lets the user either pick a
 * single leaf or collect up to five tags. initData reads the extras, and initView builds the list
 * with a tag header and posts MSG_LOAD_DATA. The handler then reads the file on a worker thread
 * and parses it back on the handler's thread. Item clicks either store a leaf in the "user"
 * SharedPreferences, add a tag, or open Listview4Activity for the next level. listName and listCid
 * are parallel lists: index i in each describes the same selection. Every exit path hands both
 * lists back as the result.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.GetJsonDataUtil;
import com.galvazo.ywkjee.adapter.MyListViewPosition2Adapter;
import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.ArrayList;
import java.util.List;

public class Listview3Activity extends BaseActivity {
    @InjectView(R.id.listView_show)
    ListView listViewShow;
    // 第二级别
    private MyListViewPosition2Adapter myListViewPosition2Adapter;
    private TagContainerLayout tagcontainerLayout;
    /**
     * Assigned the most recently created instance in onCreate and never cleared in this class.
     */
    public static Listview3Activity instance = null;
    /**
     * JsonData is written by the worker thread and read by the handler only after MSG_LOAD_SUCCESS
     * is posted.
     */
    private String title = "", json = "", havetag = "", havetwo = "", JsonData = "";
    /**
     * Stays null until the first MSG_LOAD_DATA, so repeated load messages start at most one loader
     * thread.
     */
    private Thread thread;
    /**
     * Starts empty and is given to the adapter at construction, so the list shows no rows until
     * parsing succeeds.
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX> listtotal = new ArrayList<>();
    /**
     * Children of the chosen entry; row p of the ListView maps to index p - 1 here because the
     * header occupies row 0.
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX> listPosition = new ArrayList<>();
    private List<String> cid = new ArrayList<>();

    // 下一级页面的请求码
    private static final int NEXT = 4;

    /**
     * 消息类型
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Index into the parsed data list that the previous screen chose; it picks which entry's
     * children are shown.
     */
    private int position_bundle;
    private ArrayList<String> listName = new ArrayList<>(), listCid = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview2);
        ButterKnife.inject(this);
        instance = this;
        // initData must run first because initView reads title, havetag and listName.
        initData();
        initView();

    }

    private void initData() {
        // 通过 Intent 获取 Bundle
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the strings stay "" and position_bundle stays 0.
        if (bundle != null) {
            title = bundle.getString("title", "");
            json = bundle.getString("json", "");
            havetag = bundle.getString("havetag", "");
            havetwo = bundle.getString("havetwo", "");
            position_bundle = bundle.getInt("position", 0);
            listName = bundle.getStringArrayList("listName");
            listCid = bundle.getStringArrayList("listCid");
        }
    }

    /**
     * Instead of only storing the listener, this returns the current selections with RESULT_OK and
     * finishes the screen.
     */
    @Override
    protected void setBackClickListener(View.OnClickListener l) {
        super.setBackClickListener(l);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listName", listName);
        bundle.putStringArrayList("listCid", listCid);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        setTitle(title);
        setBackIcon();
        // A havetag of "0" means single-pick mode, so the save button only appears in multi-select
        // mode.
        if (!"0".equals(havetag)) {
            setTitleR("保存");
        }
        myListViewPosition2Adapter = new MyListViewPosition2Adapter(this, listtotal);
        View headerView = View.inflate(this,R.layout.header_tagview,null);
        // The header must be added before setAdapter, and it shifts every item position by one.
        listViewShow.addHeaderView(headerView);
        listViewShow.setAdapter(myListViewPosition2Adapter);
        tagcontainerLayout = (TagContainerLayout) headerView.findViewById(R.id.tagcontainerLayout);
        // Shows tags already chosen on earlier levels.
        tagcontainerLayout.setTags(listName);
        // Loading goes through the handler, which moves file reading onto a separate thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the tag header and is ignored.
                if (position != 0) {
                    // A next value of "0" marks a leaf; "1" marks an entry with children. Any
                    // other value does nothing.
                    if ("0".equals(listPosition.get(position - 1).getNext())) {
                        // 最后一级
                        if ("0".equals(havetag)) {
                            // 直接传递参数
                            SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPosition.edit();
                            // havetwo "1" stores the pick under the second key pair, so two
                            // separate single picks can coexist.
                            if ("1".equals(havetwo)) {
                                editor.putString("nameJson2", listPosition.get(position - 1).getName());
                                editor.putString("cidJson2", listPosition.get(position - 1).getCid());
                            } else {
                                editor.putString("nameJson", listPosition.get(position - 1).getName());
                                editor.putString("cidJson", listPosition.get(position - 1).getCid());
                            }
                            // commit writes synchronously before both this screen and the previous
                            // list screen are closed.
                            editor.commit();
                            finish();
                            Listview2Activity.instance.finish();
                        } else {
                            // 可以多选,5个以内
                            if (tagcontainerLayout.getTags().size() < 5) {
                                // Duplicates are detected by name, not by cid.
                                if (!listName.contains(listPosition.get(position - 1).getName())) {
                                    tagcontainerLayout.addTag(listPosition.get(position - 1).getName());
                                    // cid and name are appended together so their indexes stay
                                    // aligned with each other and with the tag order.
                                    listCid.add(listPosition.get(position - 1).getCid());
                                    listName.add(listPosition.get(position - 1).getName());
                                    Log.e("==listName==listCid==>", listName + "//n" + listCid);
                                    Toast.makeText(Listview3Activity.this, "添加成功:" + listPosition.get(position - 1).getName(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Listview3Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(Listview3Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if ("1".equals(listPosition.get(position - 1).getNext())) {
                        Intent intent = new Intent(Listview3Activity.this, Listview4Activity.class);
                        Bundle bundle = new Bundle();
                        // Forwards the parent index plus this row's index (position - 1), so the
                        // next screen can locate its children in the same file.
                        bundle.putInt("position", position_bundle);
                        bundle.putInt("position2", position - 1);
                        bundle.putString("json", json);
                        bundle.putString("havetag", havetag);
                        bundle.putString("havetwo", havetwo);
                        bundle.putString("title", listPosition.get(position - 1).getName());
                        bundle.putStringArrayList("listName", listName);
                        bundle.putStringArrayList("listCid", listCid);
                        intent.putExtras(bundle);
                        // The next screen's result arrives in onActivityResult under request code
                        // NEXT.
                        startActivityForResult(intent, NEXT);
                    }
                }
            }
        });
        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The tag index matches the list index because tags are built from listName in the
                // same order; removing at that index from both lists keeps them parallel.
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
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });
    }

    /**
     * Created while the activity is constructed, so its messages are handled on that thread's
     * looper; the worker thread only posts messages here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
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
                    // Parsing runs on the handler's thread after the worker stored JsonData; for
                    // position_bundle = 2 the children of data[2] are shown.
                    Gson gson = new Gson();
                    AllPostionPOJO resultPostion = gson.fromJson(JsonData, AllPostionPOJO.class);
                    listPosition = resultPostion.getData().get(position_bundle).getNexts();
                    myListViewPosition2Adapter.reloadAll(listPosition, true);
                    break;
                // On failure nothing changes and the list stays empty.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread; the json extra is what GetJsonDataUtil is given to locate the
     * file.
     */
    private void initJsonData() {
        // 获取json格式文件
        JsonData = new GetJsonDataUtil().getJson(this, json);
        // An empty or null result is reported as a failure.
        if (!"".equals(JsonData) && JsonData != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes without result data leaves the current selections untouched.
        if (data != null) {
            switch (requestCode) {
                case NEXT:
                    Bundle bundle = data.getExtras();
                    // The child returns the full, possibly changed lists, so they replace the
                    // local ones instead of being merged.
                    listName = bundle.getStringArrayList("listName");
                    listCid = bundle.getStringArrayList("listCid");
                    // Tags are cleared before being set again, so the header shows exactly the
                    // returned names.
                    tagcontainerLayout.removeAllTags();
                    tagcontainerLayout.setTags(listName);
                    break;
            }
        }
    }

    /**
     * Joins the selections with commas and saves them, e.g. names ["A","B"] become "A,B"; an empty
     * list saves "".
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // 保存
        String nameArray = "", cidArray = "";
        for (int i = 0; i < listName.size(); i++) {
            // The last element is appended without a trailing comma.
            if (i == listName.size() - 1) {
                nameArray += listName.get(i);
                cidArray += listCid.get(i);
            } else {
                nameArray += listName.get(i) + ",";
                cidArray += listCid.get(i) + ",";
            }
        }
        Log.i("======>", nameArray);
        Log.i("======>", cidArray);

        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPosition.edit();
        editor.putString("nameArray", nameArray);
        editor.putString("cidArray", cidArray);
        // arrayFrom records which JSON source the saved arrays came from.
        editor.putString("arrayFrom", json);
        editor.commit();
        finish();
        // Closes the previous list screen as well, so the user goes back past both levels.
        Listview2Activity.instance.finish();
    }

    @Override
    public void onBackClick() {
        // Like the back icon path, this returns the selections to the parent with RESULT_OK.
        super.onBackClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listName", listName);
        bundle.putStringArrayList("listCid", listCid);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听物理键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("listName", listName);
            bundle.putStringArrayList("listCid", listCid);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            // Returning true consumes the event and skips the default back handling.
            return true;
        } else {
            // Other keys keep their default behaviour.
            return super.onKeyDown(keyCode, event);
        }
    }
}
