package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for the PickerView library's OptionsPickerView (com.bigkoo.pickerview), written for this app's callers:
 * a dialog with one wheel over the list given to setPicker; 确定 reports the picked index.
 */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        /**
         * Only one wheel exists here, so options2 and options3 always come back as 0, while the
         * library can link up to three wheels through setPicker.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private String[] items = new String[0];
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options) {
        items = new String[options.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(options.get(i));
        selected = 0;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (items.length > 0) {
            wheel.setDisplayedValues(items);
            wheel.setMaxValue(items.length - 1);
            wheel.setValue(selected);
        }
        wheel.setWrapSelectorWheel(false);
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (items.length == 0) return;
                    selected = wheel.getValue();
                    builder.listener.onOptionsSelect(selected, 0, 0, wheel);
                })
                .show();
    }
}
