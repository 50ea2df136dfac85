package com.baidu.platform.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu map SDK's search base (com.baidu.platform.base.a), written for
 * core.a.d: sends a request to Baidu's server (here the in-memory stand-in behind the request) and hands the
 * answer to the parser later, on the main thread, as the network would.
 */
public class a {
    protected SearchParser a;

    protected boolean a(final SearchRequest request) {
        final SearchParser parser = a;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                parser.deliver(request.answer());
            }
        });
        return true;
    }
}
