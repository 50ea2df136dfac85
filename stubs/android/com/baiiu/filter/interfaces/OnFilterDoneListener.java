package com.baiiu.filter.interfaces;

/** Stand-in for the DropDownMenu library's OnFilterDoneListener (com.baiiu.filter.interfaces), written for this app's callers. */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
