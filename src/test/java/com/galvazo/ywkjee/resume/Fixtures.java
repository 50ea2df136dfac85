/*
 * Shared builders and screen actions for the resume tests, run under Robolectric against the test
 * server from TestSupport. The record builders add resumes and company records to server tables
 * and return or link them by id. The view helpers do not touch the rows on screen. They bind a
 * fresh row from a list's adapter, send gestures and item clicks to the pull-to-refresh view, the
 * drop-down filter and the option dialog, and then idle the main looper so that posted work runs
 * before the caller asserts.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.find;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowAlertDialog;

/** The candidates' records and the screen moves the resume tests share. */
final class Fixtures {
    /**
     * Counter shared by every unique() call, so two calls in the same microsecond still differ by
     * 7919 before the modulo.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Fixtures() {
    }

    /** Five digits no other test of this run uses (for keywords and codes). */
    static String unique() {
        // Microseconds since an arbitrary origin, plus the counter times 7919, kept to the last
        // five digits and zero-padded. For example, a sum of 1234567 gives "34567" and a sum of 42
        // gives "00042".
        return String.format("%05d", (System.nanoTime() / 1000 + SEQ.incrementAndGet() * 7919L) % 100000);
    }

    /** A candidate's resume as their app leaves it (Hangzhou, 本科, 1 year, updated today), with the given fields. */
    static Map<String, Object> resume(String name, Object... kv) {
        // Defaults for every field a resume screen reads. The three resume_ lists start empty so
        // the detail lists have something to bind.
        Map<String, Object> r = fields("uid", unique(), "name", name, "sex", "1", "age", "25", "avatar", "",
                "education", "50", "education_name", "本科", "homeaddress", "330100", "homeaddress_name", "杭州市",
                "work_year", "11", "intentionjobs", "会计", "mobile", "13900001111", "qq", "10001", "wechat", "wx_" + name,
                "time", LocalDate.now().toString(), "resume_workexp", new ArrayList<>(), "resume_lang", new ArrayList<>(),
                "resume_skill", new ArrayList<>());
        // Caller pairs go in after the defaults and replace them key by key. For example,
        // resume("乙", "education", "40") stores "40" in place of "50".
        r.putAll(fields(kv));
        // Returns whatever addRecord returns for the table, which callers pass to id() to
        // reference this resume.
        return server().addRecord("resumes", r);
    }

    /** A record of the company (com_id) about a resume: a visit, a view, a purchase. */
    static void record(String table, Object comId, Map<String, Object> resume, String time, Object... kv) {
        // comId is stringified, so an Integer or a String id both store as the same text the tests
        // compare against.
        Map<String, Object> r = fields("com_id", String.valueOf(comId), "resume_id", id(resume), "time", time);
        r.putAll(fields(kv));
        server().addRecord(table, r);
    }

    /** A row of a screen's resume list (recyclerView_show unless given), bound as the list binds it. */
    static View row(View root, int listId, int i) {
        // Each call creates and binds a new holder for position i, so the returned view is
        // detached from the one on screen. Clicks on it reach whatever listeners the adapter's
        // bind attached.
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * Counts with the adapter's getAdapterItemCount, not getItemCount, and collects the given
     * TextView's text from each freshly bound row in order.
     */
    static List<String> rows(View root, int listId, int textId) {
        int n = ((BaseRecyclerAdapter<?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getAdapterItemCount();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            texts.add(((TextView) row(root, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static List<String> names(View root) {
        // Resume names of the main result list, top to bottom. This is empty when the adapter has
        // no items.
        return rows(root, R.id.recyclerView_show, R.id.textView_resume_name);
    }

    static void openRow(View root, int i) {
        // Clicks the clickable area of row i, which the list screens turn into a started intent
        // that callers read with nextStarted.
        row(root, R.id.recyclerView_show, i).findViewById(R.id.relativeLayout_receiver_resume).performClick();
    }

    static View root(Activity screen) {
        // The decor view, so findViewById searches the whole window, including views outside the
        // content layout.
        return screen.getWindow().getDecorView();
    }

    /** Pulls the list up past its end, as a finger does to load the next page. */
    static void pullUp(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView_show);
        // Scrolls to the last adapter position first, so the list reports being at its end when
        // the gesture arrives.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View pull = root.findViewById(R.id.xrefreshview);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        // The gesture starts 10 px above the refresh view's bottom edge, at its horizontal centre.
        float y = pull.getHeight() - 10f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves up 150 px and then 300 px and lifts there. With a height of 800 this
        // gives y values 790, 640, 490, 490, at times t, t+10, t+20 and t+30 ms.
        float[] ys = {y, y - 150, y - 300, y - 300};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0);
            pull.dispatchTouchEvent(e);
            // Returns the event to the pool after dispatch, because obtain hands out pooled
            // instances.
            e.recycle();
        }
        // Runs the load-more work that the release posted, so callers only need to wait for the
        // network reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a menu of the drop-down filter and picks the labels in its lists (province, then city). */
    static void filter(Activity screen, int menu, String... labels) {
        ViewGroup drop = (ViewGroup) screen.findViewById(R.id.filterDropDownView);
        ((ViewGroup) drop.getChildAt(0)).getChildAt(menu).performClick();
        ViewGroup body = (ViewGroup) drop.getChildAt(1);
        // The last child of the body holds one panel per menu, indexed like the tabs.
        View view = ((ViewGroup) body.getChildAt(body.getChildCount() - 1)).getChildAt(menu);
        for (int i = 0; i < labels.length; i++) {
            // A panel that is itself a ListView takes every label. Otherwise the label at index i
            // goes to the panel's i-th child list, so "浙江省" is chosen in list 0 and "杭州市" in list
            // 1.
            ListView list = (ListView) (view instanceof ListView ? view : ((ViewGroup) view).getChildAt(i));
            for (int j = 0; j < list.getCount(); j++) {
                // Matches on String.valueOf of each item and clicks every matching position. A
                // label that matches nothing clicks nothing and raises no error.
                if (labels[i].equals(String.valueOf(list.getItemAtPosition(j)))) {
                    list.performItemClick(list.getAdapter().getView(j, null, list), j, j);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String menuTitle(Activity screen, int menu) {
        ViewGroup drop = (ViewGroup) screen.findViewById(R.id.filterDropDownView);
        // Text of the menu's tab, which the asserts read after a filter pick.
        return ((TextView) ((ViewGroup) drop.getChildAt(0)).getChildAt(menu)).getText().toString();
    }

    /** Picks a label on the option wheel that is showing and confirms. */
    static void pickOption(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        // The label must be one of the wheel's displayed values. Its index there is the value set
        // before confirming.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's confirm handler and any posted UI update finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
