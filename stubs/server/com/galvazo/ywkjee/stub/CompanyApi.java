package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for the company's profile: set-up, basics, contact, welfare, logo, certification, homepage. */
final class CompanyApi {

    private CompanyApi() {
    }

    static void install(StubServer s) {
    }
}
