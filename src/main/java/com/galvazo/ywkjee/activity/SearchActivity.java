/*
 * Search screen that shows a fixed set of popular keywords and the user's own search history as
 * tappable tags; each tag opens SearchdetailsActivity with the tapped text as the "keyword" extra.
 * History is kept in SharedPreferences "user" under "searchArray" as one comma-joined string:
 * initData splits it into listMySearch, searching from the text box appends new words, the tag
 * cross removes them, and onDestroy joins the list and writes it back. initView manages a
 * placeholder over the edit box that hides while the box has focus and comes back when focus
 * leaves an empty box.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.galvazo.ywkjee.R;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {

    @InjectView(R.id.textView_search_icon)
    TextView textViewSearchIcon;
    @InjectView(R.id.editText_search_hint)
    EditText editTextSearchHint;
    @InjectView(R.id.textView_search_icon2)
    TextView textViewSearchIcon2;
    @InjectView(R.id.frameLayout_search)
    FrameLayout frameLayoutSearch;
    @InjectView(R.id.search_titleRight)
    TextView searchTitleRight;
    @InjectView(R.id.relativeLayout_search_top)
    RelativeLayout relativeLayoutSearchTop;
    @InjectView(R.id.tagcontainerLayout_allSearch)
    TagContainerLayout tagcontainerLayoutAllSearch;
    @InjectView(R.id.relativeLayout_search_content)
    RelativeLayout relativeLayoutSearchContent;
    @InjectView(R.id.tagcontainerLayout_mySearch)
    TagContainerLayout tagcontainerLayoutMySearch;
    @InjectView(R.id.search_backLayout)
    RelativeLayout searchBackLayout;
    /**
     * listAllSearch backs the fixed tag row; listMySearch mirrors the history tags position for
     * position, so removals by index stay in step.
     */
    private ArrayList<String> listAllSearch = new ArrayList<>();
    private ArrayList<String> listMySearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);

        initData();
        initView();
    }

    private void initData() {
        //获取所有搜索记录
        SharedPreferences mySharedPosition = getSharedPreferences("user", Context.MODE_PRIVATE);
        String searchArray = mySharedPosition.getString("searchArray", "");
        // An empty stored string means no history; splitting it would give one empty entry, so it
        // is skipped.
        if (!"".equals(searchArray)) {
            // Example: the stored text "a,b" becomes the two tags "a" and "b", in saved order.
            String searchWords[] = searchArray.split(",");
            for (int i = 0; i < searchWords.length; i++) {
                listMySearch.add(searchWords[i]);
            }
        }

        //全部搜索的数组写到这里
        listAllSearch.add("销售");
        listAllSearch.add("外贸");
        listAllSearch.add("平面设计");
        listAllSearch.add("美工");
        listAllSearch.add("外贸业务员");
        listAllSearch.add("客服");
        listAllSearch.add("仓管");
        listAllSearch.add("会计");
        listAllSearch.add("人事");
        listAllSearch.add("采购");
        listAllSearch.add("设计");
        listAllSearch.add("司机");

        // Twelve fixed keywords; tapping one searches for it but never adds it to the history.
        tagcontainerLayoutAllSearch.setTags(listAllSearch);
        //全部搜索数组的点击事件
        tagcontainerLayoutAllSearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        tagcontainerLayoutMySearch.setTags(listMySearch);

        tagcontainerLayoutMySearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }


            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The tag and the list entry are removed at the same index, which keeps
                // listMySearch matched to the shown tags that onDestroy saves.
                tagcontainerLayoutMySearch.removeTag(position);
                listMySearch.remove(position);
            }

        });
    }

    private void initView() {

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(mTypeface);
        textViewSearchIcon2.setTypeface(mTypeface);


        //未获取到焦点时
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The placeholder comes back only when focus leaves an empty box; typed text stays
                // in view without it.
                if (!hasFocus) {
                    if ("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //编辑框被点击
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the placeholder before requesting focus lets the edit box take the
                // keyboard shown next.
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
                showKeyboard();
            }
        });
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching outside the edit box drops its focus, which fires the focus listener
                // above; returning false lets the touch be handled as usual.
                editTextSearchHint.clearFocus();
                return false;
            }
        });

        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        // The screen opens with the placeholder hidden and the box focused, ready for typing.
        frameLayoutSearch.setVisibility(View.GONE);
        editTextSearchHint.requestFocus();
    }

    //显示键盘
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextSearchHint, 0);
    }

    @OnClick({R.id.search_backLayout, R.id.search_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                //直接点击搜索
                if ("".equals(editTextSearchHint.getText().toString())) {
                    editTextSearchHint.setText("");
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                } else {
                    //搜索内容不在搜索记录里面
                    if (!listMySearch.contains(editTextSearchHint.getText().toString())) {
                        tagcontainerLayoutMySearch.addTag(editTextSearchHint.getText().toString());
                        listMySearch.add(editTextSearchHint.getText().toString());
                    }

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", editTextSearchHint.getText().toString());
                    intent.putExtras(bundle);
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                    // Clearing after launch leaves the box empty when the user comes back.
                    editTextSearchHint.setText("");
                }
                break;

        }
    }

    //关闭掉搜索界面，保存更新的数据
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Rebuilds the comma-joined form: ["a","b","c"] gives "a,b,c" with no comma after the last
        // entry, and an empty list gives an empty string, which initData treats as no history.
        String searchArray = "";
        for (int i = 0; i < listMySearch.size(); i++) {

            if (i == listMySearch.size() - 1) {
                searchArray = searchArray + listMySearch.get(i);
            } else {
                searchArray = searchArray + listMySearch.get(i) + ",";
            }
        }

        SharedPreferences mySharedPosition = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPosition.edit();
        editor.putString("searchArray", searchArray);
        // commit writes synchronously, so the history is stored before onDestroy returns.
        editor.commit();
    }
}
