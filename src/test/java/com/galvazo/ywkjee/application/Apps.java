package com.galvazo.ywkjee.application;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.clickInDialog;
import static com.galvazo.ywkjee.TestSupport.dialogShows;
import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.newMobile;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.PtJobActivity;

import java.util.ArrayList;
import java.util.Map;

/** What the application tests share: the candidates' records, list rows, the confirm dialog, the pickers. */
final class Apps {

    private Apps() {
    }

    /** Adds a record of name/value pairs to the stand-in's table. */
    static Map<String, Object> add(String table, Object... pairs) {
        return server().addRecord(table, fields(pairs));
    }

    /** A candidate's full-time resume. */
    static Map<String, Object> resume(String name) {
        // uid and mobile come from newMobile, so every resume is distinct. intentionjobs shows in
        // rows as "意向: 销售(job title)".
        return add("resumes", "uid", newMobile(), "name", name, "sex", "1", "age", "28", "avatar", "",
                "education", "50", "education_name", "本科", "homeaddress", "331000", "homeaddress_name", "台州市",
                "work_year", "13", "intentionjobs", "销售", "mobile", newMobile(), "qq", "", "wechat", "",
                "time", "2024-05-01", "resume_workexp", new ArrayList<>(), "resume_lang", new ArrayList<>(),
                "resume_skill", new ArrayList<>());
    }

    /** One of the company's published jobs ("company_jobs" or "part_jobs"). */
    static Map<String, Object> job(Map<String, Object> account, String table, String title) {
        // Part-time jobs name the field "title", full-time ones "job_title".
        return add(table, "com_id", account.get("com_id"), "part_jobs".equals(table) ? "title" : "job_title", title,
                "job_status", "1");
    }

    /** A candidate's application to the job (resume_sends or part_sign_ups), as the candidates' side stores it. */
    static Map<String, Object> apply(String table, Map<String, Object> job, Map<String, Object> resume, String status) {
        boolean pt = "part_sign_ups".equals(table);
        // The part-time table uses pt_resume_id and part_job_id. The full-time one uses resume_id
        // and job_id.
        return add(table, "com_id", job.get("com_id"), pt ? "pt_resume_id" : "resume_id", id(resume),
                pt ? "part_job_id" : "job_id", id(job), "send_status", status, "time", "2024-05-02");
    }

    /** The list's row whose nameId view shows this text, or null while there is none. */
    static View find(Activity screen, int listId, int nameId, String name) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // Only rows currently laid out as children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = (TextView) row.findViewById(nameId);
            // Rows without the name view, such as the footer, are skipped.
            if (t != null && name.equals(t.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Waits for the list's row showing this name (textView_resume_name or textView_position_name). */
    static View row(final Activity screen, final int listId, final int nameId, final String name) {
        idleUntil("row " + name, () -> find(screen, listId, nameId, name) != null);
        // Looked up again after the wait, since the lambda cannot hand the row out.
        return find(screen, listId, nameId, name);
    }

    /**
     * Resume lists show the name in textView_resume_name.
     */
    static View row(Activity screen, int listId, String name) {
        return row(screen, listId, R.id.textView_resume_name, name);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a resume row. */
    static void open(View row) {
        // The tap goes to the inner layout that takes it.
        row.findViewById(R.id.relativeLayout_receiver_resume).performClick();
    }

    /** The number of rows the list holds (its footer not counted). */
    static int count(Activity screen, int listId) {
        // The adapter counts the footer too. An empty list gives 1 - 1 = 0, and ten rows give 11 -
        // 1 = 10.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount() - 1;
    }

    /** The confirm dialog on screen shows this message: tap 确定. */
    static void confirm(String message) {
        assertTrue("dialog text " + message, dialogShows(message));
        clickInDialog("确定");
    }

    /**
     * The picker that from has just started (with the extra from=mode): taps the job row with this title and
     * hands the picker's result back to from.
     */
    static void pick(Activity from, Class<? extends Activity> picker, int listId, String mode, String title) {
        Intent started = nextStarted(from);
        assertOpens(picker, started);
        // The "from" extra tells the picker what it was opened for.
        assertEquals(mode, started.getStringExtra("from"));
        Activity p = launch(picker, started);
        View row = row(p, listId, R.id.textView_position_name, title);
        // PtJobActivity's rows take the tap on their inner layout, PositionActivity's on the row itself.
        (p instanceof PtJobActivity ? row.findViewById(R.id.relativeLayout_position) : row).performClick();
        // The picker finishes as soon as a row is tapped.
        assertTrue(p.isFinishing());
        // Robolectric does not deliver results between activities, so the picker's result is
        // handed back by hand.
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // Running the main looper applies from's result handling before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
