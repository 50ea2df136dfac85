package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model), written for this app's callers: the aspect the
 * picked image is centre-cropped to (none set: no crop). The crop is always done here with Bitmap operations.
 */
public class CropOptions {
    private int aspectX;
    private int aspectY;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** The crop is always this stand-in's own (no outside cropper is asked). */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
