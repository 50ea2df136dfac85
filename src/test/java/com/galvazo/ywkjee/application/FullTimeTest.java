/*
 * Tests the company side of full-time hiring: sending an interview invitation from
 * InvitationActivity and finding it in HasInvitedActivity, collecting resumes to a job through
 * PositionActivity and listing or deleting them in CollectActivity, and reading or refusing
 * applications in ReceiveResumeActivity and ResumeActivity. Records are put on the test server
 * with the Apps helpers and read back from the same maps, so a status the app changes, such as
 * send_status, can be seen by the test. Failure and refusal cases turn setBroken or setRefused on
 * around the calls in try/finally, and the list tests check that each refresh or load-more stops
 * spinning whatever the answer was. ResumeActivity intents are checked with the private
 * assertOpens for their resume_id and from extras.
 */
package com.galvazo.ywkjee.application;

import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.pull;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.spinning;
import static com.galvazo.ywkjee.application.Apps.add;
import static com.galvazo.ywkjee.application.Apps.apply;
import static com.galvazo.ywkjee.application.Apps.confirm;
import static com.galvazo.ywkjee.application.Apps.count;
import static com.galvazo.ywkjee.application.Apps.job;
import static com.galvazo.ywkjee.application.Apps.open;
import static com.galvazo.ywkjee.application.Apps.pick;
import static com.galvazo.ywkjee.application.Apps.resume;
import static com.galvazo.ywkjee.application.Apps.row;
import static com.galvazo.ywkjee.application.Apps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.TestSupport;
import com.galvazo.ywkjee.activity.CollectActivity;
import com.galvazo.ywkjee.activity.HasInvitedActivity;
import com.galvazo.ywkjee.activity.InvitationActivity;
import com.galvazo.ywkjee.activity.PositionActivity;
import com.galvazo.ywkjee.activity.ReceiveResumeActivity;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Full-time candidates: interview invitations, collected resumes, received resumes. */
@RunWith(RobolectricTestRunner.class)
public class FullTimeTest {

    /** InvitationActivity as ResumeActivity opens it. */
    private static InvitationActivity invite(Map<String, Object> resume, String jobId, String jobTitle, int contactWay) {
        // An empty job id and title mean no post chosen yet; in these tests contactWay 0 gives the
        // confirm text that says one resume count is spent, and 1 gives the plain 确认是否邀请.
        return launch(InvitationActivity.class, extras("resume_id", id(resume), "job_id", jobId, "job_title", jobTitle,
                "name", resume.get("name"), "interview_time", "", "remark", "", "contactWay", contactWay));
    }

    /**
     * The resume id is compared through String.valueOf because the intent carries it as a String
     * extra, whatever type the record holds.
     */
    private static void assertOpens(Intent intent, Object resumeId, String from) {
        TestSupport.assertOpens(ResumeActivity.class, intent);
        assertEquals(String.valueOf(resumeId), intent.getStringExtra("resume_id"));
        assertEquals(from, intent.getStringExtra("from"));
    }

