/*
 * Shows a one-level list of options read from JSON and returns the tapped one to the caller.
 * onCreate reads the title and json source name from the extras, sets up an empty adapter and
 * posts MSG_LOAD_DATA. The handler starts one background thread that loads the text, and on
 * MSG_LOAD_SUCCESS parses it with Gson on the main thread and reloads the adapter. A tap puts the
 * item's opt_name under "content" and its opt_id under "id" in a RESULT_OK result and finishes.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.GetJsonDataUtil;
import com.galvazo.ywkjee.adapter.MyListViewIndustryAdapter;
import com.galvazo.ywkjee.model.IndustryPOJO;

import java.util.ArrayList;
import java.util.List;

public class ListviewActivity extends BaseActivity {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @InjectView(R.id.listView_show)
    ListView listViewShow;

    private MyListViewIndustryAdapter myListViewIndustryAdapter;
    private String title="";
    private String json="";
    private String JsonData = "";
    /**
     * Empty list given to the adapter; listIndustry is replaced by the parsed data on load.
     */
    private List<IndustryPOJO.DataBean> listtotal = new ArrayList<>();
    private List<IndustryPOJO.DataBean> listIndustry = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);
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
        }

    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        myListViewIndustryAdapter = new MyListViewIndustryAdapter(this, listtotal);
        listViewShow.setAdapter(myListViewIndustryAdapter);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("content",listIndustry.get(position).getOpt_name());
                bundle.putString("id",listIndustry.get(position).getOpt_id());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    private Thread thread;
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
                    // Parsing runs on the main thread, after initJsonData has stored JsonData and
                    // posted success.
                    IndustryPOJO resultIndustry = gson.fromJson(JsonData, IndustryPOJO.class);
                    listIndustry = resultIndustry.getData();
                    myListViewIndustryAdapter.reloadAll(listIndustry, true);
                    break;
            }
        }
    };
    private void initJsonData() {
            // Runs on the loader thread; json is the source name from the intent extras, and the
            // result goes back by message so UI updates stay on the main thread.
            JsonData = new GetJsonDataUtil().getJson(ListviewActivity.this, json);
            if (!"".equals(JsonData) && JsonData != null) {
                // 数据加载完成
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            } else {
                // 数据加载失败
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
    }
}
