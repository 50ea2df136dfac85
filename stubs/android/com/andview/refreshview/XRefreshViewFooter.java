/** Stand-in for XRefreshView's footer (com.andview.refreshview): the list's last row, showing the load-more state that XRefreshView sets; written for this app's callers. */
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {
    public XRefreshViewFooter(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }
}
