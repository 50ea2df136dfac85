package com.galvazo.ywkjee.position;

import static com.galvazo.ywkjee.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.fragment.PositionFragment;

import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the job tests share beyond TestSupport: screens kept by their controllers, child screens, lists, pulls. */
final class JobScreens {

    private JobScreens() {
    }

    /** Starts (by its intent) the screen that the given one has just started, and returns it. */
    static Activity child(Activity parent) {
        return child(nextStarted(parent));
    }

    static Activity child(Intent intent) {
        try {
            // The class named in the intent's component is started with that same intent, extras
            // included.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity open(Activity parent, int rowId) {
        click(parent, rowId);
        return child(parent);
    }

    /** Hands the closed child's result back to the screen that started it for a result. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        // The child's own intent is the one its parent started for a result, so receiveResult
        // matches the request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The row's editor (EditSActivity / EditActivity): types the text, 保存, result back. */
    static void edit(Activity form, int rowId, String text) {
        Activity editor = open(form, rowId);
        type(editor, R.id.editText_input, text);
        click(editor, R.id.textView_titleRight);
        back(form, editor);
    }

    /** Answers the row's child screen with this content, as the child would. */
    static void answer(Activity form, int rowId, String content) {
        click(form, rowId);
        // The child is never started. Only its started intent is used to deliver the result.
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("content", content));
    }

    /** Opens the row's picker dialog, turns its (first) wheel to the index (-1: as it is) and confirms. */
    static void pick(Activity form, int rowId, int index) {
        click(form, rowId);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (index >= 0) {
            // Index -1 keeps the wheel's current value. Only the first NumberPicker in the dialog
            // is turned.
            find(dialog.getWindow().getDecorView(), NumberPicker.class, null).setValue(index);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The tree picker's row: waits for the list, taps the entry (after the list's header rows). */
    static void tapEntry(Activity picker, int index) {
        final ListView list = (ListView) picker.findViewById(R.id.listView_show);
        // The list's header rows come before the entries. The wait lasts until the entry at header
        // count + index exists.
        idleUntil("entries", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + index);
        list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
        idle();
    }

    /** Taps the index-th tag of a tag layout. */
    static void tapTag(View tags, int index) {
        ((ViewGroup) tags).getChildAt(index).performClick();
        idle();
    }

    /** Starts the job form for this intent (a list row's) and waits for the job to load. */
    static Activity loaded(Intent intent) {
        final Activity form = child(intent);
        // The form hides its loading overlay once the job's data has arrived.
        idleUntil("the job loaded", () -> form.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
        return form;
    }

    /** Opens the 修改 drop-down and taps the entry; the form closes once the server agrees. */
    static void menu(Activity form, int entry) {
        click(form, R.id.textView_titleRight);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        idleUntil("the form closed", form::isFinishing);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void resume(ActivityController<?> screen) {
        // Pause then resume, so onResume runs again and picks up shared preferences and reload
        // flags.
        screen.pause().resume();
        idle();
    }

    static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    static void waitRows(final RecyclerView list, final int n) {
        idleUntil(n + " rows", () -> rows(list) == n);
    }

    /** The row view at this list position (scrolled into view). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition is null until the row is laid out, hence the scroll and
        // idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A finger drag on the pull container: down (refresh) from the top, or up (load more) at the list's end. */
    static void pull(XRefreshView box, boolean down) {
        RecyclerView list = find(box, RecyclerView.class, null);
        // The drag starts at the top for a refresh, or at the last position for loading more.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        // From the centre the finger moves 50 px, then 600 px, and lifts at 600 px. The sign gives
        // the direction, and the events are stamped t, t+10, t+20 and t+30 ms.
        float x = box.getWidth() / 2f, y = box.getHeight() / 2f, d = down ? 1 : -1;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moves = {0, 50, 600, 600};
        for (int i = 0; i < 4; i++) {
            box.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, y + d * moves[i], 0));
        }
        idle();
    }

    /** A full-time job record of the company, as the site keeps it. */
    static Map<String, Object> fullJob(String comId, String title, String status) {
        // The list tests depend on these defaults: salary 5000-8000 and 3 people, sort 101,
        // address 331002.
        return server().addRecord("company_jobs", fields("com_id", comId, "job_title", title, "job_status", status,
                "job_sort", "101", "job_industry", "2", "address", "331002", "department_id", "", "recruiting_num", "3",
                "min_salary", "5000", "max_salary", "8000", "job_describe", "送货", "education", "50", "experience", "11",
                "min_age", "20", "max_age", "40", "sex", "0", "language", "0", "is_urgent", "0", "contact_type", "0",
                "welfare", "双休", "contacts", "王经理", "mobile", "13800000000", "phone", "", "fax", "", "email", ""));
    }

    /** The signed-in company's main screen with its Positions tab tapped. */
    static ActivityController<MainActivity> positionsTab() {
        // The account found by the uid kept in shared preferences.
        ActivityController<MainActivity> main = mainScreen(server().find("accounts", "uid", prefs().getString("uid", "")));
        click(main.get(), R.id.radioButton_main_position);
        return main;
    }

    /** The Positions tab's view. */
    static View positions(ActivityController<MainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PositionFragment) {
                return f.getView();
            }
        }
        // null if the Positions tab's fragment has not been added yet.
        return null;
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // Advances the clock 100 ms, so work posted with a short delay runs too, not just what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
