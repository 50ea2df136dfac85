package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for the company's photo album. */
final class AlbumApi {

    private AlbumApi() {
    }

    static void install(StubServer s) {
    }
}
