package com.jph.takephoto.model;

import java.util.ArrayList;

/** Stand-in for TakePhoto's TResult (com.jph.takephoto.model): the picked images, written for this app's callers. */
public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage... images) {
        for (TImage image : images) this.images.add(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
