package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

/**
 * Stand-in for the DropDownMenu library (com.baiiu.filter), written for this app's callers: a row of menu titles
 * above its content (the views the layout puts inside it). Clicking a title drops that menu's view over the
 * content; clicking it again or the dimmed area closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TITLE = Color.rgb(0x33, 0x33, 0x33);
    private static final int OPEN = Color.rgb(0x2B, 0x8A, 0xE5);
    private final LinearLayout titles;
    private final FrameLayout body;
    private final FrameLayout menus;
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titles = new LinearLayout(context);
        titles.setBackgroundColor(Color.WHITE);
        body = new FrameLayout(context);
        menus = new FrameLayout(context);
        menus.setBackgroundColor(0x88000000);
        menus.setVisibility(GONE);
        menus.setOnClickListener(v -> close());
        body.addView(menus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeViewAt(2);
            body.addView(content, body.getChildCount() - 1);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        titles.removeAllViews();
        menus.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getMenuTitle(i));
            title.setTextColor(TITLE);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(v -> {
                if (current == position) close();
                else open(position);
            });
            titles.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View menu = adapter.getView(i, menus);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            menu.setClickable(true);
            menu.setVisibility(GONE);
            menus.addView(menu, lp);
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) titles.getChildAt(position)).setText(text);
    }

    public void close() {
        current = -1;
        menus.setVisibility(GONE);
        for (int i = 0; i < menus.getChildCount(); i++) {
            menus.getChildAt(i).setVisibility(GONE);
            ((TextView) titles.getChildAt(i)).setTextColor(TITLE);
        }
    }

    private void open(int position) {
        close();
        current = position;
        menus.setVisibility(VISIBLE);
        menus.getChildAt(position).setVisibility(VISIBLE);
        ((TextView) titles.getChildAt(position)).setTextColor(OPEN);
    }
}
