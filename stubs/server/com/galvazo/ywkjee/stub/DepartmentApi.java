package com.galvazo.ywkjee.stub;

/** The backend stand-in's endpoints for the company's departments. */
final class DepartmentApi {

    private DepartmentApi() {
    }

    static void install(StubServer s) {
    }
}
