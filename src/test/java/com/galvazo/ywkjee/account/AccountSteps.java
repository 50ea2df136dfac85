package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.RegisterActivity;
import com.galvazo.ywkjee.activity.WebActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the account tests share beyond TestSupport. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** A fresh login screen (its 2 s guard against double taps starts anew), the fields typed, 登录 tapped. */
    static LoginActivity signIn(Intent intent, String username, String password) {
        // Each call launches a new screen, so the double-tap guard of an earlier screen cannot
        // swallow the tap.
        return signInOn(launch(LoginActivity.class, intent), username, password);
    }

    static LoginActivity signInOn(LoginActivity login, String username, String password) {
        type(login, R.id.editText_login_username, username);
        type(login, R.id.editText_login_password, password);
        click(login, R.id.button_login_toLogin);
        return login;
    }

    static void register(RegisterActivity register, String mobile, String password, String again) {
        type(register, R.id.editText_register_username, mobile);
        type(register, R.id.editText_register_password, password);
        type(register, R.id.editText_register_password2, again);
        click(register, R.id.button_register_toRegister);
    }

    /**
     * The web engine's part, which Robolectric's WebView leaves out: fetches the page the screen loads
     * and reports it finished, with the page's title.
     */
    static void loadPage(WebActivity screen) throws IOException {
        // Makes sure the server is running before the page is fetched.
        server();
        WebView web = (WebView) screen.findViewById(R.id.webView_show);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            assertEquals("text/html; charset=utf-8", r.header("Content-Type"));
            html = r.body().string();
        }
        // (?s) lets . cross line breaks, and the greedy groups take the last </title>, e.g.
        // "<title>Help</title>" gives "Help". With no title, the whole page comes back unchanged.
        final String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        // Passed to onPageFinished in place of the real view, so the screen reads the fetched
        // title from getTitle().
        WebView engine = new WebView(screen) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        // The screen's own client is called, as the engine would call it after loading.
        shadowOf(web).getWebViewClient().onPageFinished(engine, url);
    }

    /** A sign-in from another device: the server gives the account a new token. */
    static void signInElsewhere(String username, String password) throws IOException {
        FormBody form = new FormBody.Builder().add("username", username).add("password", password).build();
        // After this, the api_token kept in the "user" preferences is no longer the account's
        // current one.
        Request request = new Request.Builder().url("http://www.jobsite.example/api/v1/com/login").post(form).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, r.code());
        }
    }
}
