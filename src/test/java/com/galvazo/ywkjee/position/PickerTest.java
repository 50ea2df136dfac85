/*
 * Tests the multiple-choice tree picker (Listview2Activity) and the job picker (PositionActivity).
 * The tree picker collects at most five tags across its sub-levels and saves their names and codes
 * to prefs on 保存. The job picker, opened from an invitation, pages the company's full jobs and
 * returns the tapped one. The last test runs the list's refusal, failure and empty-page sequence
 * against the company_job endpoint, resetting both switches in finally.
 */
package com.galvazo.ywkjee.position;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.position.JobScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.TestSupport;
import com.galvazo.ywkjee.activity.Listview2Activity;
import com.galvazo.ywkjee.activity.PositionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 9, jobs 7-8: the tree picker's multiple choice (single choice, the industry list, the
 * department, welfare, time-table and map pickers run inside the job forms' tests) and the job picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** Job 7: up to five tags across the levels, duplicates refused, a tag tap removes it, 保存 stores names and codes. */
    @Test
    public void multipleChoiceKeepsFiveTagsAndSavesThem() {
        // The json extra picks the data file, and its name is later saved as arrayFrom.
        Activity top = launch(Listview2Activity.class, extras("title", "职位类别", "json", "position.json"));
        assertEquals("保存", text(top, R.id.textView_titleRight));
        tapEntry(top, 0);
        // child returns the sub-level screen started by tapping a top-level entry.
        Activity level = child(top);
        for (int i = 0; i < 3; i++) {
            tapEntry(level, i);
        }
        // After three taps the toast names the last one added, 客服专员.
        awaitToast("添加成功:客服专员");
        tapEntry(level, 0);
        // Tapping an entry already taken is refused with a toast and adds no tag.
        awaitToast("请勿重复添加");
        click(level, R.id.base_backLayout);
        back(top, level);
        // The top level still shows the three tags after the sub-level returns.
        assertEquals(3, ((ViewGroup) top.findViewById(R.id.tagcontainerLayout)).getChildCount());
        tapEntry(top, 1);
        level = child(top);
        // Two entries from the second branch make five tags in all.
        tapEntry(level, 0);
        tapEntry(level, 1);
        click(level, R.id.base_backLayout);
        back(top, level);
        tapEntry(top, 2);
        level = child(top);
        tapEntry(level, 0);
        // A sixth tag is refused at the limit of five.
        awaitToast("最多选择五项");
        ViewGroup tags = (ViewGroup) level.findViewById(R.id.tagcontainerLayout);
        // Removing the fifth tag frees one slot, so the same entry can now be added and the count
        // returns to five.
        tapTag(tags, 4);
        tapEntry(level, 0);
        assertEquals(5, tags.getChildCount());
        // 保存 from the sub-level finishes both the sub-level and the top level.
        click(level, R.id.textView_titleRight);
        assertTrue(level.isFinishing() && top.isFinishing());
        // Names and codes are saved comma-joined in matching order. Only one code from the second
        // branch (201) remains, and the third branch's entry (301) takes the last place.
        assertEquals("销售代表,外贸业务员,客服专员,平面设计,会计", prefs().getString("nameArray", ""));
        assertEquals("101,102,103,201,301", prefs().getString("cidArray", ""));
        assertEquals("position.json", prefs().getString("arrayFrom", ""));
    }

    /** Job 8: PositionActivity from an invitation pages the company's jobs and returns the tapped one. */
    @Test
    public void invitationPicksAJob() {
        String com = (String) signedInCompany().get("com_id");
        for (int i = 1; i <= 12; i++) {
            // fullJob seeds company_jobs records, which the assertion at the end finds by
            // job_title.
            fullJob(com, "岗位" + i, "1");
        }
        // An invitation source switches the screen into pick mode, titled 选择职位.
        Activity screen = launch(PositionActivity.class, extras("from", "invitation", "resume_id", "1"));
        assertEquals("选择职位", text(screen, R.id.textView_Title));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_position);
        waitRows(list, 10);
        assertEquals("已发布", rowText(list, 0, R.id.textView_position_status));
        pull((XRefreshView) screen.findViewById(R.id.xrefreshview), false);
        waitRows(list, 12);
        // Rows run newest first, so after load-more the twelfth row, index 11, is 岗位1, the first
        // seeded. Its title comes back as content.
        row(list, 11).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("岗位1", picked.getStringExtra("content"));
        assertEquals(id(server().find("company_jobs", "job_title", "岗位1")), picked.getStringExtra("job_id"));
    }

    /** The job picker after a refusal, a failing network and an empty page: no crash, no stuck overlay or spinner, no stale rows. */
    @Test
    public void jobPickerCopesWithRefusalFailureAndEmptyPage() throws Exception {
        String com = (String) signedInCompany().get("com_id");
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            jobs.add(fullJob(com, "空岗" + i, "1"));
        }
        // The job picker gets the same sequence as the part-time list: refused load, failed
        // refresh, good refresh, failed load-more, empty refresh.
        server().setRefused("company_job", "拒绝");
        try {
            Activity screen = launch(PositionActivity.class, extras("from", "invitation"));
            XRefreshView box = (XRefreshView) screen.findViewById(R.id.xrefreshview);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_position);
            idleUntil("the overlay hidden", () -> screen.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            TestSupport.pull(box, false);
            awaitToast("没有更多数据");
            TestSupport.pull(box, true);
            idleUntil("the refused refresh stopped", () -> !spinning(box));
            server().setRefused("company_job", null);
            server().setBroken("company_job", true);
            TestSupport.pull(box, true);
            idleUntil("the failed refresh stopped", () -> !spinning(box));
            server().setBroken("company_job", false);
            TestSupport.pull(box, true);
            waitRows(list, 10);
            server().setBroken("company_job", true);
            TestSupport.pull(box, false);
            idleUntil("the failed load-more stopped", () -> !spinning(box));
            server().setBroken("company_job", false);
            // Setting status "4" on all twelve jobs is expected to make the next refresh come back
            // empty.
            for (Map<String, Object> job : jobs) {
                job.put("job_status", "4");
            }
            TestSupport.pull(box, true);
            idleUntil("the empty refresh stopped and cleared", () -> !spinning(box) && rows(list) == 0);
        } finally {
            server().setRefused("company_job", null);
            server().setBroken("company_job", false);
        }
    }
}
