package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for accounts: sign-in (password, QQ, WeChat), registration, password, version check, web pages. */
final class AccountApi {

    private AccountApi() {
    }

    static void install(StubServer s) {
    }
}
