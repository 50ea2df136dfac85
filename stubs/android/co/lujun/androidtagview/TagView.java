/*
 * Builds one tag as a horizontal row: a label, plus a separate "×" when crosses are enabled, whose
 * clicks the container wires up. Colours, padding and corner radius are fixed here.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidTagView's TagView (co.lujun.androidtagview), written for this app's callers: one tag, its
 * text and, when crosses are enabled, a "×" that is clicked on its own.
 */
public class TagView extends LinearLayout {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    final TextView cross;

    TagView(Context context, String text, boolean enableCross) {
        super(context);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(2 * pad, pad, 2 * pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xE3, 0xF0, 0xFB));
        background.setStroke(1, Color.rgb(0x4A, 0x90, 0xD9));
        background.setCornerRadius(3 * pad);
        setBackground(background);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        addView(label);
        if (enableCross) {
            cross = new TextView(context);
            cross.setText("×");
            cross.setTextColor(Color.rgb(0xD0, 0x3A, 0x3A));
            cross.setPadding(pad, 0, 0, 0);
            addView(cross);
        } else {
            cross = null;
        }
    }
}
