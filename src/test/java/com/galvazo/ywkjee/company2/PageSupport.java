package com.galvazo.ywkjee.company2;

import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.EditSActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** What the album and department tests share: the refresh listener, the one-line editor. */
final class PageSupport {

    private PageSupport() {
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The listener a pull-down (onRefresh) or pull-up (onLoadMore) of the screen's XRefreshView calls. */
    static XRefreshView.SimpleXRefreshListener refreshListener(Activity screen) throws Exception {
        // Reads XRefreshView's private "listener" field. A rename inside the library breaks every
        // test that uses this.
        Field f = XRefreshView.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (XRefreshView.SimpleXRefreshListener) f.get(screen.findViewById(R.id.xrefreshview));
    }

    /** Waits until every request sent so far is answered and its answer handled. */
    static void settle() throws Exception {
        // OkHttpUtils keeps its client in the static field CLIENT. Its dispatcher tells when no
        // call is still running.
        Field f = OkHttpUtils.class.getDeclaredField("CLIENT");
        f.setAccessible(true);
        final OkHttpClient client = (OkHttpClient) f.get(null);
        idleUntil("requests answered", () -> client.dispatcher().runningCallsCount() == 0);
        // Answers are handled on the main thread after the call ends. Idling only after the count
        // reaches 0 lets those handlers run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a form row, types the value into the EditSActivity it opens, saves, and hands the result back. */
    static void fill(Activity form, int row, String value) {
        click(form, row);
        // The form's own request intent goes back in receiveResult, so the result matches the
        // request it started. The editor gets a copy.
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        EditSActivity editor = launch(EditSActivity.class, new Intent(ask));
        type(editor, R.id.editText_input, value);
        click(editor, R.id.textView_titleRight);
        shadowOf(form).receiveResult(ask, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }
}
