package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for applications, interview invitations, favourites, part-time resumes, sign-ups and invitations. */
final class ApplicationApi {

    private ApplicationApi() {
    }

    static void install(StubServer s) {
    }
}
