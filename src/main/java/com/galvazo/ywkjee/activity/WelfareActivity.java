/*
 * Lets a user choose company benefits as tags, then either saves them to the server or hands them
 * back to the caller. A fixed set of benefit tags is shown in one container. Tapping a tag, or
 * typing one and pressing the add button, copies it into the "my welfare" container. Tapping a
 * chosen tag, or its cross, removes it. The chosen tags start from the "welfare" intent extra and,
 * when opened from company management, from a server fetch. The right title button joins the
 * chosen tags with commas. It then posts them, or returns them through setResult, depending on the
 * "from" and "FROM_REGISTER" extras.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareActivity extends BaseActivity {
    @InjectView(R.id.tagcontainerLayout_myWelfare)
    TagContainerLayout tagcontainerLayoutMyWelfare;
    @InjectView(R.id.tagcontainerLayout_allWelfare)
    TagContainerLayout tagcontainerLayoutAllWelfare;
    @InjectView(R.id.editText_welfareAdd)
    EditText editTextWelfareAdd;
    @InjectView(R.id.button_welfareAdd)
    Button buttonWelfareAdd;
    @InjectView(R.id.activity_welfare)
    RelativeLayout activityWelfare;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private SharedPreferences sharedPreferences;
    /**
     * Time in milliseconds of the last back press during registration; starting at 0 makes the
     * first press always show the exit hint.
     */
    private long exitTime = 0;
    private String title = "";
    private String from = "";
    private String welfare = "";
    /**
     * When "1", the screen is part of registration: no back button, saving opens MainActivity, and
     * back needs a double press.
     */
    private String FROM_REGISTER = "";
    private String api_token;
    private String com_id;   //企业id

    private ArrayList<String> listAllWelfare = new ArrayList<>(); //所有福利
    /**
     * Kept in the same order as the tags in tagcontainerLayoutMyWelfare, because removals use the
     * tag position as the list index.
     */
    private ArrayList<String> listMyWelfare = new ArrayList<>(); //我的福利
    private String PARAM_WELFARE = "";
    private String welfareArray = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // Injection must come first, since initData and initView use the injected views straight
        // away.
        ButterKnife.inject(this);
        initData();
        initView();
    }

    /**
     * Reads the token and company id saved under "user", plus the intent extras, then sets up the
     * tag containers and their listeners. Missing values stay empty strings.
     */
    private void initData() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
            welfare = bundle.getString("welfare", "");
            FROM_REGISTER = bundle.getString("FROM_REGISTER", "");
        }

        //全部福利标签
        listAllWelfare = new ArrayList<>();
        listAllWelfare.add("双休");
        listAllWelfare.add("包吃");
        listAllWelfare.add("包住");
        listAllWelfare.add("五险");
        listAllWelfare.add("公积金");
        listAllWelfare.add("配车");
        listAllWelfare.add("年终奖");
        listAllWelfare.add("旅游");
        listAllWelfare.add("培训");
        listAllWelfare.add("带薪年假");
        listAllWelfare.add("节日礼物");
        listAllWelfare.add("定期体检");
        listAllWelfare.add("免费班车");
        listAllWelfare.add("加班补贴");
        listAllWelfare.add("交通补贴");
        listAllWelfare.add("话费补贴");
        listAllWelfare.add("员工持股");
        listAllWelfare.add("岗位晋升");
        listAllWelfare.add("员工餐厅");
        listAllWelfare.add("8小时工作制");
        listAllWelfare.add("项目提成");
        listAllWelfare.add("美女多");
        listAllWelfare.add("活动室");
        listAllWelfare.add("办公高大上");
        listAllWelfare.add("健身房");

        tagcontainerLayoutAllWelfare.setTags(listAllWelfare);

        tagcontainerLayoutAllWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Tags picked from the full list are only added if not already chosen; typed tags
                // are not checked this way.
                if (!listMyWelfare.contains(text)) {
                    tagcontainerLayoutMyWelfare.addTag(text);
                    listMyWelfare.add(text);
                } else {
                    Toast.makeText(WelfareActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                }
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        tagcontainerLayoutMyWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The view and the list are both trimmed at the same position so they stay
                // aligned, for example removing position 1 from [双休, 包吃, 包住] leaves [双休, 包住] in
                // both.
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);

            }
        });
        // An empty listener makes the overlay take the clicks while it is visible, so the views
        // beneath cannot be tapped during a request.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消耗点击事件
            }
        });
    }

    /**
     * Runs after initData, so FROM_REGISTER, from, title and welfare are already set.
     */
    private void initView() {
        if (!"1".equals(FROM_REGISTER)) {
            setBackBtn();
        }
        setTitle(title);
        setTitleR("保存");
        // 软键盘默认隐藏
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The overlay is shown before the request starts, and both callbacks of doPostInit hide it
        // again.
        if ("from_manage".equals(from)) {
            frameLayoutAnim.setVisibility(View.VISIBLE);

            doPostInit();
        }

        if ("".equals(welfare) || "".equals(welfare)) {
        } else {
            // For example "双休,五险" becomes two tags. They are appended to any tags a pending server
            // fetch may also add.
            String[] split = welfare.split(",");
            for (int i = 0; i < split.length; i++) {
                listMyWelfare.add(split[i]);
            }
            tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
        }
    }

    /**
     * Fetches the company's saved benefits and appends them to the chosen tags. It runs
     * asynchronously, so its tags may arrive after those from the intent extra.
     */
    private void doPostInit() {
        String url = "https://www.recruit-host.example/api/v1/company_basic/temptation/edit";
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);
                // ParseJson.parse decides whether the response counts as a success; nothing is
                // added otherwise.
                Boolean getJson = ParseJson.parse(WelfareActivity.this, response);
                if (getJson) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        JSONObject objectData = jsonObject.optJSONObject("data");
                        // The benefits come back as one comma-separated string under
                        // data.temptation, and an empty string leaves the chosen tags unchanged.
                        String temptation = objectData.optString("temptation", "");
                        if ("".equals(temptation)) {
                            //福利为空
                        } else {
                            String[] split = temptation.split(",");
                            for (int i = 0; i < split.length; i++) {
                                listMyWelfare.add(split[i]);
                            }
                            // setTags replaces the container's contents with the whole list, so
                            // the view and the list match afterwards.
                            tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Handles the right title button labelled "保存". It joins the chosen tags and decides between
     * saving remotely and returning a result.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        welfareArray = "";
        // A comma goes after every element except the last, for example [双休, 包吃] becomes "双休,包吃"
        // and an empty list gives "".
        for (int i = 0; i < listMyWelfare.size(); i++) {
            //用逗号拼接福利
            if (i == listMyWelfare.size() - 1) {
                welfareArray += listMyWelfare.get(i);
            } else {
                welfareArray += (listMyWelfare.get(i) + ",");
            }
        }
        // Registration and management both save to the server, and both refuse to post an empty
        // selection.
        if ("1".equals(FROM_REGISTER) || "from_manage".equals(from)) {
            PARAM_WELFARE = welfareArray;
            if (!"".equals(welfareArray)) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
            } else {
                Toast.makeText(this, "请先添加公司福利", Toast.LENGTH_SHORT).show();
            }
        } else {
            // For other callers an empty selection sets no result, but the screen still closes
            // below.
            if (!"".equals(welfareArray)) {
                Log.i("======>", welfareArray);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("welfareArray", welfareArray);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }

            WelfareActivity.this.finish();
        }
    }

    /**
     * Posts the joined benefits for the company id. On success it finishes the screen, and during
     * registration it first opens MainActivity.
     */
    private void doPost() {
        String url = "https://www.recruit-host.example/api/v1/company_basic/temptation/update";
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("temptation", welfareArray)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Log.i("----->", "" + response);
                Boolean getJson = ParseJson.parse(WelfareActivity.this, response);
                if (getJson) {
                    // The screen stays open when ParseJson.parse reports failure, so the user can
                    // retry.
                    if ("1".equals(FROM_REGISTER)) {
                        Intent intent = new Intent();
                        intent.setClass(WelfareActivity.this,MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中位于其上的activity
                        startActivity(intent);
                    }
                    WelfareActivity.this.finish();
                }
            }
        });
    }


    /**
     * Hides the keyboard, then adds the typed text as a chosen tag and clears the box; an empty
     * box only shows a prompt.
     */
    @OnClick(R.id.button_welfareAdd)
    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextWelfareAdd.getWindowToken(), 0);

        // Only an exactly empty string is refused; whitespace-only text and text already chosen
        // are added as they are.
        if (!("".equals(editTextWelfareAdd.getText().toString()))) {
            tagcontainerLayoutMyWelfare.addTag(editTextWelfareAdd.getText().toString());
            listMyWelfare.add(editTextWelfareAdd.getText().toString());
            editTextWelfareAdd.setText("");
            Log.e("==listMyWelfare==>", "" + listMyWelfare);
            Toast.makeText(WelfareActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(WelfareActivity.this, "请先输入福利再进行添加", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Consumes only the back key on ACTION_DOWN and passes other keys to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(FROM_REGISTER)) {
                // Two presses within 2000 ms exit, for example a press at 10000 followed by one at
                // 11500 is 1500 apart and exits; one at 12500 would show the hint again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            } else {
                // Outside registration, back behaves as a normal back press.
                onBackPressed();
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
