/*
 * Callback pair reporting a file's path, size and type on selection changes.
 */
package com.galvazo.ywkjee.entity;

public interface UpdateSelectedStateListener {
    void onSelected(String localPath, long size, FileType fileType);
    void onUnselected(String localPath, long size, FileType fileType);
}
