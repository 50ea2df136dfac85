/** Stand-in for okhttputils (com.zhy.http.okhttp): GET/POST builders over okhttp3, answers on the main thread; written for this app's callers. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder post() {
        return new Builder(true);
    }

    public static Builder get() {
        return new Builder(false);
    }

    /** Collects url, headers, form fields and files; a POST with files goes out as multipart. */
    public static class Builder {
        private final boolean post;
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Object[]> files = new ArrayList<>();

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addParams(String name, String value) {
            params.put(name, value);
            return this;
        }

        public Builder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        public RequestCall build() {
            Request.Builder rb = new Request.Builder();
            for (Map.Entry<String, String> h : headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
            if (!post) {
                HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) ub.addQueryParameter(p.getKey(), p.getValue());
                return new RequestCall(rb.url(ub.build()).get().build());
            }
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) fb.add(p.getKey(), p.getValue());
                body = fb.build();
            } else {
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> p : params.entrySet()) mb.addFormDataPart(p.getKey(), p.getValue());
                for (Object[] f : files) {
                    String type = URLConnection.guessContentTypeFromName((String) f[1]);
                    MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                    mb.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(mt, (File) f[2]));
                }
                body = mb.build();
            }
            return new RequestCall(rb.url(url).post(body).build());
        }
    }

    /** A built request; execute sends it in the background and reports on the main thread. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            // Unlike the library's execute, no onBefore or onAfter is called around the request
            // here.
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    // The id is always 0 here, whereas the library passes the id set with the
                    // request builder's id().
                    MAIN.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        final String text = response.body().string();
                        if (response.isSuccessful()) {
                            MAIN.post(() -> callback.onResponse(text, 0));
                        } else {
                            onFailure(call, new IOException("HTTP " + response.code() + ": " + text));
                        }
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
