package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto's CompressConfig (com.jph.takephoto.compress), written for this app's callers: the
 * largest file size in bytes and the longest side in pixels of the compressed image, and whether the uncompressed
 * file is kept beside it.
 */
public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean reserveRaw = true;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
