/** Stand-in for SwipeLayout's list adapter (com.daimajia.swipe.adapters): builds rows once, fills them per position and closes a reused row's swipe; written for this app's callers. */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {
    /** Id of the row's SwipeLayout. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Builds a new row; data goes in through fillValues. */
    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = generateView(position, parent);
        } else {
            View swipe = row.findViewById(getSwipeLayoutResourceId(position));
            // The library keeps each position's open state; here a reused row always closes.
            if (swipe instanceof SwipeLayout) ((SwipeLayout) swipe).close();
        }
        fillValues(position, row);
        return row;
    }
}
