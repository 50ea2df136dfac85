/** Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp.callback): the reply body as text, or the failure; written for this app's callers. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** Network failure or a non-2xx answer; called on the main thread. */
    public abstract void onError(Call call, Exception e, int id);

    /** A 2xx answer's body; called on the main thread. */
    public abstract void onResponse(String response, int id);
}
