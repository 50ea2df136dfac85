/*
 * Tests that drive the Positions tab of MainActivity and JobCreateActivity against the test
 * server's company_jobs records, seeded through fullJob. They check paging and pulls on the list,
 * creating a job through each form row's child screen or picker, editing it through the 修改 popup,
 * the form's required-row order, and failing or refusing answers. The tree pickers hand their
 * choice over through shared preferences, so the form is paused and resumed to read it. The
 * editors and other child screens return a result, which back or answer delivers. The record maps
 * returned by the server are live, so changes the app makes can be read from them directly.
 */
package com.galvazo.ywkjee.position;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.position.JobScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.TestSupport;
import com.galvazo.ywkjee.activity.JobCreateActivity;
import com.galvazo.ywkjee.activity.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 9, jobs 1-3: the full-time list (Positions tab), creating and editing a full-time job. */
@RunWith(RobolectricTestRunner.class)
public class FullTimeJobTest {

    /** Job 1: pages of the company's jobs with their badges, pull up/down, 刷新, a row and the issue icon open the form. */
    @Test
    public void positionListPagesRefreshesAndOpensTheForm() {
        // Twelve published jobs: the twelfth has status "2" and the eleventh is urgent.
        String com = (String) signedInCompany().get("com_id");
        for (int i = 1; i <= 12; i++) {
            fullJob(com, "职位" + i, i == 12 ? "2" : "1").put("is_urgent", i == 11 ? "1" : "0");
        }
        // A job with status "4" never counts toward the 10 or 12 rows below, so the list leaves it
        // out.
        fullJob(com, "已关闭", "4");
        ActivityController<MainActivity> ctl = positionsTab();
        Activity main = ctl.get();
        View tab = positions(ctl);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView_position);
        // The first page holds 10 rows.
        waitRows(list, 10);
        // Rows come in reverse of the order they were added, so 职位12 sits at row 0 and 职位1 at row
        // 11. Its status "2" shows as 已屏蔽.
        assertEquals("职位12", rowText(list, 0, R.id.textView_position_name));
        assertEquals("已屏蔽", rowText(list, 0, R.id.textView_position_status));
        assertEquals(main.getString(R.string.icon_urgent), rowText(list, 1, R.id.textView_position_icon));
        // From fullJob's defaults: min_salary 5000, max_salary 8000, recruiting_num 3.
        assertEquals("5000-8000元/月 | 3人", rowText(list, 2, R.id.textView_position_data));
        XRefreshView box = (XRefreshView) tab.findViewById(R.id.xrefreshview);
        // Pulling up loads the last two jobs for 12 rows. Pulling down reloads only the first page
        // of 10.
        pull(box, false);
        waitRows(list, 12);
        assertEquals("职位1", rowText(list, 11, R.id.textView_position_name));
        pull(box, true);
        waitRows(list, 10);

        // The left title button (刷新) refreshes every job of the company. The wait ends once each
        // record on the server has an updatetime.
        tap(tab, R.id.textView_titleLeft);
        idleUntil("every job refreshed", () -> server().findAll("company_jobs", "com_id", com).stream()
                .allMatch(j -> j.get("updatetime") != null));
        waitRows(list, 10);

