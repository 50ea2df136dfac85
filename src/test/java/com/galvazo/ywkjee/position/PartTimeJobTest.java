/*
 * Robolectric tests for the part-time job list (PtJobActivity) and the part-time job form
 * (PtjobCreateActivity). Each test signs a company in, seeds part_jobs records through partJob,
 * drives the screens with the shared helpers, and then checks both the shown text and the stored
 * record fields. The maps returned by server() are changed directly during a test, and the screens
 * are expected to see those changes on their next request. Refusals and breakages are switched on
 * per endpoint and switched off again in finally blocks, so later tests start with a working
 * server. openPart opens the form for an existing record the same way a list row does.
 */
package com.galvazo.ywkjee.position;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.position.JobScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.TestSupport;
import com.galvazo.ywkjee.activity.PtJobActivity;
import com.galvazo.ywkjee.activity.PtjobCreateActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9, jobs 4-6: the part-time list (Manage → 兼职), creating and editing a part-time job. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeJobTest {

    /** Job 4: pages, pull up, 刷新 (every job), 添加 and a row open the form, back from a saved form reloads; pick mode returns the row. */
    @Test
    public void partTimeListPagesRefreshesOpensAndPicks() {
        // The company id ties the seeded jobs to the signed-in account and lets later finds filter
        // by com_id.
        String com = (String) signedInCompany().get("com_id");
        for (int i = 1; i <= 12; i++) {
            // Job 12 alone gets status "0" and need_num "0", so the first row can check the 未审核
            // label and the 若干人 wording. The other eleven have status "1" and need 5.
            partJob(com, "兼职" + i, i == 12 ? "0" : "1").put("need_num", i == 12 ? "0" : "5");
        }
        ActivityController<PtJobActivity> ctl = controller(PtJobActivity.class, null);
        Activity screen = ctl.get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_department);
        // Twelve jobs are seeded, but only ten rows are awaited on the first page. Row 0 is 兼职12,
        // the last one added, so rows run newest first.
        waitRows(list, 10);
        assertEquals("兼职12", rowText(list, 0, R.id.textView_position_name));
        assertEquals("未审核", rowText(list, 0, R.id.textView_position_status));
        // A need_num of 0 is shown as 若干人 rather than 0人. The price part comes from partJob's
        // defaults of salary_price 100 and salary_unit "2".
        assertEquals("100元/天 | 若干人", rowText(list, 0, R.id.textView_position_data));
        assertEquals("100元/天 | 5人", rowText(list, 1, R.id.textView_position_data));
        XRefreshView box = (XRefreshView) screen.findViewById(R.id.xrefreshview);
        // Passing false is the load-more gesture (true is refresh). It brings in the remaining two
        // jobs for twelve rows in all.
        pull(box, false);
        waitRows(list, 12);

        // titleRight2 is 刷新. The wait checks every job of the company, not only the visible rows,
        // for an updatetime.
        click(screen, R.id.textView_titleRight2);
        idleUntil("every job refreshed", () -> server().findAll("part_jobs", "com_id", com).stream()
                .allMatch(j -> j.get("updatetime") != null));
        // After the refresh-all action the list reloads from page one, so it drops back to ten
        // rows.
        waitRows(list, 10);
        click(screen, R.id.textView_titleRight);
        Intent form = nextStarted(screen);
        assertOpens(PtjobCreateActivity.class, form);
        // 添加 opens the form with no extras at all, unlike a row tap, which passes job_id and
        // job_status.
        assertNull(form.getExtras());
        row(list, 0).performClick();
        form = nextStarted(screen);
        assertEquals(id(server().find("part_jobs", "title", "兼职12")), form.getStringExtra("job_id"));
        // The status is passed as its stored code "0", not as the shown label.
        assertEquals("0", form.getStringExtra("job_status"));

        pull(box, false);
        waitRows(list, 12);
        // A postRefresh of "1" marks a saved form. The restart below is expected to reload the
        // list from page one and set the flag back to "0".
        prefs().edit().putString("postRefresh", "1").commit();
        // Walking the controller through pause, stop, restart and resume is the path on which the
        // flag is expected to be consumed.
        ctl.pause().stop().restart().resume();
        waitRows(list, 10);
        assertEquals("0", prefs().getString("postRefresh", ""));

        // With from set to "1", the list is in pick mode: a row tap finishes the screen with a
        // result instead of opening the form.
        Activity picker = launch(PtJobActivity.class, extras("from", "1"));
        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.recyclerView_department);
        waitRows(rows, 10);
        // Row 1 is 兼职11 because rows run newest first.
        row(rows, 1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("兼职11", shadowOf(picker).getResultIntent().getStringExtra("job_title"));
        assertEquals(id(server().find("part_jobs", "title", "兼职11")),
                shadowOf(picker).getResultIntent().getStringExtra("job_id"));
    }

    /** The list after a refusal, a failing network and an empty page: no crash, no stuck overlay or spinner, no stale rows. */
    @Test
    public void partTimeListCopesWithRefusalFailureAndEmptyPage() throws Exception {
        String com = (String) signedInCompany().get("com_id");
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // The twelve records are kept so all of them can later be set to status "4" together.
            jobs.add(partJob(com, "空兼职" + i, "1"));
        }
        // The part_job endpoint answers with a refusal carrying 拒绝 until reset. The finally block
        // resets both switches even when an assertion fails.
        server().setRefused("part_job", "拒绝");
        try {
            Activity screen = launch(PtJobActivity.class, null);
            XRefreshView box = (XRefreshView) screen.findViewById(R.id.xrefreshview);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_department);
            // Even with the first load refused, the loading overlay must end up hidden.
            idleUntil("the overlay hidden", () -> screen.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            // A load-more after the refused load toasts 没有更多数据 rather than sending another failing
            // request.
            TestSupport.pull(box, false);
            awaitToast("没有更多数据");
            TestSupport.pull(box, true);
            idleUntil("the refused refresh stopped", () -> !spinning(box));
            server().setRefused("part_job", null);
            // This time the network breaks instead of refusing, and the refresh spinner must still
            // stop.
            server().setBroken("part_job", true);
            TestSupport.pull(box, true);
            idleUntil("the failed refresh stopped", () -> !spinning(box));
            server().setBroken("part_job", false);
            TestSupport.pull(box, true);
            // Once the endpoint works again, a refresh returns the first ten of the twelve jobs.
            waitRows(list, 10);
            server().setBroken("part_job", true);
            // A failed load-more must also stop its spinner.
            TestSupport.pull(box, false);
            idleUntil("the failed load-more stopped", () -> !spinning(box));
            server().setBroken("part_job", false);
            for (Map<String, Object> job : jobs) {
                // With every job at status "4", the next refresh is expected to return an empty
                // page.
                job.put("job_status", "4");
            }
            TestSupport.pull(box, true);
            // The earlier ten rows must be cleared, not left stale, when the page comes back
            // empty.
            idleUntil("the empty refresh stopped and cleared", () -> !spinning(box) && rows(list) == 0);
        } finally {
            server().setRefused("part_job", null);
            server().setBroken("part_job", false);
        }
    }

    /** Job 5: the 19 rows through their child screens and pickers (area from the local tags), part_job/create, shown in the list. */
    @Test
    public void createdJobShowsInTheList() {
        String com = (String) signedInCompany().get("com_id");
        ActivityController<PtJobActivity> listCtl = controller(PtJobActivity.class, null);
        Activity listScreen = listCtl.get();
        // No jobs are seeded, so the list shows its empty view before 添加 is used.
        idleUntil("the empty view", () -> listScreen.findViewById(R.id.frameLayout_department_noSearcher).getVisibility() == View.VISIBLE);
        click(listScreen, R.id.textView_titleRight);
        // The form is built through a controller from the intent the list started, so the test can
        // resume it after child screens return.
        ActivityController<PtjobCreateActivity> ctl = controller(PtjobCreateActivity.class, nextStarted(listScreen));
        Activity form = ctl.get();
        assertEquals("兼职", text(form, R.id.textView_Title));

        edit(form, R.id.relativeLayout_positionName, "超市促销员");
        pick(form, R.id.relativeLayout_positionSort, 1);
        pick(form, R.id.relativeLayout_positionTerm, 1);
        // For the date rows, -1 is expected to pick today and a year number one year ahead, as the
        // check on time_start and time_end below requires.
        pick(form, R.id.relativeLayout_positionStartTime, -1);
        pick(form, R.id.relativeLayout_positionEndTime, LocalDate.now().getYear() + 1);
        Activity table = open(form, R.id.relativeLayout_positionTimeTable);
        GridView grid = (GridView) table.findViewById(R.id.gridView_choosePtTime);
        // The two grid taps end up stored as free_time "1,5", according to the expected values
        // below.
        grid.performItemClick(null, 5, 5);
        grid.performItemClick(null, 10, 10);
        click(table, R.id.textView_titleRight);
        back(form, table);
        // The time-table row only shows 已填 once something is chosen, never the choice itself.
        assertEquals("已填", text(form, R.id.textView_positionTimeTable_input));
        edit(form, R.id.relativeLayout_positionNop, "5");
        pick(form, R.id.relativeLayout_positionSex, 2);
        pick(form, R.id.relativeLayout_positionEdu, 2);
        edit(form, R.id.relativeLayout_positionWage, "120");
        pick(form, R.id.relativeLayout_positionWageUnit, 1);
        pick(form, R.id.relativeLayout_positionWageWay, 2);
        Activity area = open(form, R.id.relativeLayout_positionArea);
        ViewGroup local = (ViewGroup) area.findViewById(R.id.tagcontainerLayout_local);
        // The area picker is expected to show three local tags for 台州市. Tag 1 is 黄岩区, whose code
        // 331003 the saved record must carry.
        idleUntil("the local tags", () -> local.getChildCount() == 3);
        assertEquals("台州市", text(area, R.id.textView_search_city));
        tapTag(local, 1);
        assertTrue(area.isFinishing());
        // The area choice reaches the form on resume. The rows-in-order test does the same by
        // writing nameJson and cidJson into prefs before resuming.
        resume(ctl);
        assertEquals("黄岩区", text(form, R.id.textView_positionArea_input));
        edit(form, R.id.relativeLayout_positionAddress, "劳动北路1号");
        Activity map = open(form, R.id.relativeLayout_positionCoordinate);
        type(map, R.id.editText_map_address, "劳动北路1号");
        View mapView = map.findViewById(R.id.mapView);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP right of the map's centre picks a point. The saved longitude is only
        // checked to be positive.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, mapView.getWidth() * 0.6f, mapView.getHeight() / 2f, 0));
        click(map, R.id.textView_titleRight);
        back(form, map);
        edit(form, R.id.relativeLayout_positionContent, "店内促销");
        edit(form, R.id.relativeLayout_positionContacts, "张店长");
        edit(form, R.id.relativeLayout_positionPhone, "13900000000");
        edit(form, R.id.relativeLayout_positionTelephone, "0576-84000000");

        click(form, R.id.textView_titleRight);
        idleUntil("the form closed", form::isFinishing);
        Map<String, Object> job = server().find("part_jobs", "com_id", com);
        // Flat pairs of field name and expected value. The loop below walks them two at a time.
        String[] expected = {"title", "超市促销员", "type_id", "2", "long_term", "1", "free_time", "1,5", "need_num", "5",
                "sex", "2", "education", "20", "salary_price", "120", "salary_unit", "2", "salary_method", "3",
                "city_id", "331003", "address", "劳动北路1号", "coordinate_address", "劳动北路1号", "content", "店内促销",
                "contacts", "张店长", "mobile", "13900000000", "phone", "0576-84000000", "job_status", "0"};
        for (int i = 0; i < expected.length; i += 2) {
            // The field name is the assertion message, so a mismatch names the field.
            assertEquals(expected[i], expected[i + 1], job.get(expected[i]));
        }
        // Joining both dates into one string compares start (today) and end (one year on) in a
        // single assertion.
        assertEquals(LocalDate.now() + " " + LocalDate.now().plusYears(1), job.get("time_start") + " " + job.get("time_end"));
        assertTrue(Double.parseDouble((String) job.get("longitude")) > 0);
        // The form is destroyed before the list restarts, as happens when the user returns from
        // it.
        ctl.pause().stop().destroy();
        listCtl.pause().stop().restart().resume();
        RecyclerView list = (RecyclerView) listScreen.findViewById(R.id.recyclerView_department);
        // The list was empty before, so its one row must be the created job at 120 per day for 5
        // people.
        waitRows(list, 1);
        assertEquals("超市促销员", rowText(list, 0, R.id.textView_position_name));
        assertEquals("120元/天 | 5人", rowText(list, 0, R.id.textView_position_data));
    }

    /** Job 6: the job loads (part_job/edit); save, 屏蔽, 激活, 刷新, close; back asks before leaving. */
    @Test
    public void editedJobSavesBlocksActivatesRefreshesClosesAndAsksOnBack() {
        Map<String, Object> job = partJob((String) signedInCompany().get("com_id"), "发传单", "1");
        // The form opened for the record is expected to show the fields partJob stored.
        Activity form = openPart(job);
        // These values pair with the rows array by index. 长期, 日结 and 椒江区 are the labels shown for
        // partJob's long_term "1", salary_method "1" and city_id "331002".
        String[] shown = {"发传单", "传单/举牌", "长期", "已填", "0", "高中", "100", "元/天", "日结", "椒江区", "解放路1号", "王", "13800000000"};
        int[] rows = {R.id.textView_positionName_input, R.id.textView_positionSort_input, R.id.textView_positionTerm_input,
                R.id.textView_positionTimeTable_input, R.id.textView_positionNop_input, R.id.textView_positionEdu_input,
                R.id.textView_positionWage_input, R.id.textView_positionWageUnit_input, R.id.textView_positionWageWay_input,
                R.id.textView_positionArea_input, R.id.textView_positionAddress_input, R.id.textView_positionContacts_input,
                R.id.textView_positionPhone_input};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(shown[i], text(form, rows[i]));
        }
        // The stored phone is empty, so the telephone row keeps its hint text.
        assertEquals("请输入固定电话", text(form, R.id.textView_positionTelephone_input));
        // Back asks before leaving even on an unchanged loaded form. 取消 must close the dialog and
        // leave the form open.
        click(form, R.id.base_backLayout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(dialogShows("信息未保存,请确认是否退出"));
        clickInDialog("取消");
        assertFalse(ask.isShowing() || form.isFinishing());

        edit(form, R.id.relativeLayout_positionWage, "150");
        // layout_choose1 saves the form, and the live record map then holds the new price of 150.
        menu(form, R.id.layout_choose1);
        assertEquals("150", job.get("salary_price"));
        // On an active job, layout_choose2 blocks it (屏蔽), storing status "2".
        menu(openPart(job), R.id.layout_choose2);
        assertEquals("2", job.get("job_status"));
        form = openPart(job);
        click(form, R.id.textView_titleRight);
        // Once the job is blocked, the same menu entry reads 激活. The popup is dismissed so that
        // menu can open it again.
        assertEquals("激活", ((TextView) JobScreens.popup().getContentView().findViewById(R.id.textView2)).getText().toString());
        JobScreens.popup().dismiss();
        // The same entry now activates the job, taking the status back to "1".
        menu(form, R.id.layout_choose2);
        assertEquals("1", job.get("job_status"));
        form = openPart(job);
        // 刷新 closes the form and stamps updatetime on the record.
        click(form, R.id.textView_titleRight2);
        idleUntil("refreshed", form::isFinishing);
        assertTrue(job.get("updatetime") != null);
        // layout_choose4 closes the job, storing status "4".
        menu(openPart(job), R.id.layout_choose4);
        assertEquals("4", job.get("job_status"));

        // On a fresh empty form, the hardware back key also asks, and 确定 leaves.
        form = launch(PtjobCreateActivity.class, null);
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickInDialog("确定");
        assertTrue(form.isFinishing());
    }

    /** The rows PtjobCreateActivity requires, in order; a failing network; the server's refusal (code 0). */
    @Test
    public void formChecksRowsInOrderAndShowsFailuresAndRefusals() {
        String com = (String) signedInCompany().get("com_id");
        ActivityController<PtjobCreateActivity> ctl = controller(PtjobCreateActivity.class, null);
        Activity form = ctl.get();
        // Triples of expected toast, row to fill and value. A null value means a picker row filled
        // with index -1, and row 0 stands for the area, set through prefs. Each save reports only
        // the first missing row, so the triples must follow the form's checking order. A need_num
        // of "0" is accepted.
        Object[] steps = {"请填写兼职名称", R.id.relativeLayout_positionName, "发传单", "请选择兼职类别", R.id.relativeLayout_positionSort, null,
                "请选择开始时间", R.id.relativeLayout_positionStartTime, null, "请选择结束时间", R.id.relativeLayout_positionEndTime, null,
                "请选择时间表", R.id.relativeLayout_positionTimeTable, "2", "请填写招聘人数", R.id.relativeLayout_positionNop, "0",
                "请填写薪资结算价格", R.id.relativeLayout_positionWage, "80", "请选择区域", 0, "椒江区",
                "请填写详细地址", R.id.relativeLayout_positionAddress, "解放路", "请填写兼职内容", R.id.relativeLayout_positionContent, "发传单",
                "请填写联系人", R.id.relativeLayout_positionContacts, "李", "手机、座机至少填写一个联系方式", R.id.relativeLayout_positionTelephone, "0576-1"};
        for (int i = 0; i < steps.length; i += 3) {
            click(form, R.id.textView_titleRight);
            awaitToast((String) steps[i]);
            // The second and third date steps, like the sort step, take entry -1 from their
            // picker.
            if (steps[i + 2] == null) {
                pick(form, (Integer) steps[i + 1], -1);
            } else if ((Integer) steps[i + 1] == 0) {
                // Writing nameJson and cidJson and then resuming sets the area without opening its
                // screen. The cid 331002 is checked on the saved record later.
                prefs().edit().putString("nameJson", "椒江区").putString("cidJson", "331002").commit();
                resume(ctl);
            } else {
                // The last step fills only the telephone, showing that one of mobile or telephone
                // is enough.
                answer(form, (Integer) steps[i + 1], (String) steps[i + 2]);
            }
        }
        // With every row valid, a broken create endpoint must toast 操作失败 and keep the form open.
        server().setBroken("part_job/create", true);
        try {
            click(form, R.id.textView_titleRight);
            awaitToast("操作失败");
        } finally {
            server().setBroken("part_job/create", false);
        }
        assertFalse(form.isFinishing());
        // The same data saves and closes the form once the endpoint works again.
        click(form, R.id.textView_titleRight);
        idleUntil("the form closed", form::isFinishing);
        assertEquals("331002", server().find("part_jobs", "com_id", com).get("city_id"));

        Map<String, Object> job = partJob(com, "发传单", "1");
        form = openPart(job);
        // The status changes to "4" after the form has loaded, so the refresh is answered with
        // 职位不存在 and the form stays open.
        job.put("job_status", "4");
        click(form, R.id.textView_titleRight2);
        awaitToast("职位不存在");
        assertFalse(form.isFinishing());
    }

    /**
     * Opens the form for an existing record with the job_id and job_status extras that a list row
     * passes, and returns it once loaded.
     */
    private static Activity openPart(Map<String, Object> job) {
        return loaded(extras("job_id", id(job), "job_status", job.get("job_status"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), PtjobCreateActivity.class));
    }

    /** A part-time job record of the company, as the site keeps it. */
    private static Map<String, Object> partJob(String comId, String title, String status) {
        // Every field the form shows is filled, so the edit test can check known values. Phone,
        // coordinate_address, longitude and latitude are left empty, and the status comes from the
        // caller.
        return server().addRecord("part_jobs", fields("com_id", comId, "title", title, "job_status", status, "type_id", "1",
                "long_term", "1", "time_start", "2020-12-01", "time_end", "2020-12-31", "free_time", "1,2", "need_num", "0",
                "sex", "0", "education", "20", "salary_price", "100", "salary_unit", "2", "salary_method", "1",
                "city_id", "331002", "address", "解放路1号", "coordinate_address", "", "content", "街头发传单", "contacts", "王",
                "mobile", "13800000000", "phone", "", "longitude", "", "latitude", ""));
    }
}
