/*
 * Tests the company departments list and its create/edit form against the stub server. The list
 * loads pages from company_department and loads again on resume, which the tests trigger with
 * c.pause().resume() after a form closes. Each row's second line shows the contact and the
 * landline, or the mobile when the landline is empty. The form checks its rows in a fixed order
 * before saving, loads a stored department when given its id, and deletes after a confirm dialog.
 * Other tests break, refuse or empty the listing endpoint to check that pulls stop spinning and
 * the overlay clears.
 */
package com.galvazo.ywkjee.company2;

import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.clickInDialog;
import static com.galvazo.ywkjee.TestSupport.controller;
import static com.galvazo.ywkjee.TestSupport.dialogShows;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.pull;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.spinning;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.company2.PageSupport.fill;
import static com.galvazo.ywkjee.company2.PageSupport.refreshListener;
import static com.galvazo.ywkjee.company2.PageSupport.settle;
import static com.galvazo.ywkjee.company2.PageSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.DepartmentActivity;
import com.galvazo.ywkjee.activity.DepartmentCreateActivity;
import com.galvazo.ywkjee.adapter.MyRecyclerViewDepartmentAdapter;
import com.galvazo.ywkjee.stub.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the company's departments, listed, created, edited and deleted (Manage → 企业资料 → 公司部门). */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    /**
     * Walks one department through create, edit and delete, checking both the server record and
     * the list after each resume.
     */
    @Test
    public void createEditAndDeleteShowInTheList() {
        String comId = (String) signedInCompany().get("com_id");
        ActivityController<DepartmentActivity> c = controller(DepartmentActivity.class, manage());
        DepartmentActivity list = c.get();
        assertEquals("公司部门", text(list, R.id.textView_Title));
        idleUntil("no-data view", () -> shown(list, R.id.frameLayout_department_nodepartment));

        click(list, R.id.textView_titleRight);
        // The form is launched with the exact intent the list started, so it receives the list's
        // extras.
        DepartmentCreateActivity form = launch(DepartmentCreateActivity.class, nextStarted(list));
        fill(form, R.id.relativeLayout_departmentName, "研发部");
        fill(form, R.id.relativeLayout_departmentContacts, "王经理");
        fill(form, R.id.relativeLayout_departmentPhone, "13800001111");
        fill(form, R.id.relativeLayout_departmentEmail, "rd@example.com");
        click(form, R.id.textView_titleRight);
        idleUntil("the form closes", form::isFinishing);
        Map<String, Object> d = server().find("departments", "com_id", comId);
        assertEquals("研发部", d.get("name"));
        assertEquals("13800001111", d.get("mobile"));
        // The landline was left empty, so phone is stored as an empty string.
        assertEquals("", d.get("phone"));
        assertEquals("rd@example.com", d.get("email"));

        c.pause().resume();
        // With the landline empty, the row's second line shows the mobile.
        idleUntil("the new row", () -> "王经理 | 13800001111".equals(status(list, 0)));
        assertFalse(shown(list, R.id.frameLayout_department_nodepartment));
        row(list, 0).findViewById(R.id.relativeLayout_position).performClick();
        // Tapping a row toasts 进入修改 and opens the form with the department's id.
        assertEquals("进入修改", ShadowToast.getTextOfLatestToast());
        Intent open = nextStarted(list);
        assertEquals(id(d), open.getStringExtra("id"));
        DepartmentCreateActivity edit = launch(DepartmentCreateActivity.class, open);
        idleUntil("the stored values", () -> "研发部".equals(text(edit, R.id.textView_departmentName_input)));
        assertEquals("13800001111", text(edit, R.id.textView_departmentPhone_input));
        fill(edit, R.id.relativeLayout_departmentLandline, "0576-8888888");
        click(edit, R.id.textView_titleRight);
        idleUntil("the form closes", edit::isFinishing);
        // The edit changed the landline and left the mobile as it was.
        assertEquals("0576-8888888", d.get("phone"));
        assertEquals("13800001111", d.get("mobile"));
        c.pause().resume();
        // Once a landline exists, the row shows it instead of the mobile.
        idleUntil("the changed row", () -> "王经理 | 0576-8888888".equals(status(list, 0)));

        // The same intent opens the form again for the delete, which waits for the stored values
        // so that the record is loaded first.
        DepartmentCreateActivity del = launch(DepartmentCreateActivity.class, open);
        idleUntil("the stored values", () -> "研发部".equals(text(del, R.id.textView_departmentName_input)));
        click(del, R.id.relativeLayout_department_delete);
        assertTrue(dialogShows("请确认是否删除该部门"));
        clickInDialog("确定");
        idleUntil("the form closes", del::isFinishing);
        assertNull(server().find("departments", "id", d.get("id")));
        c.pause().resume();
        idleUntil("no-data view", () -> shown(list, R.id.frameLayout_department_nodepartment));
    }

    /**
     * Twelve departments make a first page of ten rows and a second page of two. A refresh drops
     * back to the first page alone.
     */
    @Test
    public void listPagesThroughNextPageUrl() throws Exception {
        String comId = (String) signedInCompany().get("com_id");
        for (int i = 1; i <= 12; i++) {
            // Only the first department gets a landline, so rows 0 and 1 show the landline and the
            // mobile, which also shows that the rows keep insertion order.
            server().addRecord("departments", department(comId, "部门" + i, i == 1 ? "0576-1234567" : ""));
        }
        DepartmentActivity list = launch(DepartmentActivity.class, manage());
        idleUntil("the first page", () -> rows(list) == 10);
        settle();
        assertEquals("联系人 | 0576-1234567", status(list, 0));
        assertEquals("联系人 | 13900000000", status(list, 1));
        // Loading more appends the remaining two rows.
        refreshListener(list).onLoadMore(false);
        idleUntil("the second page", () -> rows(list) == 12);
        // A refresh replaces the rows rather than appending them.
        refreshListener(list).onRefresh(true);
        idleUntil("the first page again", () -> rows(list) == 10);
    }

    /**
     * Checks the form's rules in the order it applies them: the name, then the contact, then at
     * least one phone number. It then covers a failing create, leaving with unsaved input, saving
     * over a deleted record and a failing list load.
     */
    @Test
    public void formChecksRefusalsAndFailures() {
        StubServer s = server();
        String comId = (String) signedInCompany().get("com_id");
        DepartmentCreateActivity form = launch(DepartmentCreateActivity.class, null);
        assertFalse(shown(form, R.id.relativeLayout_department_delete));
        click(form, R.id.textView_titleRight);
        assertEquals("请输入部门名称", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.relativeLayout_departmentName, "市场部");
        click(form, R.id.textView_titleRight);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.relativeLayout_departmentContacts, "李四");
        click(form, R.id.textView_titleRight);
        assertEquals("手机、座机至少填写一个联系方式", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.relativeLayout_departmentLandline, "0576-1234567");
        s.setBroken("company_department/create", true);
        try {
            click(form, R.id.textView_titleRight);
            // A failed create toasts 加载失败, neither closes the form nor stores a row.
            awaitToast("加载失败");
        } finally {
            s.setBroken("company_department/create", false);
        }
        assertFalse(form.isFinishing());
        assertTrue(s.findAll("departments", "com_id", comId).isEmpty());

        // Both the back key and the title bar's back row ask before leaving; 取消 keeps the form
        // open and 确定 finishes it.
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialogShows("信息未保存,请确认是否退出"));
        clickInDialog("取消");
        assertFalse(form.isFinishing());
        click(form, R.id.base_backLayout);
        clickInDialog("确定");
        assertTrue(form.isFinishing());

        Map<String, Object> d = s.addRecord("departments", department(comId, "财务部", ""));
        Intent open = extras("id", id(d), "from", "from_manage");
        DepartmentCreateActivity edit = launch(DepartmentCreateActivity.class, open);
        idleUntil("the stored values", () -> "财务部".equals(text(edit, R.id.textView_departmentName_input)));
        // The record is removed after the form has loaded it, so the save targets a missing id and
        // gets 部门不存在.
        s.table("departments").remove(d);
        click(edit, R.id.textView_titleRight);
        awaitToast("部门不存在");
        assertFalse(edit.isFinishing());

        s.setBroken("company_department", true);
        try {
            // With the listing broken, opening the list toasts 操作失败.
            launch(DepartmentActivity.class, manage());
            awaitToast("操作失败");
        } finally {
            s.setBroken("company_department", false);
        }
    }

    /**
     * Every pull must stop spinning whether the listing fails, is refused or comes back empty.
     */
    @Test
    public void pullsStopOnFailuresRefusalsAndEmptyPages() throws Exception {
        StubServer s = server();
        String comId = (String) signedInCompany().get("com_id");
        for (int i = 1; i <= 12; i++) {
            s.addRecord("departments", department(comId, "部门" + i, ""));
        }
        ActivityController<DepartmentActivity> c = controller(DepartmentActivity.class, manage());
        DepartmentActivity list = c.get();
        View pulled = list.findViewById(R.id.xrefreshview);
        idleUntil("the first page", () -> rows(list) == 10);
        settle();
        // A second list is launched while the listing is broken, so its first load fails, and a
        // false pull on it then reports 没有更多数据.
        s.setBroken("company_department", true);
        try {
            DepartmentActivity failed = launch(DepartmentActivity.class, manage());
            settle();
            pull(failed.findViewById(R.id.xrefreshview), false);
            assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
            // The first list, already showing ten rows, must stop spinning after both kinds of
            // pull fail.
            pull(pulled, true);
            settle();
            assertFalse(spinning(pulled));
            pull(pulled, false);
            settle();
            assertFalse(spinning(pulled));
        } finally {
            s.setBroken("company_department", false);
        }
        // A refusal carries a message, and the resumed load and a pull must still end with the
        // spinner and the overlay gone.
        s.setRefused("company_department", "请求被拒绝");
        try {
            c.pause().resume();
            pull(pulled, true);
            settle();
            assertFalse(spinning(pulled));
            assertFalse(shown(list, R.id.frameLayout_anim));
        } finally {
            s.setRefused("company_department", null);
        }
        // With every department removed, a refresh empties the list and shows the no-data view
        // again.
        s.table("departments").removeAll(s.findAll("departments", "com_id", comId));
        pull(pulled, true);
        settle();
        assertFalse(spinning(pulled));
        assertEquals(0, rows(list));
        assertTrue(shown(list, R.id.frameLayout_department_nodepartment));
    }

    /**
     * Extras for opening the list with its title and the from_manage origin.
     */
    private static Intent manage() {
        return extras("title", "公司部门", "from", "from_manage");
    }

    /**
     * Every test department has contacts 联系人 and mobile 13900000000, so its row shows 13900000000
     * unless a landline is given.
     */
    private static Map<String, Object> department(String comId, String name, String phone) {
        return fields("com_id", comId, "name", name, "contacts", "联系人", "mobile", "13900000000", "phone", phone,
                "fax", "", "email", "");
    }

    /**
     * Counts the loaded departments through the adapter, whatever rows are laid out.
     */
    private static int rows(DepartmentActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView_department);
        return ((MyRecyclerViewDepartmentAdapter) rv.getAdapter()).getAdapterItemCount();
    }

    /**
     * Returns laid-out child i, or null when fewer rows are on screen.
     */
    private static View row(DepartmentActivity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView_department)).getChildAt(i);
    }

    /** The second line of a shown row ("contacts | landline or mobile"), or null. */
    private static String status(DepartmentActivity list, int i) {
        View row = row(list, i);
        TextView t = row == null ? null : (TextView) row.findViewById(R.id.textView_position_status);
        return t == null ? null : t.getText().toString();
    }
}
