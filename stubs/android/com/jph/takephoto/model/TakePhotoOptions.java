package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto.model), written for this app's callers. This stand-in
 * always uses the system's picker and leaves the image's rotation as it is, which is what false asks for.
 */
public class TakePhotoOptions {
    public static class Builder {
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
