/** Stand-in for the AlertView library's dismiss listener (com.bigkoo.alertview); written for this app's callers. */
package com.bigkoo.alertview;

public interface OnDismissListener {
    /** o is the AlertView that closed. */
    void onDismiss(Object o);
}
