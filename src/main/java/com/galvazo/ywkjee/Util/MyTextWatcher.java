/*
 * Text watcher that caps an editor at maxNum characters: on each change it cuts the excess, moves
 * the cursor to the end, toasts the limit and writes the remaining count into numView.
 */
package com.galvazo.ywkjee.Util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps an editor's text within maxNum characters and shows how many are left in numView.
 */
public class MyTextWatcher implements TextWatcher {
    private EditText editText;
    private TextView numView;
    private int maxNum;
    private Context context;

    public MyTextWatcher(EditText editText, TextView numView, int maxNum, Context context) {
        this.editText = editText;
        this.numView = numView;
        this.maxNum = maxNum;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxNum) {
            Toast.makeText(context, "最多可以输入" + maxNum + "个字", Toast.LENGTH_SHORT).show();
            // Deleting inside afterTextChanged runs this method again. That second pass sees
            // exactly maxNum characters, so it shows no second toast and sets the count to 0.
            s.delete(maxNum, s.length());
            editText.setSelection(s.length());
        }
        numView.setText("" + (maxNum - s.length()));
    }
}
