package com.jph.takephoto.model;

/** Stand-in for TakePhoto's TImage (com.jph.takephoto.model): one picked image, written for this app's callers. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The file to upload: the cropped image within the CompressConfig limits. */
    public String getCompressPath() {
        return compressPath;
    }
}
