package com.galvazo.ywkjee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.activity.MainActivity;

import com.galvazo.ywkjee.stub.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: the backend stand-in, a signed-in company, starting screens, dialogs, waiting. */
public final class TestSupport {

    /**
     * Added to the clock, so two numbers made within the same microsecond still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestSupport() {
    }

    public static StubServer server() {
        return StubServer.start();
    }

    /** A fresh 11-digit mobile number to sign up with. */
    public static String newMobile() {
        // E.g. nanoTime/1000 = 1234567890123, +1 = 1234567890124, mod 10^8 = 67890124, giving
        // 13867890124. %08d pads small values, so 42 gives 13800000042.
        return String.format("138%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
    }

    /** The "user" preferences the app keeps its sign-in in. */
    public static SharedPreferences prefs() {
        // The name "user" must match the preferences file the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * A company account with its company record, and the "user" preferences as password sign-in
     * leaves them: returns the account record (its "com_id" names the "companies" record).
     */
    public static Map<String, Object> signedInCompany() {
        StubServer s = server();
        Map<String, Object> account = s.addAccount(newMobile(), "secret1");
        Map<String, Object> company = s.addRecord("companies", fields("uid", account.get("uid"), "company_name", "测试科技有限公司", "logo", ""));
        // id() gives a String; the putString casts below throw ClassCastException for a value of
        // any other type.
        account.put("com_id", id(company));
        // commit() writes before returning, so a screen launched next reads the sign-in.
        prefs().edit()
                .putString("api_token", (String) account.get("api_token"))
                .putString("uid", (String) account.get("uid"))
                .putString("com_id", (String) account.get("com_id"))
                .putString("user_name", (String) account.get("username"))
                .putString("com_name", "测试科技有限公司")
                .commit();
        return account;
    }

    /** The signed-in company's chat account made with its chat_pwd; MainActivity signs in and builds the tabs. */
    public static ActivityController<MainActivity> mainScreen(Map<String, Object> a) {
        // Derived from the uid, e.g. uid "17" gives "chat17"; the record and the preferences must
        // agree.
        a.put("chat_pwd", "chat" + a.get("uid"));
        // The chat user name is "company_" plus the uid, the same name MainScreenTest expects
        // MainActivity to sign in with.
        server().addRecord("chat_users", fields("username", "company_" + a.get("uid"), "password", a.get("chat_pwd"),
                "nickname", "", "address", "", "region", "", "token", ""));
        prefs().edit().putString("chat_pwd", (String) a.get("chat_pwd")).commit();
        ActivityController<MainActivity> main = controller(MainActivity.class, null);
        // The loading cover turns GONE only once the tabs are built.
        idleUntil("the tabs", () -> main.get().findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
        return main;
    }

    /** A map of these key/value pairs, in order (a record's fields). */
    public static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings, and an odd-length argument list throws at i + 1. A repeated key
        // keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A record's id as the app sends it. */
    public static String id(Map<String, Object> record) {
        // String.valueOf turns a numeric id 7 into "7", and a missing id into "null" rather than
        // throwing.
        return String.valueOf(record.get("id"));
    }

    /** An intent with these extras (String or Integer values). */
    public static Intent extras(Object... keysAndValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A null value falls to the String branch; any type other than String or Integer
            // throws ClassCastException.
            if (keysAndValues[i + 1] instanceof Integer) {
                intent.putExtra((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
            } else {
                intent.putExtra((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            }
        }
        return intent;
    }

    /** Starts a screen as Android does for the intent (created, started, resumed, visible); keeps its controller. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        // setClass changes the intent passed in and replaces any component it already named.
        return Robolectric.buildActivity(screen, (intent == null ? new Intent() : intent)
                .setClass(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return controller(screen, intent).get();
    }

    /** Runs the main looper (and lets the network answer) until the condition holds; fails after ~10 s. */
    public static void idleUntil(String what, Callable<Boolean> condition) {
        try {
            // 400 rounds of 50 ms of looper clock plus 25 ms of real sleep: 20 s of looper time
            // and about 10 s of wall time.
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test with `what` as its message.
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next screen the given one starts, and returns its intent. */
    public static Intent nextStarted(final Activity from) {
        // A one-element array, because the lambda can only capture effectively final locals.
        final Intent[] next = new Intent[1];
        idleUntil("a screen started by " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** The intent starts this screen. */
    public static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Waits for a toast with exactly this text. */
    public static void awaitToast(String text) {
        // Only the latest toast is compared, so a match that another toast replaces before a check
        // is missed.
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks a view found by id in the screen. */
    public static void click(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        // Runs only work that is already due; replies from the network need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view under root (itself included) of this kind showing exactly this text (any, if null), or null. */
    public static <V extends View> V find(View root, Class<V> kind, String text) {
        // With a non-null text, kind must be TextView or a subclass, or the cast throws. The
        // search is depth-first and checks a parent before its children.
        if (kind.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return kind.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), kind, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view showing this text in the dialog shown last, or null when there is none or it is not showing. */
    private static TextView inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Looks only at the last dialog made: if that one is dismissed, the result is null even
        // when an older dialog still shows.
        return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), TextView.class, text);
    }

    /** Whether the dialog on top is showing with this text. */
    public static boolean dialogShows(String text) {
        return inDialog(text) != null;
    }

    /** Taps the button (or item) with this text in the dialog on top. */
    public static void clickInDialog(String text) {
        View button = inDialog(text);
        assertNotNull("no " + text + " in the dialog", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker on top to these values, then 确定. */
    public static void pickWheels(int... values) {
        // Throws ClassCastException unless the last dialog is an AlertDialog. Values go to the
        // pickers in layout order; extra values are ignored, and wheels beyond them keep their
        // values.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        int i = 0;
        for (View v : all(d.getWindow().getDecorView())) {
            if (v instanceof NumberPicker && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down to refresh (true) or up to load more (false), as a finger's release does. */
    public static void pull(View refreshView, boolean down) throws Exception {
        if (down) {
            // Private XRefreshView field names: renaming them in the library makes this throw
            // NoSuchFieldException.
            Field refreshing = XRefreshView.class.getDeclaredField("refreshing");
            refreshing.setAccessible(true);
            // Set before onRefresh, so spinning() reports true until the app stops the refresh.
            refreshing.set(refreshView, true);
            Field listener = XRefreshView.class.getDeclaredField("listener");
            listener.setAccessible(true);
            ((XRefreshView.SimpleXRefreshListener) listener.get(refreshView)).onRefresh(true);
        } else {
            Method load = XRefreshView.class.getDeclaredMethod("startLoadMore", boolean.class);
            load.setAccessible(true);
            load.invoke(refreshView, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the XRefreshView still shows its refreshing header or its loading footer. */
    public static boolean spinning(View refreshView) throws Exception {
        Field refreshing = XRefreshView.class.getDeclaredField("refreshing");
        Field loading = XRefreshView.class.getDeclaredField("loading");
        refreshing.setAccessible(true);
        loading.setAccessible(true);
        // True while either private flag is set.
        return refreshing.getBoolean(refreshView) || loading.getBoolean(refreshView);
    }

    /** The view and all its descendants, in layout order. */
    private static List<View> all(View v) {
        List<View> views = new ArrayList<>();
        views.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return views;
    }
}
