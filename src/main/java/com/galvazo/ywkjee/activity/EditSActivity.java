/*
 * Lets the user edit one piece of text passed in through intent extras, then returns it to the
 * caller as the activity result. onCreate binds the views, initData reads the extras into fields,
 * and initView fills the screen from those fields, so this order is required. A text watcher keeps
 * the remaining-character label current, and the title bar's right button sends the edited text
 * back.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.MyTextWatcher;

public class EditSActivity extends BaseActivity {
    private String num = "";
    private String title = "";
    private String content = "";
    private String hint = "";
    private String type = "";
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
        setContentView(R.layout.activity_edit_s);
        ButterKnife.inject(this);

        initData();
        initView();

    }

    private void initData() {

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            num = extras.getString("num", "");
            title = extras.getString("title", "");
            content = extras.getString("content", "");
            hint = extras.getString("hint", "");
            type = extras.getString("type", "");
            // Only the exact type "num" switches the field to digits-only input. Any other or
            // missing type keeps the layout's input type.
            if ("num".equals(type)) {
                editTextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("保存");

        editTextInput.setText(content);
        // The hint is set only when the preset content is empty, so it never competes with
        // starting text.
        if ("".equals(content)) {
            editTextInput.setHint(hint);
        }
        // The num extra must hold a decimal integer: if it is absent it stays "" and parseInt
        // throws. For example, num "20" with content "abc" starts the counter at 20 - 3 = 17.
        maxNum = Integer.parseInt(num);
        textViewInputHint.setText("最多可以输入" + num + "个字/");
        textViewInputHintNum.setText("" + (maxNum - content.length()));

        editTextInput.setMaxEms(maxNum);
        // The watcher receives the same limit and the counter view, so it takes over updating the
        // count as the text changes.
        editTextInput.addTextChangedListener(new MyTextWatcher(editTextInput, textViewInputHintNum, maxNum, EditSActivity.this));

    }

    @OnClick(R.id.textView_input_clear)
    public void onViewClicked() {
        editTextInput.setText("");
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result carries the text under "content", the same key this screen reads its starting
        // text from.
        bundle.putString("content", editTextInput.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
