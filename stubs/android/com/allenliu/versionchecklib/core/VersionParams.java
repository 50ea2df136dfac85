package com.allenliu.versionchecklib.core;

import java.io.Serializable;

/** Stand-in for versionchecklib's VersionParams (com.allenliu.versionchecklib.core), written for this app's callers. */
public class VersionParams implements Serializable {
    String requestUrl;
    Class<? extends AVersionService> service;
    Class<?> customDownloadActivityClass;

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        /** The activity that showVersionDialog opens. */
        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        /** This stand-in always asks before downloading (what false means). */
        public Builder setSilentDownload(boolean silentDownload) {
            return this;
        }

        /** This stand-in keeps no earlier download (the download is the custom activity's job). */
        public Builder setForceRedownload(boolean forceRedownload) {
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
