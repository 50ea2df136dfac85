/*
 * Tests the full-time resume screen opened for a signed-in company. The first test builds a resume
 * with work, language and skill entries and checks the text the screen derives from them. It
 * checks that contact rows stay hidden and a browse is logged, and that invite and collect start
 * the right screens with the right extras. It then adds a purchase record and reopens the screen
 * to see the contacts and the invite's contact mode change from 0 to 1. The second test covers a
 * missing resume id and a broken endpoint.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.resume.Fixtures.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.InvitationActivity;
import com.galvazo.ywkjee.activity.PositionActivity;
import com.galvazo.ywkjee.activity.ResumeActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-time resume: what it shows, contacts once bought, and the invite and collect buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailTest {

    /**
     * Launches with the extras the screen reads and blocks until the title shows the resume's
     * name, so each later assert sees loaded data.
     */
    private static ResumeActivity show(Map<String, Object> resume) {
        ResumeActivity a = launch(ResumeActivity.class, extras("resume_id", id(resume), "job_id", "", "job_title", "",
                "have_nor", "1", "from", "NEWS"));
        idleUntil("the resume", () -> resume.get("name").equals(text(a, R.id.textView_Title)));
        return a;
    }

    private static String line(ListView list, int textId) {
        // Binds position 0 of a plain ListView afresh and reads one TextView from it. Each list in
        // these tests holds a single entry.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(textId)).getText().toString();
    }

    @Test
    public void resumeShowsItsPartsAndOpensInviteAndCollect() {
        Object comId = signedInCompany().get("com_id");
        Map<String, Object> r = resume("王芳", "sex", "2", "age", "27", "intentionjobs", "会计,出纳",
                "resume_workexp", Collections.singletonList(fields("starttime_name", "2015-07", "endtime_name", "2018-06",
                        "post", "会计", "company", "杭州某公司", "industry_name", "金融", "comkind_name", "民营",
                        "scale_name", "50-99人", "content", "负责总账")),
                "resume_lang", Collections.singletonList(fields("degree", 2, "language_name", "英语", "level_name", "六级")),
                "resume_skill", Collections.singletonList(fields("degree", 3, "skillname", "用友")));
        ResumeActivity a = show(r);
        // The age, sex code "2" and default education come out joined with " | ", as asserted.
        assertEquals("27岁 | 女 | 本科", text(a, R.id.textView_resume_basic1));
        assertEquals("所  在  地 : 杭州市", text(a, R.id.textView_resume_basic2));
        assertEquals("会计,出纳", text(a, R.id.textView_resume_want));
        assertEquals("2015-07/2018-06", line((ListView) a.findViewById(R.id.listView_resume_undergo), R.id.item_listView_time));
        assertEquals("英语", line((ListView) a.findViewById(R.id.listView_resume_language), R.id.item_listView_data));
        assertEquals("用友", line((ListView) a.findViewById(R.id.listView_resume_skill), R.id.item_listView_data));
        // No purchase record exists yet, so the phone, WeChat and second title action are all
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.layout_resume_phone).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_resume_weChat).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.textView_titleRight2).getVisibility());
        // Opening the resume alone must leave a browse record for the signed-in company on the
        // server.
        assertEquals(String.valueOf(comId), server().find("browses", "resume_id", id(r)).get("com_id"));

        click(a, R.id.textView_titleRight);
        Intent invite = nextStarted(a);
        assertOpens(InvitationActivity.class, invite);
        // Before a purchase the invitation is sent with contactWay 0, together with the resume id
        // and the candidate's name.
        assertEquals(id(r) + "|王芳|0", invite.getStringExtra("resume_id") + "|" + invite.getStringExtra("name")
                + "|" + invite.getIntExtra("contactWay", -1));
        click(a, R.id.textView_resume_collect);
        Intent collect = nextStarted(a);
        assertOpens(PositionActivity.class, collect);
        assertEquals(id(r) + "|collect", collect.getStringExtra("resume_id") + "|" + collect.getStringExtra("from"));

        // A purchase by this company, after which reopening the same resume must show its
        // contacts.
        record("buys", comId, r, "2024-05-01");
        ResumeActivity bought = show(r);
        assertEquals("13900001111|10001|wx_王芳", text(bought, R.id.textView_resume_phone) + "|"
                + text(bought, R.id.textView_resume_qq) + "|" + text(bought, R.id.textView_resume_weChat));
        click(bought, R.id.textView_titleRight);
        // After the purchase the same invite button passes contactWay 1.
        assertEquals(1, nextStarted(bought).getIntExtra("contactWay", -1));
    }

    @Test
    public void resumeRefusalAndFailure() {
        signedInCompany();
        // Id "0" matches no resume, and the screen reports that with a toast.
        launch(ResumeActivity.class, extras("resume_id", "0"));
        awaitToast("简历不存在");
        // The endpoint is broken for this block only. The finally restores it even when the toast
        // wait fails, so later tests get a working server.
        server().setBroken("resume/show", true);
        try {
            launch(ResumeActivity.class, extras("resume_id", id(resume("周末"))));
            awaitToast("操作失败");
        } finally {
            server().setBroken("resume/show", false);
        }
    }
}
