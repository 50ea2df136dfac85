package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.RegisterActivity;
import com.galvazo.ywkjee.activity.WebActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the account tests share beyond TestSupport. */
public final class AccountSteps {

    private AccountSteps() {
    }

    static Map<String, Object> rec(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A fresh login screen (its 2 s guard against double taps starts anew), the fields typed, 登录 tapped. */
    static LoginActivity signIn(Intent intent, String username, String password) {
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

    static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** The signed-in company's chat account made with its chat_pwd; MainActivity signs in and builds the tabs. */
    public static ActivityController<MainActivity> mainScreen(Map<String, Object> a) {
        a.put("chat_pwd", "chat" + a.get("uid"));
        server().addRecord("chat_users", rec("username", "company_" + a.get("uid"), "password", a.get("chat_pwd"),
                "nickname", "", "address", "", "region", "", "token", ""));
        prefs().edit().putString("chat_pwd", (String) a.get("chat_pwd")).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idleUntil("the tabs", () -> main.get().findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
        return main;
    }

    /** Whether the dialog on top is showing with this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the button with this text in the dialog on top. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The web engine's part, which Robolectric's WebView leaves out: fetches the page the screen loads
     * and reports it finished, with the page's title.
     */
    static void loadPage(WebActivity screen) throws IOException {
        server();
        WebView web = (WebView) screen.findViewById(R.id.webView_show);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            assertEquals("text/html; charset=utf-8", r.header("Content-Type"));
            html = r.body().string();
        }
        final String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        WebView engine = new WebView(screen) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        shadowOf(web).getWebViewClient().onPageFinished(engine, url);
    }

    /** A sign-in from another device: the server gives the account a new token. */
    static void signInElsewhere(String username, String password) throws IOException {
        FormBody form = new FormBody.Builder().add("username", username).add("password", password).build();
        Request request = new Request.Builder().url("http://www.jobsite.example/api/v1/com/login").post(form).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, r.code());
        }
    }
}
