package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the DropDownMenu library's MenuAdapter (com.baiiu.filter.adapter): the titles and the view behind each. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    int getBottomMargin(int position);

    /** The view shown under the titles for menu position; DropDownMenu adds it to parentContainer. */
    View getView(int position, FrameLayout parentContainer);
}