        // A row opens the form with the job's id and its status "2".
        row(list, 0).performClick();
        Intent form = nextStarted(main);
        assertOpens(JobCreateActivity.class, form);
        assertEquals(id(server().find("company_jobs", "job_title", "职位12")), form.getStringExtra("job_id"));
        assertEquals("2", form.getStringExtra("job_status"));
        // The right title button opens the form with no extras at all, which is the create case.
        tap(tab, R.id.textView_titleRight);
        form = nextStarted(main);
        assertOpens(JobCreateActivity.class, form);
        assertNull(form.getExtras());
    }

    /** Job 2: every row filled through its child screen or picker, 保存 sends company_job/create, the list shows the job. */
    @Test
    public void createdJobShowsInTheList() {
        String com = (String) signedInCompany().get("com_id");
        // The one department that the department list below must show.
        Map<String, Object> dept = server().addRecord("departments", fields("com_id", com, "name", "研发部"));
        ActivityController<MainActivity> main = positionsTab();
        View tab = positions(main);
        // No jobs exist yet, so the tab settles on its empty view.
        idleUntil("the empty view", () -> tab.findViewById(R.id.frameLayout_position_noposition).getVisibility() == View.VISIBLE);
        tap(tab, R.id.textView_titleRight);
        ActivityController<JobCreateActivity> ctl = controller(JobCreateActivity.class, nextStarted(main.get()));
        Activity form = ctl.get();

        edit(form, R.id.relativeLayout_positionName, "Java工程师");
        // The category tree picker: first entry, then the second entry of the child it opens. The
        // choice reaches the form through preferences, which is why resume is used here rather
        // than back.
        Activity tree = open(form, R.id.relativeLayout_positionSort);
        tapEntry(tree, 0);
        tapEntry(JobScreens.child(tree), 1);
        resume(ctl);
        // Industry is a result-returning child, so its result is handed back explicitly.
        Activity industry = open(form, R.id.relativeLayout_positionIndustry);
        tapEntry(industry, 1);
        back(form, industry);
        // The address tree is three levels deep. After the last tap both earlier levels finish
        // themselves.
        tree = open(form, R.id.relativeLayout_positionAddress);
        tapEntry(tree, 0);
        Activity city = JobScreens.child(tree);
        tapEntry(city, 1);
        tapEntry(JobScreens.child(city), 1);
        assertTrue(tree.isFinishing() && city.isFinishing());
        resume(ctl);
        Activity departments = open(form, R.id.relativeLayout_positionDepartment);
        RecyclerView deptList = (RecyclerView) departments.findViewById(R.id.recyclerView_department);
        waitRows(deptList, 1);
        row(deptList, 0).performClick();
        back(form, departments);
        edit(form, R.id.relativeLayout_positionNop, "3");
        edit(form, R.id.relativeLayout_positionMinWage, "5000");
        edit(form, R.id.relativeLayout_positionMaxWage, "8000");
        edit(form, R.id.relativeLayout_positionDescribe, "负责后端开发");
        // Picker wheels are set by index. The codes these indices save are checked in expected
        // below.
        pick(form, R.id.relativeLayout_positionEdu, 5);
        pick(form, R.id.relativeLayout_positionExp, 3);
        edit(form, R.id.relativeLayout_positionMinAge, "20");
        edit(form, R.id.relativeLayout_positionMaxAge, "35");
        pick(form, R.id.relativeLayout_positionSex, 1);
        pick(form, R.id.relativeLayout_positionLanguage, 2);
        pick(form, R.id.relativeLayout_positionStatus, 1);
        pick(form, R.id.relativeLayout_positionContact, 1);
        // The first two tags are saved joined by a comma, as "双休,包吃".
        Activity welfare = open(form, R.id.relativeLayout_positionWelfare);
        View all = welfare.findViewById(R.id.tagcontainerLayout_allWelfare);
        tapTag(all, 0);
        tapTag(all, 1);
        click(welfare, R.id.textView_titleRight);
        back(form, welfare);
        edit(form, R.id.relativeLayout_positionContacts, "王经理");
        edit(form, R.id.relativeLayout_positionMobile, "13800000000");
        edit(form, R.id.relativeLayout_positionPhone, "0576-88888888");
        edit(form, R.id.relativeLayout_positionFax, "0576-88888889");
        edit(form, R.id.relativeLayout_positionEmail, "hr@example.com");
        assertEquals("外贸业务员", text(form, R.id.textView_positionSort_input));
        assertEquals("黄岩区", text(form, R.id.textView_positionAddress_input));
        assertEquals("研发部", text(form, R.id.textView_positionDepartment_input));

        // Saving sends the create request. The form finishes only once the server agrees.
        click(form, R.id.textView_titleRight);
        idleUntil("the form closed", form::isFinishing);
        Map<String, Object> job = server().find("company_jobs", "com_id", com);
        // Field and value pairs; each field name is also the assertion message.
        String[] expected = {"job_title", "Java工程师", "job_sort", "102", "job_industry", "2", "address", "331003",
                "department_id", id(dept), "recruiting_num", "3", "min_salary", "5000",
                "max_salary", "8000", "job_describe", "负责后端开发", "education", "50", "experience", "11", "min_age", "20",
                "max_age", "35", "sex", "1", "language", "2", "is_urgent", "1", "contact_type", "1", "welfare", "双休,包吃",
                "contacts", "王经理", "mobile", "13800000000", "phone", "0576-88888888", "fax", "0576-88888889",
                "email", "hr@example.com", "job_status", "0"};
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], job.get(expected[i]));
        }
        // A successful create sets postRefresh to "1". When the main screen resumes it reloads the
        // list and sets the flag back to "0".
        assertEquals("1", prefs().getString("postRefresh", ""));
        // The form is torn down before the main screen resumes.
        ctl.pause().stop().destroy();
        resume(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView_position);
        waitRows(list, 1);
        assertEquals("Java工程师", rowText(list, 0, R.id.textView_position_name));
        assertEquals("未审核", rowText(list, 0, R.id.textView_position_status));
        assertEquals("0", prefs().getString("postRefresh", ""));
    }

    /** Job 3: a published job loads into the form; 修改 → save, 屏蔽, 激活, 刷新 and close each show in the list. */
    @Test
    public void editedJobSavesBlocksActivatesRefreshesAndCloses() {
        // The map is the server's live record, so later saves by the form show up in it.
        Map<String, Object> job = fullJob((String) signedInCompany().get("com_id"), "送货司机", "1");
        ActivityController<MainActivity> main = positionsTab();
        View tab = positions(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView_position);
        waitRows(list, 1);

        Activity form = openJob(main, list);
        assertEquals("送货司机", text(form, R.id.textView_positionName_input));
        // The stored codes are shown by name: sort 101 and address 331002 from fullJob.
        assertEquals("销售代表", text(form, R.id.textView_positionSort_input));
        assertEquals("机械/设备制造", text(form, R.id.textView_positionIndustry_input));
        assertEquals("椒江区", text(form, R.id.textView_positionAddress_input));
        assertEquals("本科", text(form, R.id.textView_positionEdu_input));
        assertEquals("1年以上", text(form, R.id.textView_positionExp_input));
        // An existing job shows 修改 instead of a plain save.
        assertEquals("修改", text(form, R.id.textView_titleRight));
        edit(form, R.id.relativeLayout_positionMaxWage, "9000");
        // The first popup entry saves the form. The new max_salary then shows in the list's salary
        // text.
        menu(form, R.id.layout_choose1);
        assertEquals("9000", job.get("max_salary"));
        backToList(main, list, "5000-9000元/月 | 3人", R.id.textView_position_data);

        // For a published job the second entry blocks it, setting status "2".
        menu(openJob(main, list), R.id.layout_choose2);
        assertEquals("2", job.get("job_status"));
        backToList(main, list, "已屏蔽", R.id.textView_position_status);

        form = openJob(main, list);
        // For a blocked job the second entry reads 激活. A second tap on the title button closes the
        // popup.
        click(form, R.id.textView_titleRight);
        PopupWindow popup = JobScreens.popup();
        assertEquals("激活", ((android.widget.TextView) popup.getContentView().findViewById(R.id.textView2)).getText().toString());
        click(form, R.id.textView_titleRight);
        assertFalse(popup.isShowing());
        // Activating sets the status back to "1", shown as 已发布.
        menu(form, R.id.layout_choose2);
        assertEquals("1", job.get("job_status"));
        backToList(main, list, "已发布", R.id.textView_position_status);

        form = openJob(main, list);
        // The second right title button refreshes the job, and the record's stamp must grow.
        Object stamp = job.get("stamp");
        click(form, R.id.textView_titleRight2);
        idleUntil("refreshed", form::isFinishing);
        assertTrue((long) job.get("stamp") > (long) stamp);
        resume(main);

        // The fourth entry closes the job (status "4"). Closed jobs are left out, so the list
        // empties.
        menu(openJob(main, list), R.id.layout_choose4);
        assertEquals("4", job.get("job_status"));
        resume(main);
        idleUntil("the empty view", () -> tab.findViewById(R.id.frameLayout_position_noposition).getVisibility() == View.VISIBLE);
    }

    /** The rows JobCreateActivity requires, in their order; the server's refusal (code 0); a failing network. */
    @Test
    public void formChecksRowsInOrderAndShowsRefusalsAndFailures() {
        Map<String, Object> account = signedInCompany();
        ActivityController<JobCreateActivity> ctl = controller(JobCreateActivity.class, null);
        Activity form = ctl.get();
        // Triples: the toast a save shows while that row is missing, then the row id or
        // preferences key that fills it, then the value. The minimum of 9000 above a maximum of
        // 6000 is deliberate, so the range check fires once every row is filled.
        Object[] steps = {"请填写职位名称", R.id.relativeLayout_positionName, "司机", "请选择职位类别", "nameJson2", "销售代表",
                "请选择工作地点", "nameJson", "椒江区", "请填写招聘人数", R.id.relativeLayout_positionNop, "2",
                "请填写最低月薪", R.id.relativeLayout_positionMinWage, "9000", "请填写最高月薪", R.id.relativeLayout_positionMaxWage, "6000",
                "请填写职位描述", R.id.relativeLayout_positionDescribe, "驾驶", "请填写联系人", R.id.relativeLayout_positionContacts, "李",
                "手机、座机至少填写一个联系方式", R.id.relativeLayout_positionPhone, "0576-1234567"};
        for (int i = 0; i < steps.length; i += 3) {
            click(form, R.id.textView_titleRight);
            awaitToast((String) steps[i]);
            if (steps[i + 1] instanceof String) {
                String key = (String) steps[i + 1];
                // A tree choice is stored as its name under the key and its code under the
                // matching "cid" key: 101 for the sort, 331002 for the address. The resume lets
                // the form read both.
                prefs().edit().putString(key, (String) steps[i + 2]).putString(key.replace("name", "cid"), "nameJson2".equals(key) ? "101" : "331002").commit();
                resume(ctl);
            } else {
                answer(form, (Integer) steps[i + 1], (String) steps[i + 2]);
            }
        }
        // All rows are now filled, so the 9000 above 6000 wage range is refused and the form stays
        // open.
        click(form, R.id.textView_titleRight);
        awaitToast("最低月薪不能高于最高月薪");
        assertFalse(form.isFinishing());
        answer(form, R.id.relativeLayout_positionMaxWage, "10000");
        // A broken create shows 操作失败 and leaves no record. The finally block restores the endpoint
        // even if the toast never comes.
        server().setBroken("company_job/create", true);
        try {
            click(form, R.id.textView_titleRight);
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_job/create", false);
        }
        assertNull(server().find("company_jobs", "com_id", account.get("com_id")));
        click(form, R.id.textView_titleRight);
        idleUntil("the form closed", form::isFinishing);
        assertEquals("司机", server().find("company_jobs", "com_id", account.get("com_id")).get("job_title"));

        // An unknown job_id makes the form toast 职位不存在 after it loads.
        launch(JobCreateActivity.class, extras("job_id", "999999", "job_status", "1"));
        awaitToast("职位不存在");
    }

    /** The list's failing network, its empty view and the retry from the empty image. */
    @Test
    public void positionListFailureEmptyViewAndRetry() {
        Map<String, Object> account = signedInCompany();
        View tab;
        // With the list endpoint broken, the loading overlay still hides and a 操作失败 toast appears.
        server().setBroken("company_job", true);
        try {
            tab = positions(positionsTab());
            View overlay = tab.findViewById(R.id.frameLayout_anim);
            idleUntil("the list answered", () -> overlay.getVisibility() == View.GONE);
            assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server().setBroken("company_job", false);
        }
        View empty = tab.findViewById(R.id.frameLayout_position_noposition);
        // After the endpoint is restored, a pull down finds no jobs and shows the empty view.
        pull((XRefreshView) tab.findViewById(R.id.xrefreshview), true);
        idleUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // A job added afterwards appears only once the empty image is tapped to retry. Its status
        // "0" shows as 未审核 and the empty view hides.
        fullJob((String) account.get("com_id"), "仓管员", "0");
        tap(tab, R.id.imageView_position_noposition);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView_position);
        waitRows(list, 1);
        assertEquals("未审核", rowText(list, 0, R.id.textView_position_status));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** Pulls on the list after a failure, a refusal and a now empty answer stop spinning; leaving mid-request is harmless. */
    @Test
    public void positionListPullsStopAndLeavingIsSafe() throws Exception {
        String com = (String) signedInCompany().get("com_id");
        // With the network broken, a pull up toasts 没有更多数据 and a pull down must stop spinning.
        server().setBroken("company_job", true);
        try {
            View tab = positions(positionsTab());
            View box = tab.findViewById(R.id.xrefreshview);
            idleUntil("the list answered", () -> tab.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            TestSupport.pull(box, false);
            awaitToast("没有更多数据");
            TestSupport.pull(box, true);
            idleUntil("the failed refresh stopped", () -> !spinning(box));
        } finally {
            server().setBroken("company_job", false);
        }
        // A refusal carrying a message must stop the refresh spinner too.
        server().setRefused("company_job", "暂无权限");
        try {
            View tab = positions(positionsTab());
            idleUntil("the overlay hidden", () -> tab.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
            TestSupport.pull(tab.findViewById(R.id.xrefreshview), true);
            idleUntil("the refused refresh stopped", () -> !spinning(tab.findViewById(R.id.xrefreshview)));
        } finally {
            server().setRefused("company_job", null);
        }
        Map<String, Object> job = fullJob(com, "保安", "1");
        // Left right after the tab sent its first request, before it is answered.
        ActivityController<MainActivity> left = mainScreen(server().find("accounts", "uid", prefs().getString("uid", "")));
        left.get().findViewById(R.id.radioButton_main_position).performClick();
        left.get().getSupportFragmentManager().executePendingTransactions();
        left.pause().stop().destroy();
        View tab = positions(positionsTab());
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView_position);
        waitRows(list, 1);
        // The job is closed on the server, so the next refresh leaves zero rows.
        job.put("job_status", "4");
        TestSupport.pull(tab.findViewById(R.id.xrefreshview), true);
        idleUntil("the refresh stopped", () -> !spinning(tab.findViewById(R.id.xrefreshview)));
        assertEquals(0, JobScreens.rows(list));
    }

    /**
     * Opens the first row's job in the form and waits for it to load.
     */
    private static Activity openJob(ActivityController<MainActivity> main, RecyclerView list) {
        row(list, 0).performClick();
        return loaded(nextStarted(main.get()));
    }

    /**
     * Resuming makes the list reload. The wait ends only when exactly one row shows the expected
     * text.
     */
    private static void backToList(ActivityController<MainActivity> main, RecyclerView list, String expected, int id) {
        resume(main);
        idleUntil(expected, () -> JobScreens.rows(list) == 1 && expected.equals(rowText(list, 0, id)));
    }
}
