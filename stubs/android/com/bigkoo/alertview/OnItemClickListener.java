/** Stand-in for the AlertView library's item listener (com.bigkoo.alertview); written for this app's callers. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position counts destructive then other buttons from 0, cancel is -1. */
    void onItemClick(Object o, int position);
}
