package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for resumes from the candidates' side, searches, saved searches, visitors, browse and purchase records, red packets. */
final class ResumeApi {

    private ResumeApi() {
    }

    static void install(StubServer s) {
    }
}
