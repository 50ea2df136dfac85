package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for full-time and part-time jobs. */
final class JobApi {

    private JobApi() {
    }

    static void install(StubServer s) {
    }
}