    @Test
    public void invitationIsSentAndListed() {
        Map<String, Object> me = signedInCompany();
        // With 2 VIP resume counts and 5 ordinary ones, the invitation must take its count from
        // the VIP side, leaving resumeNum 1 and resumeNum_noVip 5.
        me.put("vip_resume_number", "2");
        me.put("resume_number", "5");
        Map<String, Object> zhang = resume("张三");
        Map<String, Object> job = job(me, "company_jobs", "销售经理");
        InvitationActivity inv = invite(zhang, "", "", 0);
        assertEquals("邀请[张三]参加面试", TestSupport.text(inv, R.id.textView_invitation_title));
        assertEquals("请选择面试岗位", TestSupport.text(inv, R.id.textView_interview_post));
        // The time field starts at tomorrow 10:00:00 by the device clock, in the yyyy年MM月dd日 HH:mm
        // form.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(c.getTime()),
                TestSupport.text(inv, R.id.textView_interview_time));
        // next week, 14:30, through the picker's wheels (year, month, day, hour, minute)
        c.add(Calendar.DATE, 6);
        // Six days after tomorrow is a week from today, here at 14:30.
        c.set(Calendar.HOUR_OF_DAY, 14);
        c.set(Calendar.MINUTE, 30);
        click(inv, R.id.relativeLayout_interview_time);
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's month wheel.
        TestSupport.pickWheels(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), 14, 30);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(c.getTime()),
                TestSupport.text(inv, R.id.textView_interview_time));

        click(inv, R.id.relativeLayout_interview_post);
        // The post picker opens in invitation mode, and the chosen job's title comes back through
        // the activity result.
        pick(inv, PositionActivity.class, R.id.recyclerView_position, "invitation", "销售经理");
        assertEquals("销售经理", TestSupport.text(inv, R.id.textView_interview_post));
        click(inv, R.id.textView_titleRight);
        confirm("邀请将扣除1份简历数,确认是否邀请");
        idleUntil("the invitation sent", inv::isFinishing);
        // One count leaves the VIP total: 2 - 1 = 1, while the ordinary count stays at 5.
        assertEquals("1", prefs().getString("resumeNum", ""));
        assertEquals("5", prefs().getString("resumeNum_noVip", ""));
        Map<String, Object> sent = server().find("interviews", "resume_id", id(zhang));
        assertEquals(id(job), sent.get("job_id"));
        // The server stores the same instant in the yyyy-MM-dd HH:mm:ss form, with the seconds at
        // 00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()), sent.get("interview_time"));

        // An interview with interview_status 2 is listed as 已同意.
        add("interviews", "com_id", me.get("com_id"), "resume_id", id(resume("李四")), "job_id", id(job),
                "interview_time", "2024-06-01 09:00:00", "remark", "带简历", "interview_status", "2", "time", "2024-05-30");
        HasInvitedActivity list = launch(HasInvitedActivity.class, null);
        assertEquals("已同意", text(row(list, R.id.recyclerView_invited, "李四"), R.id.textView_resume_status));
        View row = row(list, R.id.recyclerView_invited, "张三");
        assertEquals("未查看", text(row, R.id.textView_resume_status));
        // The intention line joins the resume's intentionjobs with the job title: 意向: 销售(销售经理).
        assertEquals("意向: 销售(销售经理)", text(row, R.id.textView_resume_intention));
        open(row);
        Intent detail = nextStarted(list);
        // Opening the row passes from=INTERVIEW, the interview's id as send_id and its interview
        // time.
        assertOpens(detail, zhang.get("id"), "INTERVIEW");
        assertEquals(id(sent), detail.getStringExtra("send_id"));
        assertEquals(sent.get("interview_time"), detail.getStringExtra("interview_time"));
    }

    @Test
    public void invitationRules() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> li = resume("李四");
        Map<String, Object> job = job(me, "company_jobs", "会计");
        InvitationActivity inv = invite(li, "", "", 0);
        // The company here holds no resume counts, and the missing post is reported only after the
        // confirm dialog is accepted.
        click(inv, R.id.textView_titleRight);
        confirm("邀请将扣除1份简历数,确认是否邀请");
        awaitToast("请选择面试岗位");
        assertFalse(inv.isFinishing());

        inv = invite(li, id(job), "会计", 0);
        click(inv, R.id.textView_titleRight);
        confirm("邀请将扣除1份简历数,确认是否邀请");
        // A post is chosen, but with no counts left the invitation is refused and nothing reaches
        // the server.
        awaitToast("剩余简历数不足,请先购买");
        assertNull(server().find("interviews", "resume_id", id(li)));

        // An applicant's resume is unlocked already: inviting spends nothing.
        apply("resume_sends", job, li, "1");
        // With an application already on record the confirm text drops the cost warning; the
        // broken create endpoint answers 操作失败 and the screen stays open for a retry.
        server().setBroken("interview/create", true);
        try {
            inv = invite(li, id(job), "会计", 1);
            click(inv, R.id.textView_titleRight);
            confirm("确认是否邀请");
            awaitToast("操作失败");
        } finally {
            server().setBroken("interview/create", false);
        }
        // Retrying on the same screen after the endpoint is restored succeeds, and both counts
        // read 0 afterwards.
        click(inv, R.id.textView_titleRight);
        confirm("确认是否邀请");
        idleUntil("the invitation sent", inv::isFinishing);
        assertEquals("0", prefs().getString("resumeNum", ""));
        assertEquals("0", prefs().getString("resumeNum_noVip", ""));
    }

    @Test
    public void invitedListStopsOnFailuresRefusalsAndEmptyPages() throws Exception {
        Map<String, Object> me = signedInCompany();
        final HasInvitedActivity list;
        // With the interview endpoint broken the first load fails, and the overlay must still be
        // hidden.
        server().setBroken("interview", true);
        try {
            list = launch(HasInvitedActivity.class, null);
            awaitToast("操作失败");
            assertEquals(View.GONE, list.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
            // In these tests pull with false loads more and with true refreshes; a load-more on a
            // failed list reports 没有更多数据.
            pull(list.findViewById(R.id.xrefreshview), false);
            awaitToast("没有更多数据");
            pull(list.findViewById(R.id.xrefreshview), true);
            idleUntil("the refresh stops", () -> !spinning(list.findViewById(R.id.xrefreshview)));
        } finally {
            server().setBroken("interview", false);
        }
        // A working refresh with no interviews shows the empty view.
        pull(list.findViewById(R.id.xrefreshview), true);
        idleUntil("the empty view", () -> list.findViewById(R.id.frameLayout_invited_noInvited).isShown());
        idleUntil("the refresh stops", () -> !spinning(list.findViewById(R.id.xrefreshview)));
        // setRefused makes the server answer with this message; tapping the empty view's image
        // retries, shows the message and leaves the overlay hidden.
        server().setRefused("interview", "请求被拒绝");
        try {
            click(list, R.id.imageView_invited_noInvited);
            awaitToast("请求被拒绝");
            assertFalse(list.findViewById(R.id.frameLayout_anim).isShown());
        } finally {
            server().setRefused("interview", null);
        }
        Map<String, Object> job = job(me, "company_jobs", "保安");
        Map<String, Object> zhou = resume("周九");
        // Eleven interviews are added so that the list has rows, and the load-more below then
        // fails on a broken endpoint and must still stop spinning.
        for (int i = 0; i < 11; i++) {
            add("interviews", "com_id", me.get("com_id"), "resume_id", id(zhou), "job_id", id(job),
                    "interview_time", "2024-06-01 09:00:00", "remark", "", "interview_status", "0", "time", "2024-05-30");
        }
        click(list, R.id.imageView_invited_noInvited);
        row(list, R.id.recyclerView_invited, "周九");
        assertFalse(list.findViewById(R.id.frameLayout_invited_noInvited).isShown());
        server().setBroken("interview", true);
        try {
            pull(list.findViewById(R.id.xrefreshview), false);
            idleUntil("the load-more stops", () -> !spinning(list.findViewById(R.id.xrefreshview)));
        } finally {
            server().setBroken("interview", false);
        }
    }

    @Test
    public void collectedResumesListDeleteAndOpen() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> wang = resume("王五");
        Map<String, Object> zhao = resume("赵六");
        Map<String, Object> job = job(me, "company_jobs", "仓管");
        // In collect mode, tapping a job row saves the resume as a favourite for that job and
        // closes the picker.
        PositionActivity pos = launch(PositionActivity.class, extras("resume_id", id(wang), "from", "collect"));
        row(pos, R.id.recyclerView_position, R.id.textView_position_name, "仓管").performClick();
        idleUntil("collected", pos::isFinishing);
        Map<String, Object> fav = server().find("favourites", "resume_id", id(wang));
        assertEquals(id(job), fav.get("job_id"));
        assertEquals(me.get("com_id"), fav.get("com_id"));
        // A second favourite is added directly, so the list opens with two rows.
        add("favourites", "com_id", me.get("com_id"), "resume_id", id(zhao), "job_id", id(job), "time", "2024-05-03");

        final CollectActivity list = launch(CollectActivity.class, null);
        row(list, R.id.recyclerView_show, "王五");
        // Swipe the row open and tap its red delete button.
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(list, R.id.recyclerView_show, "赵六");
        ViewGroup menu = (ViewGroup) swipe.findViewById(R.id.swipe_right);
        // Scrolling by the menu's full width opens the swipe menu before its first child, the
        // delete button, is clicked.
        swipe.scrollTo(menu.getWidth(), 0);
        menu.getChildAt(0).performClick();
        // count leaves out the footer, so 1 means only 王五 remains after the reload.
        idleUntil("deleted and reloaded", () -> count(list, R.id.recyclerView_show) == 1);
        assertNull(server().find("favourites", "resume_id", id(zhao)));
        open(row(list, R.id.recyclerView_show, "王五"));
        Intent detail = nextStarted(list);
        assertOpens(detail, wang.get("id"), "NEWS");
        // A resume opened from the collected list carries have_nor=1.
        assertEquals("1", detail.getStringExtra("have_nor"));
    }

    @Test
    public void collectRules() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> wang = resume("王五");
        Map<String, Object> job = job(me, "company_jobs", "司机");
        add("favourites", "com_id", me.get("com_id"), "resume_id", id(wang), "job_id", id(job), "time", "2024-05-03");
        PositionActivity pos = launch(PositionActivity.class, extras("resume_id", id(wang), "from", "collect"));
        row(pos, R.id.recyclerView_position, R.id.textView_position_name, "司机").performClick();
        // Collecting the same resume to the same job again is refused, and the picker stays open
        // with its overlay hidden.
        awaitToast("该简历已收藏到此职位");
        assertFalse(pos.isFinishing());
        assertEquals(View.GONE, pos.findViewById(R.id.frameLayout_anim).getVisibility());

        CollectActivity list = launch(CollectActivity.class, null);
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(list, R.id.recyclerView_show, "王五");
        // A failed delete answers 操作失败, while a failed load of the list answers 加载失败.
        server().setBroken("resume_favorite/delete", true);
        try {
            ViewGroup menu = (ViewGroup) swipe.findViewById(R.id.swipe_right);
            swipe.scrollTo(menu.getWidth(), 0);
            menu.getChildAt(0).performClick();
            awaitToast("操作失败");
        } finally {
            server().setBroken("resume_favorite/delete", false);
        }
        server().setBroken("resume_favorite", true);
        try {
            launch(CollectActivity.class, null);
            awaitToast("加载失败");
        } finally {
            server().setBroken("resume_favorite", false);
        }
    }

    @Test
    public void collectedResumesEndEveryPull() throws Exception {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> job = job(me, "company_jobs", "保安");
        // Even when the first load is refused, the overlay must be hidden and a refresh must still
        // end.
        server().setRefused("resume_favorite", "请稍后再试");
        CollectActivity list;
        View x;
        try {
            list = launch(CollectActivity.class, null);
            idleUntil("the overlay gone", () -> list.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            x = list.findViewById(R.id.xrefreshview);
            pull(x, true);
            idleUntil("the refused refresh ended", () -> !spinning(x));
        } finally {
            server().setRefused("resume_favorite", null);
        }
        server().setBroken("resume_favorite", true);
        try {
            pull(x, false);
            awaitToast("没有更多数据");
            pull(x, true);
            idleUntil("the failed refresh ended", () -> !spinning(x));
        } finally {
            server().setBroken("resume_favorite", false);
        }
        add("favourites", "com_id", me.get("com_id"), "resume_id", id(resume("钱九")), "job_id", id(job), "time", "2024-05-03");
        // The refresh picks up the one new favourite, and deleting it empties the list.
        pull(x, true);
        // Deleting the last one leaves an empty list.
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(list, R.id.recyclerView_show, "钱九");
        ViewGroup menu = (ViewGroup) swipe.findViewById(R.id.swipe_right);
        swipe.scrollTo(menu.getWidth(), 0);
        menu.getChildAt(0).performClick();
        // 0 here means the adapter holds only its footer.
        idleUntil("the empty list", () -> count(list, R.id.recyclerView_show) == 0);
        // Eleven favourites against a first page of ten rows leave one row for a load-more, which
        // is then made to fail.
        for (int i = 0; i < 11; i++) {
            add("favourites", "com_id", me.get("com_id"), "resume_id", id(resume("收藏" + i)), "job_id", id(job), "time", "2024-05-03");
        }
        pull(x, true);
        idleUntil("the first page", () -> count(list, R.id.recyclerView_show) == 10);
        server().setBroken("resume_favorite", true);
        try {
            pull(x, false);
            idleUntil("the failed load-more ended", () -> !spinning(x));
        } finally {
            server().setBroken("resume_favorite", false);
        }
    }

    @Test
    public void receivedResumesMarkReadOpenAndRefuse() {
        Map<String, Object> me = signedInCompany();
        Map<String, Object> job = job(me, "company_jobs", "文员");
        Map<String, Object> sun = resume("孙七");
        // send_status 3 is listed as 已婉拒 and 0 as 未查看.
        apply("resume_sends", job, resume("周八"), "3");
        final Map<String, Object> send = apply("resume_sends", job, sun, "0");
        ReceiveResumeActivity screen = launch(ReceiveResumeActivity.class, null);
        assertEquals("已婉拒", text(row(screen, R.id.recyclerView_news, "周八"), R.id.textView_resume_status));
        View row = row(screen, R.id.recyclerView_news, "孙七");
        assertEquals("未查看", text(row, R.id.textView_resume_status));
        assertEquals("意向: 销售(文员)", text(row, R.id.textView_resume_intention));
        open(row);
        Intent detail = nextStarted(screen);
        assertOpens(detail, sun.get("id"), "NEWS");
        assertEquals(id(send), detail.getStringExtra("send_id"));
        // Opening the application sets its send_status to 1 on the server, which shows in the same
        // map.
        idleUntil("marked as viewed", () -> "1".equals(send.get("send_status")));
        // The title's right-hand button leads to HasInvitedActivity.
        click(screen, R.id.textView_titleRight);
        TestSupport.assertOpens(HasInvitedActivity.class, nextStarted(screen));

        // Refusing sets send_status to 3 and stores postRefresh as 1.
        ResumeActivity resume = refuse(detail);
        idleUntil("refused", resume::isFinishing);
        assertEquals("3", send.get("send_status"));
        assertEquals("1", prefs().getString("postRefresh", ""));
    }

    /** ResumeActivity from the received list: 拒绝 and 确定. */
    private static ResumeActivity refuse(Intent detail) {
        final ResumeActivity resume = launch(ResumeActivity.class, detail);
        // The refuse button becomes visible only once the resume has loaded, so the test waits for
        // it before reading it.
        idleUntil("the resume", () -> resume.findViewById(R.id.textView_titleRight2).getVisibility() == View.VISIBLE);
        assertEquals("拒绝", TestSupport.text(resume, R.id.textView_titleRight2));
        click(resume, R.id.textView_titleRight2);
        confirm("确定拒绝该简历吗");
        return resume;
    }

    @Test
    public void receivedRules() {
        signedInCompany();
        // With no applications at all the empty view becomes visible.
        final ReceiveResumeActivity empty = launch(ReceiveResumeActivity.class, null);
        idleUntil("the empty view",
                () -> empty.findViewById(R.id.frameLayout_news_noNews).getVisibility() == View.VISIBLE);
        // Another company's application: not listed, not to be refused.
        Map<String, Object> other = add("company_jobs", "com_id", "-1", "job_title", "外贸", "job_status", "1");
        Map<String, Object> zhou = resume("周八");
        Map<String, Object> send = apply("resume_sends", other, zhou, "1");
        // Refusing another company's application is answered 投递记录不存在; the screen stays open and
        // send_status stays at 1.
        ResumeActivity resume = refuse(extras("resume_id", id(zhou), "send_id", id(send), "from", "NEWS"));
        awaitToast("投递记录不存在");
        assertFalse(resume.isFinishing());
        assertEquals("1", send.get("send_status"));
        // A failed load of the received list answers 操作失败.
        server().setBroken("resume_receive", true);
        try {
            launch(ReceiveResumeActivity.class, null);
            awaitToast("操作失败");
        } finally {
            server().setBroken("resume_receive", false);
        }
    }

    /** Pulls on the received list after a failure, a refusal and an empty answer all stop spinning; leaving mid-request is harmless. */
    @Test
    public void receivedListPullsStopAndLeavingIsSafe() throws Exception {
        signedInCompany();
        server().setBroken("resume_receive", true);
        try {
            View box = launch(ReceiveResumeActivity.class, null).findViewById(R.id.xrefreshview);
            awaitToast("操作失败");
            pull(box, false);
            awaitToast("没有更多数据");
            pull(box, true);
            idleUntil("the failed refresh stopped", () -> !spinning(box));
        } finally {
            server().setBroken("resume_receive", false);
        }
        // Refused with 暂无权限, the first load must still hide the overlay, and a refresh must still
        // stop.
        server().setRefused("resume_receive", "暂无权限");
        try {
            ReceiveResumeActivity refused = launch(ReceiveResumeActivity.class, null);
            idleUntil("the overlay hidden", () -> refused.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            pull(refused.findViewById(R.id.xrefreshview), true);
            idleUntil("the refused refresh stopped", () -> !spinning(refused.findViewById(R.id.xrefreshview)));
        } finally {
            server().setRefused("resume_receive", null);
        }
        // Left while its first request is out (started, not yet idle).
        Robolectric.buildActivity(ReceiveResumeActivity.class).create().start().stop().destroy();
        // After the torn-down screen, a fresh launch must still reach its empty view and finish
        // its refresh.
        final ReceiveResumeActivity empty = launch(ReceiveResumeActivity.class, null);
        idleUntil("the empty view", () -> empty.findViewById(R.id.frameLayout_news_noNews).getVisibility() == View.VISIBLE);
        pull(empty.findViewById(R.id.xrefreshview), true);
        idleUntil("the empty refresh stopped", () -> !spinning(empty.findViewById(R.id.xrefreshview)));
    }
}
