package com.galvazo.ywkjee;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvazo.ywkjee.stub.StubServer;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: the backend stand-in, a signed-in company, starting screens, waiting. */
public final class TestSupport {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestSupport() {
    }

    public static StubServer server() {
        return StubServer.start();
    }

    /** A fresh 11-digit mobile number to sign up with. */
    public static String newMobile() {
        return String.format("138%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
    }

    /** The "user" preferences the app keeps its sign-in in. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * A company account with its company record, and the "user" preferences as password sign-in
     * leaves them: returns the account record (its "com_id" names the "companies" record).
     */
    public static Map<String, Object> signedInCompany() {
        StubServer s = server();
        Map<String, Object> account = s.addAccount(newMobile(), "secret1");
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("uid", account.get("uid"));
        company.put("company_name", "测试科技有限公司");
        company.put("logo", "");
        company = s.addRecord("companies", company);
        account.put("com_id", String.valueOf(company.get("id")));
        prefs().edit()
                .putString("api_token", (String) account.get("api_token"))
                .putString("uid", (String) account.get("uid"))
                .putString("com_id", (String) account.get("com_id"))
                .putString("user_name", (String) account.get("username"))
                .putString("com_name", "测试科技有限公司")
                .commit();
        return account;
    }

    /** Starts a screen as Android does for the intent (created, started, resumed, visible). */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (and lets the network answer) until the condition holds; fails after ~10 s. */
    public static void idleUntil(String what, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next screen the given one starts, and returns its intent. */
    public static Intent nextStarted(final Activity from) {
        final Intent[] next = new Intent[1];
        idleUntil("a screen started by " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Waits for a toast with exactly this text. */
    public static void awaitToast(String text) {
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks a view found by id in the screen. */
    public static void click(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
