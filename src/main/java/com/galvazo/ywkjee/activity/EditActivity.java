/*
 * Single-field text editor: the caller passes a character limit, a title, starting text and a hint
 * as extras. The user edits the text while a label shows how many characters remain, and the right
 * title button returns the text to the caller with RESULT_OK. Counting during typing is left to
 * MyTextWatcher, which is given the field, the counter label and the limit.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.MyTextWatcher;

public class EditActivity extends BaseActivity {
    /**
     * num must hold a decimal integer because initView parses it; if the extra is absent it keeps
     * the empty default, and Integer.parseInt throws NumberFormatException.
     */
    private String num = "", title = "", content = "", hint = "";
    private int maxNum;

    @InjectView(R.id.editText_input)
    EditText editTextInput;
    @InjectView(R.id.textView_input_hint)
    TextView textViewInputHint;
    @InjectView(R.id.textView_input_hintNum)
    TextView textViewInputHintNum;
    @InjectView(R.id.textView_input_clear)
    TextView textViewInputClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            num = bundle.getString("num", "");
            title = bundle.getString("title", "");
            content = bundle.getString("content", "");
            hint = bundle.getString("hint", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("\u4fdd\u5b58");
        // The hint is applied only when there is no starting text.
        if ("".equals(content)) {
            editTextInput.setHint(hint);
        }
        editTextInput.setText(content);
        maxNum = Integer.parseInt(num);
        textViewInputHint.setText("\u6700\u591a\u53ef\u4ee5\u8f93\u5165" + num + "\u4e2a\u5b57/");
        // The initial counter is the limit minus the starting length; for example, num "20" with 5
        // characters of content shows 15.
        textViewInputHintNum.setText("" + (maxNum - content.length()));
        editTextInput.setMaxEms(maxNum);
        editTextInput.addTextChangedListener(new MyTextWatcher(editTextInput, textViewInputHintNum, maxNum, this));
    }

    @OnClick(R.id.textView_input_clear)
    public void onViewClicked() {
        // Clearing through setText also notifies the attached text watcher, so the counter is
        // updated the same way as for typed edits.
        editTextInput.setText("");
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The edited text goes back under the "content" key, the same key this screen reads its
        // starting text from.
        bundle.putString("content", editTextInput.getText().toString());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
