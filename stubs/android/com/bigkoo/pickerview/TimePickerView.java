package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the PickerView library's TimePickerView (com.bigkoo.pickerview), written for this app's callers:
 * a dialog with wheels for the fields of its Type (year, month, day, hour, minute) within the range date;
 * 确定 reports the picked date.
 */
public class TimePickerView {
    /**
     * Holds only three of the library's types; the library's Type also has others, such as ALL and
     * HOURS_MINS.
     */
    public enum Type { YEAR_MONTH_DAY_HOUR_MIN, YEAR_MONTH_DAY, YEAR_MONTH }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar start;
        private Calendar end;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Each wheel value carries its unit (年, 月...); false (every row labelled) is what this stand-in shows. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        Context context = builder.context;
        int count = builder.type == Type.YEAR_MONTH ? 2 : builder.type == Type.YEAR_MONTH_DAY ? 3 : 5;
        Calendar shown = clamp((Calendar) date.clone());
        int[] min = {builder.start == null ? 1900 : builder.start.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] max = {builder.end == null ? 2100 : builder.end.get(Calendar.YEAR), 12, shown.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        final NumberPicker[] wheels = new NumberPicker[count];
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < count; i++) {
            final String unit = UNITS[i];
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setFormatter(value -> value + unit);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(shown.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (count > 2) {
            NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
                wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            };
            wheels[0].setOnValueChangedListener(days);
            wheels[1].setOnValueChangedListener(days);
        }
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
                    for (int i = 2; i < wheels.length; i++) c.set(FIELDS[i], wheels[i].getValue());
                    builder.listener.onTimeSelect(clamp(c).getTime(), row);
                })
                .show();
    }

    private Calendar clamp(Calendar c) {
        if (builder.start != null && c.before(builder.start)) c.setTimeInMillis(builder.start.getTimeInMillis());
        if (builder.end != null && c.after(builder.end)) c.setTimeInMillis(builder.end.getTimeInMillis());
        return c;
    }
}
