/** Stand-in for the AlertView library (com.bigkoo.alertview): an alert or bottom action sheet in a Dialog whose buttons report their position and close it; written for this app's callers. */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    /** Position reported for the cancel button; destructive then other buttons count from 0. */
    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        // The alert here is a Dialog, unlike AlertView, which adds its own view to the activity's
        // content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFDDDDDD);
        if (title != null) add(box, title, Color.BLACK, 18, false).setTypeface(Typeface.DEFAULT_BOLD);
        if (msg != null) add(box, msg, Color.DKGRAY, 15, false);
        List<String> buttons = new ArrayList<>();
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        int firstOther = buttons.size();
        if (others != null) buttons.addAll(Arrays.asList(others));
        if (cancel != null) buttons.add(cancel);
        for (int i = 0; i < buttons.size(); i++) {
            final int position = cancel != null && i == buttons.size() - 1 ? CANCELPOSITION : i;
            int color = position == CANCELPOSITION ? 0xFF757575 : i < firstOther ? 0xFFE53935 : 0xFF1E88E5;
            TextView button = add(box, buttons.get(i), color, 17, true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                    dismiss();
                }
            });
        }
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) onDismissListener.onDismiss(AlertView.this);
            }
        });
        if (style == Style.ActionSheet) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView add(LinearLayout box, String text, int color, int sp, boolean divider) {
        TextView view = new TextView(box.getContext());
        int pad = (int) (14 * box.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setTextSize(sp);
        view.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = divider ? 1 : 0;
        box.addView(view, lp);
        return view;
    }

    /** true: back key and a tap outside close it. */
    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
