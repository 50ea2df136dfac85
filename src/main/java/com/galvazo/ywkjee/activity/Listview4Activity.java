/*
 * Shows the third level of a position hierarchy read from JSON and lets the user pick entries from
 * it. onCreate reads the level indexes, mode flags and earlier picks from the intent extras,
 * builds a list with a tag header, and posts MSG_LOAD_DATA to the handler. The handler starts one
 * background thread that loads the JSON text, and on MSG_LOAD_SUCCESS parses it on the main thread
 * and fills the list. With havetag "0" a single tap saves one pick to preferences and closes.
 * Otherwise picks collect as tags, up to five, until the title button saves them or back returns
 * them to the caller.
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
import com.galvazo.ywkjee.adapter.MyListViewPosition3Adapter;
import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listName and listCid as parallel lists: index i of each holds the name and cid of the same
 * pick, and the tag header shows the names in that same order.
 */
public class Listview4Activity extends BaseActivity {
    /**
     * Message codes passed between initJsonData's background thread and mHandler.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int NEXT = 0x0004;

    @InjectView(R.id.listView_show)
    ListView listViewShow;

    private MyListViewPosition3Adapter myListViewPosition3Adapter;
    /**
     * Intent extras that default to empty strings, so a missing havetag means multi-select,
     * because only the exact string "0" selects single-pick mode.
     */
    private String title="";
    private String json="";
    private String havetag="";
    private String havetwo="";
    /**
     * Index into the top-level data list and into that entry's nexts list; both default to 0,
     * which selects the first entry at each level.
     */
    private int position;
    private int position2;
    /**
     * Raw JSON text, written by the loader thread and read by the handler only after
     * MSG_LOAD_SUCCESS has been posted.
     */
    private String JsonData = "";
    private ArrayList<String> listName = new ArrayList<>();
    private ArrayList<String> listCid = new ArrayList<>();
    /**
     * Empty list handed to the adapter at construction; the loaded rows arrive later through
     * reloadAll.
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> listtotal = new ArrayList<>();
    /**
     * Rows currently shown, replaced on load; click handlers index it with position - 1 because
     * the header takes list position 0.
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> listPosition = new ArrayList<>();
    private TagContainerLayout tagcontainerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview2);
        // Must run after setContentView so listViewShow can be found, and before initView, which
        // uses it.
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            title=bundle.getString("title","");
            json=bundle.getString("json","");
            havetag=bundle.getString("havetag","");
            havetwo=bundle.getString("havetwo","");
            position=bundle.getInt("position",0);
            position2=bundle.getInt("position2",0);
            // Replaces the empty defaults with the caller's lists, which hold picks made on
            // earlier visits.
            listName=bundle.getStringArrayList("listName");
            listCid=bundle.getStringArrayList("listCid");
        }

    }

    private void initView() {
        setTitle(title);
        setBackIcon();
        // Any value other than "0" turns on multi-select mode, which adds a right-hand title
        // button.
        if(!"0".equals(havetag)){
            setTitleR("保存");
        }
        myListViewPosition3Adapter = new MyListViewPosition3Adapter(this, listtotal);
        // The header holds the tag container, so it is added before setAdapter and occupies
        // position 0 of the list.
        View headerView=View.inflate(this,R.layout.header_tagview,null);
        listViewShow.addHeaderView(headerView);
        listViewShow.setAdapter(myListViewPosition3Adapter);

        tagcontainerLayout= (TagContainerLayout) headerView.findViewById(R.id.tagcontainerLayout);

        // Seeds the tags from listName so that tag indexes line up with listName and listCid
        // indexes.
        tagcontainerLayout.setTags(listName);
        // Loading starts through the handler so the file read runs on a background thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the tag header and is ignored; row i of listPosition sits at list
                // position i + 1.
                if(position!=0) {
                    // Only rows whose next value is "0" can be picked.
                    if ("0".equals(listPosition.get(position-1).getNext())) {
                        if (!"0".equals(havetag)) {
                            // Allows at most five tags: with five already present, a tap only
                            // shows a toast.
                            if (tagcontainerLayout.getTags().size() < 5) {
                                // A name already in listName is rejected, so duplicates are
                                // matched by name, not by cid.
                                if (!listName.contains(listPosition.get(position-1).getName())) {
                                    tagcontainerLayout.addTag(listPosition.get(position-1).getName());
                                    // Adds to the tags, cids and names together to keep the three
                                    // sequences index-aligned.
                                    listCid.add(listPosition.get(position-1).getCid());
                                    listName.add(listPosition.get(position-1).getName());
                                    Log.e("==listName==listCid==>", listName + "//n" + listCid);
                                    Toast.makeText(Listview4Activity.this, "添加成功:" + listPosition.get(position-1).getName(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Listview4Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(Listview4Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Single-pick mode writes the chosen name and cid to the "user"
                            // preferences, using the keys ending in 2 when havetwo is "1", then
                            // closes this screen and the two earlier list screens.
                            SharedPreferences mySharedPosition = getSharedPreferences("user",
                                    Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPosition.edit();
                            if("1".equals(havetwo)){
                                editor.putString("nameJson2",listPosition.get(position-1).getName());
                                editor.putString("cidJson2",listPosition.get(position-1).getCid());
                            }else {
                                editor.putString("nameJson",listPosition.get(position-1).getName());
                                editor.putString("cidJson",listPosition.get(position-1).getCid());
                            }
                            // commit writes synchronously, so the values are stored before the
                            // screens close.
                            editor.commit();
                            finish();
                            Listview2Activity.instance.finish();
                            Listview3Activity.instance.finish();
                        }

                    } else if ("1".equals(listPosition.get(position-1).getNext())) {

                    }
                }
            }
        });
        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removes the same index from the tags and both lists, relying on the tag order
                // set from listName in initView.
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
                // A tap on a tag's cross removes it the same way as a tap on the tag itself.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });

    }

    private Thread thread;
    /**
     * Created as a field, so it binds to the main thread's looper and its cases run on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // 开启一个线程加载数据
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

                    Gson gson = new Gson();
                    AllPostionPOJO resultPostion = gson.fromJson(JsonData, AllPostionPOJO.class);
                    // Picks the third level: with position 2 and position2 1 this is
                    // data[2].nexts[1].nexts, the children of the second child of the third
                    // top-level entry.
                    listPosition = resultPostion.getData().get(position).getNexts().get(position2).getNexts();
                    myListViewPosition3Adapter.reloadAll(listPosition, true);
                    break;
            }
        }
    };
    private void initJsonData() {
            // Runs on the loader thread; the result goes back through the handler so parsing and
            // list updates happen on the UI thread.
            JsonData = new GetJsonDataUtil().getJson(Listview4Activity.this, json);
            if (!"".equals(JsonData) && JsonData != null) {
                // 数据加载完成
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            } else {
                // 数据加载失败
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Joins picks with commas and no trailing comma: names [A, B] give "A,B", and an empty
        // list gives an empty string.
        String nameArray="";
        String cidArray="";
        for(int i=0;i<listName.size();i++){
            if(i==listName.size()-1){
                nameArray+=listName.get(i);
                cidArray+=listCid.get(i);
            }else {
                nameArray+=listName.get(i)+",";
                cidArray+=listCid.get(i)+",";
            }
        }
        Log.i("======>",nameArray);
        Log.i("======>",cidArray);
        SharedPreferences mySharedPosition = getSharedPreferences("user",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPosition.edit();
        editor.putString("nameArray",nameArray);
        editor.putString("cidArray",cidArray);
        // Also records json, the source these picks came from.
        editor.putString("arrayFrom",json);
        editor.commit();
        // Closes this screen and the earlier list screens held in their static instance fields.
        finish();
        Listview2Activity.instance.finish();
        Listview3Activity.instance.finish();

    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Returns the current picks with RESULT_OK so the previous screen keeps them, including
        // removals made here.
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("listName",listName);
        bundle.putStringArrayList("listCid",listCid);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void setBackClickListener(View.OnClickListener l) {
        // Sets the same result as onBackClick and finishes after the superclass call.
        super.setBackClickListener(l);
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("listName",listName);
        bundle.putStringArrayList("listCid",listCid);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way and returns true so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putStringArrayList("listName",listName);
            bundle.putStringArrayList("listCid",listCid);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
