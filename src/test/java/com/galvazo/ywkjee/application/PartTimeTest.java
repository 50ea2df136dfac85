/*
 * Robolectric tests that drive the part-time recruiting screens for a signed-in company: resume
 * search with filters, the resume detail, received applications, and sent invitations. Each test
 * seeds records with ptResume, job, apply or add, launches a screen, then waits on views with
 * idleUntil before asserting on text, visibility, the intent a screen starts, the shared
 * "postRefresh" preference, or fields of the seeded maps that the screens change. Endpoints are
 * made to fail through server().setBroken and setRefused, and each test that does so clears the
 * setting in a finally block so later steps and tests see a working endpoint.
 */
package com.galvazo.ywkjee.application;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.controller;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.newMobile;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.pull;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.spinning;
import static com.galvazo.ywkjee.TestSupport.type;
import static com.galvazo.ywkjee.application.Apps.add;
import static com.galvazo.ywkjee.application.Apps.apply;
import static com.galvazo.ywkjee.application.Apps.confirm;
import static com.galvazo.ywkjee.application.Apps.count;
import static com.galvazo.ywkjee.application.Apps.find;
import static com.galvazo.ywkjee.application.Apps.job;
import static com.galvazo.ywkjee.application.Apps.open;
import static com.galvazo.ywkjee.application.Apps.pick;
import static com.galvazo.ywkjee.application.Apps.row;
import static com.galvazo.ywkjee.application.Apps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.baiiu.filter.DropDownMenu;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.TestSupport;
import com.galvazo.ywkjee.activity.ChoosePtTimeActivity;
import com.galvazo.ywkjee.activity.PtInvitationActivity;
import com.galvazo.ywkjee.activity.PtInvitedActivity;
import com.galvazo.ywkjee.activity.PtJobActivity;
import com.galvazo.ywkjee.activity.PtNewsActivity;
import com.galvazo.ywkjee.activity.PtResumeActivity;
import com.galvazo.ywkjee.activity.PtSearchdetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Part-time candidates: resume search, the resume, applications received, invitations sent. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeTest {

    /** A candidate's part-time resume (type id, wanted place cid, education code, free-time codes). */
    private static Map<String, Object> ptResume(String name, String type, String place, String edu, String free,
                                                String content) {
        // Each call gets a fresh uid from newMobile() and returns the stored record, which callers
        // pass to id() or read "uid" from. The display names follow the codes: education "40"
        // gives 大专 and any other value 本科, and intention "1" gives 传单/举牌 and any other value
        // 促销/导购.
        return add("part_resumes", "uid", newMobile(), "name", name, "sex", "1", "mobile", "13900000000", "qq", "",
                "wechat", "wx_" + name, "education", edu, "education_name", "40".equals(edu) ? "大专" : "本科",
                "school", "台州学院", "height", "170", "age", "20", "address", "331000", "address_name", "台州市",
                "student", "0", "time_start_name", "2022-09", "time_end_name", "2026-06", "free_time", free,
                "intention", type, "intention_name", "1".equals(type) ? "传单/举牌" : "促销/导购", "place", place,
                "place_name", "台州市", "content", content, "time", "2024-05-01");
    }

    /** Opens the drop-down menu and taps the given item of each of its lists in turn. */
    private static void filter(Activity screen, int menu, int... items) {
        // The menu's child 0 is taken to be the row of tab titles, and tapping title number menu
        // opens its drop-down.
        DropDownMenu m = (DropDownMenu) screen.findViewById(R.id.filterDropDownView);
        ((ViewGroup) m.getChildAt(0)).getChildAt(menu).performClick();
        ViewGroup body = (ViewGroup) m.getChildAt(1);
        // The last child of the menu body is taken to hold one drop-down view per tab, in tab
        // order, so index menu picks the one just opened.
        View view = ((ViewGroup) body.getChildAt(body.getChildCount() - 1)).getChildAt(menu);
        for (int i = 0; i < items.length; i++) {
            // A drop-down that is itself an AdapterView gets every tap. Otherwise the i-th list
            // inside it gets items[i], so filter(screen, 0, 0, 1) taps item 0 of the first list
            // and then item 1 of the second.
            AdapterView<?> list = (AdapterView<?>) (view instanceof AdapterView ? view : ((ViewGroup) view).getChildAt(i));
            // A fresh row view is built for each tap, and the index is passed as both position and
            // id.
            list.performItemClick(list.getAdapter().getView(items[i], null, list), items[i], items[i]);
        }
        // Draining the main looper runs the click handlers and the request they post before the
        // caller starts waiting on rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void expectRows(final Activity screen, final int n) {
        // Both conditions are needed: a row count of n seen while the loading overlay is still up
        // could come from the previous query.
        idleUntil(n + " rows", () -> count(screen, R.id.recyclerView_show) == n
                && screen.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
    }

    private static PtResumeActivity resumeScreen(Intent intent) {
        final PtResumeActivity screen = launch(PtResumeActivity.class, intent);
        // Waiting for the overlay to hide means the resume fields are filled before the caller
        // reads them.
        idleUntil("the resume", () -> screen.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
        return screen;
    }

    /** The second title button (拒绝 / 撤销邀请) and 确定; waits for the screen to close. */
    private static void secondButton(PtResumeActivity screen, String label, String message) {
        // The label is checked first, so a screen opened in the wrong mode fails here rather than
        // at the dialog.
        assertEquals(label, TestSupport.text(screen, R.id.textView_titleRight2));
        click(screen, R.id.textView_titleRight2);
        confirm(message);
        // The screen finishing is the sign that the confirmed request succeeded.
        idleUntil("closed", screen::isFinishing);
        // A value of "1" tells the list screens to reload once they are shown again.
        assertEquals("1", prefs().getString("postRefresh", ""));
    }

    @Test
    public void partTimeSearchNarrowsAndOpens() {
        signedInCompany();
        // No "0" in the keyword: the opening search (no keyword) must not be one for "0".
        String k = "勤快" + newMobile().replace('0', '9');
        // 甲 matches every filter applied later. Each of the other four differs from it in one
        // field: 乙 in education, 丙 in intention, 丁 in place, and 戊 in free time.
        Map<String, Object> jia = ptResume("甲", "1", "331000", "40", "1,2,3", k);
        ptResume("乙", "1", "331000", "50", "1,2", k);
        ptResume("丙", "2", "331000", "40", "1,2", k);
        ptResume("丁", "1", "330100", "40", "1,2", k);
        ptResume("戊", "1", "331000", "40", "1", k);
        final PtSearchdetailsActivity screen = launch(PtSearchdetailsActivity.class, null);
        // The check is ">= 5" because the opening search has no keyword and may also list resumes
        // seeded by other tests.
        idleUntil("every resume at first", () -> count(screen, R.id.recyclerView_show) >= 5);
        type(screen, R.id.editText_search_hint, k);
        click(screen, R.id.search_titleRight);
        expectRows(screen, 5);
        // The first menu narrows by place. 丁, wanting 330100, drops out, leaving 4 rows.
        filter(screen, 0, 0, 1);
        expectRows(screen, 4);
        // The second menu's item 1 keeps intention 传单/举牌 and drops 丙, leaving 3 rows.
        filter(screen, 1, 1);
        expectRows(screen, 3);
        DropDownMenu menu = (DropDownMenu) screen.findViewById(R.id.filterDropDownView);
        // The tab titles change to the chosen values, which shows which menu filters which field.
        assertEquals("台州市", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("传单/举牌", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(1)).getText().toString());
        // The third menu's item 4 drops 乙 (education "50"), leaving 甲 and 戊.
        filter(screen, 2, 4);
        expectRows(screen, 2);

        // The fourth menu does not filter in place. It starts the time chooser, whose "content" is
        // empty because no time has been picked yet.
        filter(screen, 3, 0);
        Intent started = nextStarted(screen);
        assertOpens(ChoosePtTimeActivity.class, started);
        assertEquals("", started.getStringExtra("content"));
        ChoosePtTimeActivity choose = launch(ChoosePtTimeActivity.class, started);
        GridView grid = (GridView) choose.findViewById(R.id.gridView_choosePtTime);
        grid.performItemClick(grid.getAdapter().getView(6, null, grid), 6, 6); // 周一中午, code 2
        click(choose, R.id.textView_titleRight);
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("2", result.getStringExtra("content"));
        // The chooser's result is handed back to the search screen as if it had returned. Free
        // time "2" keeps 甲 ("1,2,3") and drops 戊 ("1"), leaving one row.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        expectRows(screen, 1);
        open(row(screen, R.id.recyclerView_show, "甲"));
        Intent detail = nextStarted(screen);
        assertOpens(PtResumeActivity.class, detail);
        assertEquals(id(jia), detail.getStringExtra("resume_id"));
        // Opening a row from the search carries the resume id and the flag find="1".
        assertEquals("1", detail.getStringExtra("find"));
    }

    @Test
    public void partTimeResumeShowsAndInvites() {
        signedInCompany();
        // The free-time value "1,21" contains the digit 2 only inside 21, which the grid check
        // below relies on.
        Map<String, Object> ji = ptResume("己", "1", "331000", "40", "1,21", "认真负责");
        // Opened as if from the search (from "1", find "1"), the screen must offer only an
        // invitation and no second button.
        PtResumeActivity screen = resumeScreen(extras("resume_id", id(ji), "from", "1", "find", "1"));
        assertEquals("己", TestSupport.text(screen, R.id.textView_Title));
        // The basic line joins age, sex "1" shown as 男, education name, school and height in
        // centimetres.
        assertEquals("20岁 | 男 | 大专 | 台州学院 | 170cm", TestSupport.text(screen, R.id.textView_resume_basic1));
        assertEquals("当前状态 : 在校学生", TestSupport.text(screen, R.id.textView_resume_basic3));
        assertEquals("wx_己", TestSupport.text(screen, R.id.textView_resume_weChat));
        // The QQ field is empty, so its row is hidden, while the WeChat value is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayout_resume_qq).getVisibility());
        assertEquals("认真负责", TestSupport.text(screen, R.id.textView_resume_me));
        GridView grid = (GridView) screen.findViewById(R.id.gridView_choosePtTime);
        for (int cell : new int[]{5, 6, 31}) {
            View tick = grid.getAdapter().getView(cell, null, grid).findViewById(R.id.tv_choose);
            // Cells 5 and 31 show a tick and cell 6 (code 2) does not. This passes only if codes
            // are compared as whole entries, not as digits inside "21".
            assertEquals("cell " + cell, cell == 6 ? View.GONE : View.VISIBLE, tick.getVisibility());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.textView_titleRight2).getVisibility());
        // The first title button starts the invitation form with the resume id, the candidate's
        // uid and the name.
        click(screen, R.id.textView_titleRight);
        Intent invite = nextStarted(screen);
        assertOpens(PtInvitationActivity.class, invite);
        assertEquals(id(ji), invite.getStringExtra("resume_id"));
        assertEquals(ji.get("uid"), invite.getStringExtra("uid"));
        assertEquals("己", invite.getStringExtra("name"));
    }

    @Test
    public void partTimeApplicationsMarkReadRefuseAndReload() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> job = job(me, "part_jobs", "促销员");
        Map<String, Object> geng = ptResume("庚", "1", "331000", "40", "1", "");
        // 辛's application has status "2", shown below as 已邀约. 庚's has "0", shown as 未查看.
        apply("part_sign_ups", job, ptResume("辛", "1", "331000", "40", "1", ""), "2");
        final Map<String, Object> up = apply("part_sign_ups", job, geng, "0");
        ActivityController<PtNewsActivity> c = controller(PtNewsActivity.class, null);
        final PtNewsActivity news = c.get();
        assertEquals("已邀约", text(row(news, R.id.recyclerView_invited, "辛"), R.id.textView_resume_status));
        View row = row(news, R.id.recyclerView_invited, "庚");
        assertEquals("未查看", text(row, R.id.textView_resume_status));
        assertEquals("应聘岗位: 促销员", text(row, R.id.textView_resume_intention));
        open(row);
        Intent detail = nextStarted(news);
        assertEquals(id(geng), detail.getStringExtra("resume_id"));
        // from="0" tells the resume screen that it was opened from a received application.
        assertEquals("0", detail.getStringExtra("from"));
        // Opening the row sets send_status to "1" (viewed) on the application record, and up
        // reflects that change.
        idleUntil("marked as viewed", () -> "1".equals(up.get("send_status")));

        // Refusing closes the resume screen, and send_status becomes "3".
        secondButton(resumeScreen(detail), "拒绝", "确定拒绝该简历吗");
        assertEquals("3", up.get("send_status"));
        // Stopping and restarting the same activity makes it reload. 庚 must then show 已婉拒, and the
        // reload resets postRefresh to "0".
        c.pause().stop().restart().start().resume();
        idleUntil("reloaded", () -> {
            View r = find(news, R.id.recyclerView_invited, R.id.textView_resume_name, "庚");
            return r != null && "已婉拒".equals(text(r, R.id.textView_resume_status));
        });
        assertEquals("0", prefs().getString("postRefresh", ""));
    }

    /** Received applications after a refusal, an empty page, a retry, a failing network: no crash, stuck overlay, spinner or stale view. */
    @Test
    public void partTimeApplicationsCopeWithRefusalEmptyRetryAndFailure() throws Exception {
        Map<String, Object> job = job(signedInCompany(), "part_jobs", "促销员");
        // Every call to the received-applications endpoint is refused with the message 拒绝 until
        // the setting is cleared.
        server().setRefused("part_sign_up/receive", "拒绝");
        try {
            PtNewsActivity news = launch(PtNewsActivity.class, null);
            XRefreshView box = (XRefreshView) news.findViewById(R.id.xrefreshview);
            View empty = news.findViewById(R.id.frameLayout_invited_noInvited);
            idleUntil("the overlay hidden", () -> news.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            // pull(box, false) is a load-more and pull(box, true) a refresh. Loading more on an
            // empty list only toasts 没有更多数据.
            TestSupport.pull(box, false);
            awaitToast("没有更多数据");
            TestSupport.pull(box, true);
            idleUntil("the refused refresh stopped", () -> !TestSupport.spinning(box));
            server().setRefused("part_sign_up/receive", null);
            TestSupport.pull(box, true);
            // Once the endpoint answers normally with no rows, the refresh must stop and the empty
            // view must appear.
            idleUntil("the empty refresh stopped", () -> !TestSupport.spinning(box) && empty.getVisibility() == View.VISIBLE);
            List<Map<String, Object>> ups = new ArrayList<>();
            // Eleven applications are one more than the 10 rows that the first load shows.
            for (int i = 0; i < 11; i++) {
                ups.add(apply("part_sign_ups", job, ptResume("甲" + i, "1", "331000", "40", "1", ""), "0"));
            }
            // Tapping the empty view's image retries the load.
            click(news, R.id.imageView_invited_noInvited);
            idleUntil("the rows", () -> count(news, R.id.recyclerView_invited) == 10);
            assertEquals(View.GONE, empty.getVisibility());
            // With the endpoint broken, both the load-more and the refresh must still stop their
            // spinners.
            server().setBroken("part_sign_up/receive", true);
            TestSupport.pull(box, false);
            idleUntil("the failed load-more stopped", () -> !TestSupport.spinning(box));
            TestSupport.pull(box, true);
            idleUntil("the failed refresh stopped", () -> !TestSupport.spinning(box));
            server().setBroken("part_sign_up/receive", false);
            // Moving every application to company "0" leaves the signed-in company with none. The
            // next refresh must then clear the 10 rows already shown instead of keeping them.
            for (Map<String, Object> up : ups) {
                up.put("com_id", "0");
            }
            TestSupport.pull(box, true);
            idleUntil("the stale rows cleared", () -> !TestSupport.spinning(box) && count(news, R.id.recyclerView_invited) == 0);
        } finally {
            server().setRefused("part_sign_up/receive", null);
            server().setBroken("part_sign_up/receive", false);
        }
    }

    @Test
    public void partTimeInvitationSentListedAndRepealed() {
        Map<String, Object> me = signedInCompany();
        job(me, "part_jobs", "家教");
        Map<String, Object> ren = ptResume("壬", "1", "331000", "40", "1", "");
        // An empty job_id leaves no post chosen, so the first send only toasts and the form stays
        // open.
        PtInvitationActivity inv = launch(PtInvitationActivity.class, extras("resume_id", id(ren), "job_id", "",
                "job_title", "", "name", "壬", "uid", ren.get("uid")));
        assertEquals("邀请[壬]参加面试", TestSupport.text(inv, R.id.textView_invitation_title));
        click(inv, R.id.textView_titleRight);
        awaitToast("请先选择邀请的职位");
        click(inv, R.id.relativeLayout_interview_post);
        // The post is picked from the part-time job list opened by the row, and its title is
        // written back into the form.
        pick(inv, PtJobActivity.class, R.id.recyclerView_department, "1", "家教");
        assertEquals("家教", TestSupport.text(inv, R.id.textView_interview_post));
        click(inv, R.id.textView_titleRight);
        confirm("确认是否邀请");
        idleUntil("sent", inv::isFinishing);
        assertEquals("1", prefs().getString("postRefresh", ""));
        // Confirming stores a record in part_sign_processes keyed by the resume id, addressed to
        // the candidate's uid.
        final Map<String, Object> sent = server().find("part_sign_processes", "pt_resume_id", id(ren));
        assertEquals(ren.get("uid"), sent.get("personal_uid"));

        PtInvitedActivity list = launch(PtInvitedActivity.class, null);
        View row = row(list, R.id.recyclerView_invited, "壬");
        assertEquals("未查看", text(row, R.id.textView_resume_status));
        assertEquals("应聘岗位: 家教", text(row, R.id.textView_resume_intention));
        open(row);
        Intent detail = nextStarted(list);
        // Rows of the sent list open the resume with the invitation's id as send_id, which the
        // repeal uses.
        assertEquals(id(sent), detail.getStringExtra("send_id"));
        secondButton(resumeScreen(detail), "撤销邀请", "确定撤销该简历邀请吗");
        // Repealing sets interview_status to "4" on the stored invitation.
        assertEquals("4", sent.get("interview_status"));
    }

    @Test
    public void partTimeInvitedListStopsOnFailuresRefusalsAndEmptyPages() throws Exception {
        Map<String, Object> me = signedInCompany();
        final PtInvitedActivity list;
        // The endpoint is broken before launch, so the very first load fails. It must toast 操作失败
        // and hide the loading animation.
        server().setBroken("part_sign_process", true);
        try {
            list = launch(PtInvitedActivity.class, null);
            awaitToast("操作失败");
            assertEquals(View.GONE, list.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
            pull(list.findViewById(R.id.xrefreshview), true);
            idleUntil("the refresh stops", () -> !spinning(list.findViewById(R.id.xrefreshview)));
        } finally {
            server().setBroken("part_sign_process", false);
        }
        // Once the endpoint is restored, a refresh finds no invitations and must show the empty
        // view.
        pull(list.findViewById(R.id.xrefreshview), true);
        idleUntil("the empty view", () -> list.findViewById(R.id.frameLayout_invited_noInvited).isShown());
        idleUntil("the refresh stops", () -> !spinning(list.findViewById(R.id.xrefreshview)));
        // A refused retry from the empty view must toast the server's message and leave no overlay
        // shown.
        server().setRefused("part_sign_process", "请求被拒绝");
        try {
            click(list, R.id.imageView_invited_noInvited);
            awaitToast("请求被拒绝");
            assertFalse(list.findViewById(R.id.frameLayout_anim).isShown());
        } finally {
            server().setRefused("part_sign_process", null);
        }
        Map<String, Object> job = job(me, "part_jobs", "理货员");
        Map<String, Object> zi = ptResume("子", "1", "331000", "40", "1", "");
        // The invitation is stored directly, so the next retry has one row to show and must hide
        // the empty view.
        add("part_sign_processes", "com_id", me.get("com_id"), "personal_uid", zi.get("uid"), "pt_resume_id", id(zi),
                "pt_job_id", id(job), "interview_status", "1", "time", "2024-05-01");
        click(list, R.id.imageView_invited_noInvited);
        row(list, R.id.recyclerView_invited, "子");
        assertFalse(list.findViewById(R.id.frameLayout_invited_noInvited).isShown());
    }

    @Test
    public void partTimeRules() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> job = job(me, "part_jobs", "服务员");
        Map<String, Object> gui = ptResume("癸", "1", "331000", "40", "1", "");
        // The invitation stored first covers the same resume and job. Sending again is rejected
        // with 已邀请过该简历, and the form stays open.
        add("part_sign_processes", "com_id", me.get("com_id"), "personal_uid", gui.get("uid"), "pt_resume_id", id(gui),
                "pt_job_id", id(job), "interview_status", "1", "time", "2024-05-01");
        PtInvitationActivity inv = launch(PtInvitationActivity.class, extras("resume_id", id(gui), "job_id", id(job),
                "job_title", "服务员", "name", "癸", "uid", gui.get("uid")));
        click(inv, R.id.textView_titleRight);
        confirm("确认是否邀请");
        awaitToast("已邀请过该简历");
        assertFalse(inv.isFinishing());

        // A broken detail endpoint must only toast 操作失败.
        server().setBroken("part_resume/show", true);
        try {
            launch(PtResumeActivity.class, extras("resume_id", id(gui)));
            awaitToast("操作失败");
        } finally {
            server().setBroken("part_resume/show", false);
        }
        // An id of "-1" has no resume, and the screen reports 简历不存在.
        launch(PtResumeActivity.class, extras("resume_id", "-1"));
        awaitToast("简历不存在");
        final PtSearchdetailsActivity search = launch(PtSearchdetailsActivity.class, null);
        // A keyword carrying a fresh number matches no resume, so the search ends on its no-data
        // view.
        type(search, R.id.editText_search_hint, "无此人" + newMobile());
        click(search, R.id.search_titleRight);
        idleUntil("the empty view",
                () -> search.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void partTimeSearchPullsStopOnFailureRefusalAndEmptyPage() throws Exception {
        signedInCompany();
        // The keyword is unique to this test, so exactly one row (己) matches.
        String k = "细心" + newMobile().replace('0', '9');
        ptResume("己", "1", "331000", "40", "1", k);
        final PtSearchdetailsActivity screen = launch(PtSearchdetailsActivity.class, null);
        type(screen, R.id.editText_search_hint, k);
        click(screen, R.id.search_titleRight);
        expectRows(screen, 1);
        final View list = screen.findViewById(R.id.xrefreshview);
        // A refresh against the broken search endpoint must toast and still stop its spinner.
        server().setBroken("part_resume/search", true);
        try {
            pull(list, true);
            awaitToast("操作失败");
            idleUntil("the failed refresh stopped", () -> !spinning(list));
        } finally {
            server().setBroken("part_resume/search", false);
        }
        // A refused search started from the title button must toast the message and hide the
        // loading overlay.
        server().setRefused("part_resume/search", "搜索暂停");
        try {
            click(screen, R.id.search_titleRight);
            awaitToast("搜索暂停");
            assertEquals(View.GONE, screen.findViewById(R.id.frameLayout_anim).getVisibility());
        } finally {
            server().setRefused("part_resume/search", null);
        }
        type(screen, R.id.editText_search_hint, "无此人" + newMobile());
        click(screen, R.id.search_titleRight);
        idleUntil("the empty view",
                () -> screen.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(screen, R.id.recyclerView_show));
        // A refresh on an empty result must also stop its spinner.
        pull(list, true);
        idleUntil("the empty refresh stopped", () -> !spinning(list));
    }
}
