/*
 * Robolectric tests for two sets of screens: the company's visitor screen, with tabs for job
 * visitors and company visitors, and the screens listing resumes the company viewed and bought.
 * Each test signs in a company and seeds server records. It then launches an activity, polls with
 * idleUntil until the list shows the expected names, and checks through opened what a row tap
 * starts. Tests that make server paths broken or refused undo that in finally blocks, so later
 * steps and later tests see a working server again.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.resume.Fixtures.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.BrowseActivity;
import com.galvazo.ywkjee.activity.BuyActivity;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.activity.VisitorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Who visited the company's jobs and page; the resumes it viewed and bought. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    /**
     * Takes the next intent the activity started, asserts it targets ResumeActivity and joins
     * three extras with "|". getStringExtra gives null for a missing extra, which would print
     * "null", so an expected "id||" means both job extras are set to empty strings.
     */
    private static String opened(android.app.Activity from) {
        Intent i = nextStarted(from);
        assertOpens(ResumeActivity.class, i);
        return i.getStringExtra("resume_id") + "|" + i.getStringExtra("job_id") + "|" + i.getStringExtra("job_title");
    }

    @Test
    public void visitorsOfJobsAndOfTheCompany() {
        Object comId = signedInCompany().get("com_id");
        Map<String, Object> job = server().addRecord("company_jobs", fields("com_id", comId, "job_title", "会计主管",
                "job_sort", "301", "job_status", "1"));
        Map<String, Object> jia = resume("访客甲");
        Map<String, Object> yi = resume("访客乙");
        // Eleven visits: even i goes to the first resume (six visits) and odd i to the second
        // (five). Dates run from 2024-05-10 to 2024-05-20, so i=10, the first resume, is the
        // newest.
        for (int i = 0; i < 11; i++) {
            record("job_visits", comId, i % 2 == 0 ? jia : yi, "2024-05-" + (10 + i), "job_id", id(job));
        }
        record("company_visits", comId, yi, "2024-06-01");
        VisitorActivity v = launch(VisitorActivity.class, null);
        View jobs = v.getSupportFragmentManager().getFragments().get(0).getView();
        idleUntil("the first page", () -> names(jobs).size() == 10);
        // The newest visit date is expected first, so the list is ordered newest to oldest.
        assertEquals("2024-05-20", rows(jobs, R.id.recyclerView_show, R.id.textView_resume_time).get(0));
        pullUp(jobs);
        idleUntil("the second page", () -> names(jobs).size() == 11);
        openRow(jobs, 0);
        // Row 0 is the i=10 visit, so it carries the first resume and the job's id and title.
        assertEquals(id(jia) + "|" + id(job) + "|会计主管", opened(v));

        click(v, R.id.radioButton_visitor_com);
        View company = v.getSupportFragmentManager().getFragments().get(1).getView();
        idleUntil("the company's visitors", () -> names(company).equals(Collections.singletonList("访客乙")));
        openRow(company, 0);
        // Company visits have no job, so both job extras are expected to be empty.
        assertEquals(id(yi) + "||", opened(v));

        // Signs in again before relaunching; the no-data frame is expected, so this session must
        // see none of the visits recorded above.
        signedInCompany();
        VisitorActivity none = launch(VisitorActivity.class, null);
        idleUntil("the empty view", () -> none.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
    }

    /** The two visitor lists, jobs (0) and company (1). */
    private static View[] lists(VisitorActivity v) {
        // Relies on the jobs fragment at index 0 and the company fragment at index 1, with both
        // already in the manager.
        List<Fragment> f = v.getSupportFragmentManager().getFragments();
        return new View[]{f.get(0).getView(), f.get(1).getView()};
    }

    /** Pulls down on both lists; waits until they have answered and no longer spin. */
    private static void refreshBoth(View[] lists, String what) throws Exception {
        for (View l : lists) {
            // Waits for the first-load overlay to hide so the pull is not made while that load is
            // still running.
            idleUntil(what + ": overlay hidden", () -> l.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            pull(l.findViewById(R.id.xrefreshview), true);
            idleUntil(what + ": refresh stopped", () -> !spinning(l.findViewById(R.id.xrefreshview)));
        }
    }

    @Test
    public void visitorListsStopSpinningAndLeavingIsSafe() throws Exception {
        signedInCompany();
        refreshBoth(lists(launch(VisitorActivity.class, null)), "empty");
        String[] paths = {"com/browse/job", "com/browse/company"};
        for (String p : paths) {
            server().setBroken(p, true);
        }
        try {
            // Left while its first requests are out (started, not yet idle).
            Robolectric.buildActivity(VisitorActivity.class).create().start().stop().destroy();
            refreshBoth(lists(launch(VisitorActivity.class, null)), "failed");
        } finally {
            for (String p : paths) {
                server().setBroken(p, false);
            }
        }
        for (String p : paths) {
            // A refusal carries a message, unlike a broken path, and is a separate case the
            // spinner must also end on.
            server().setRefused(p, "暂无权限");
        }
        try {
            refreshBoth(lists(launch(VisitorActivity.class, null)), "refused");
        } finally {
            for (String p : paths) {
                server().setRefused(p, null);
            }
        }
    }

    /** The fragments on screen (added and not hidden). */
    private static List<String> shown(VisitorActivity v) {
        List<String> names = new ArrayList<>();
        for (Fragment f : v.getSupportFragmentManager().getFragments()) {
            // Skips null entries and counts a fragment only when it is added and not hidden, i.e.
            // on screen.
            if (f != null && f.isAdded() && !f.isHidden()) {
                names.add(f.getClass().getSimpleName());
            }
        }
        return names;
    }

    @Test
    public void visitorTabsSurviveRecreation() {
        signedInCompany();
        ActivityController<VisitorActivity> c = controller(VisitorActivity.class, null);
        click(c.get(), R.id.radioButton_visitor_com);
        c.recreate();
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
        assertEquals(Collections.singletonList("VisitorComFragment"), shown(c.get()));
        click(c.get(), R.id.radioButton_visitor_position);
        assertEquals(Collections.singletonList("VisitorPostFragment"), shown(c.get()));
    }

    @Test
    public void viewedAndBoughtResumes() {
        Object comId = signedInCompany().get("com_id");
        Map<String, Object> seen = resume("浏览甲");
        Map<String, Object> bought = resume("购买乙");
        record("browses", comId, seen, "2024-05-01");
        record("buys", comId, bought, "2024-05-02");
        BrowseActivity b = launch(BrowseActivity.class, null);
        assertEquals("简历浏览记录", text(b, R.id.textView_Title));
        idleUntil("the viewed resume", () -> names(root(b)).equals(Collections.singletonList("浏览甲")));
        openRow(root(b), 0);
        assertEquals(id(seen) + "||", opened(b));

        ResumeActivity r = launch(ResumeActivity.class, extras("resume_id", id(bought)));
        idleUntil("the resume", () -> "购买乙".equals(text(r, R.id.textView_Title)));
        BrowseActivity again = launch(BrowseActivity.class, null);
        idleUntil("the new view on top", () -> names(root(again)).equals(Arrays.asList("购买乙", "浏览甲")));

        BuyActivity y = launch(BuyActivity.class, null);
        idleUntil("the bought resume", () -> names(root(y)).equals(Collections.singletonList("购买乙")));
        openRow(root(y), 0);
        assertEquals(id(bought) + "||", opened(y));

        server().setBroken("com/buy_resume", true);
        try {
            launch(BuyActivity.class, null);
            // A broken buy endpoint must show the failure toast instead of failing silently.
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/buy_resume", false);
        }
    }

    @Test
    public void viewedAndBoughtListsEndEveryPull() throws Exception {
        endsEveryPull(BrowseActivity.class, "com/browse/resume", "browses");
        endsEveryPull(BuyActivity.class, "com/buy_resume", "buys");
    }

    /** A refusal, a failure and empty pages each stop the list's spinner; a pull-up before any good answer does no harm. */
    private static void endsEveryPull(Class<? extends Activity> screen, String path, String table) throws Exception {
        Object comId = signedInCompany().get("com_id");
        // The refusal is set before launch, so the very first load and the first pull-down both
        // get refused.
        server().setRefused(path, "请稍后再试");
        Activity a;
        View x;
        try {
            a = launch(screen, null);
            idleUntil("the overlay gone", () -> a.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            x = a.findViewById(R.id.xrefreshview);
            pull(x, true);
            idleUntil("the refused refresh ended", () -> !spinning(x));
        } finally {
            server().setRefused(path, null);
        }
        server().setBroken(path, true);
        try {
            // A pull-up before any good answer must end with the no-more-data toast.
            pull(x, false);
            awaitToast("没有更多数据");
            pull(x, true);
            idleUntil("the failed refresh ended", () -> !spinning(x));
            for (int i = 0; i < 11; i++) {
                record(table, comId, resume("列表" + i), "2024-05-" + (10 + i));
            }
            server().setBroken(path, false);
            pull(x, true);
            idleUntil("the first page", () -> names(root(a)).size() == 10);
            server().setBroken(path, true);
            // The load-more after a good page fails; its spinner must still stop.
            pull(x, false);
            idleUntil("the failed load-more ended", () -> !spinning(x));
        } finally {
            server().setBroken(path, false);
        }
        // Deletes only this company's rows from the table, so the next load-more and refresh both
        // get empty pages.
        server().table(table).removeAll(server().findAll(table, "com_id", comId));
        pull(x, false);
        idleUntil("the empty load-more ended", () -> !spinning(x));
        pull(x, true);
        // An empty refresh must also clear the rows shown before, not just stop spinning.
        idleUntil("the empty refresh ended and cleared", () -> !spinning(x) && names(root(a)).isEmpty());
    }
}
