/*
 * Drives the company set-up screens under Robolectric against the stub server. The basics screen
 * gathers rows from child screens and wheel pickers and hands them on as intent extras. The
 * contact screen sends those extras with its own rows to company_basic/create, and the welfare
 * screen saves the chosen tags before opening the main screen. Most tests start from
 * noCompanyAccount(), which writes a company-less sign-in into the preferences, and answer() fakes
 * each child screen's result on the activity. Each broken endpoint is switched back in a finally
 * block, so it works again for whatever runs next.
 */
package com.galvazo.ywkjee.company;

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
import static com.galvazo.ywkjee.TestSupport.pickWheels;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.TestSupport.type;
import static com.galvazo.ywkjee.company.CompanySupport.answer;
import static com.galvazo.ywkjee.company.CompanySupport.chooseArea;
import static com.galvazo.ywkjee.company.CompanySupport.company;
import static com.galvazo.ywkjee.company.CompanySupport.noCompanyAccount;
import static com.galvazo.ywkjee.company.CompanySupport.step1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.lujun.androidtagview.TagContainerLayout;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.BaiduMapActivity;
import com.galvazo.ywkjee.activity.BasicInformationActivity;
import com.galvazo.ywkjee.activity.ContactWayActivity;
import com.galvazo.ywkjee.activity.EditActivity;
import com.galvazo.ywkjee.activity.EditSActivity;
import com.galvazo.ywkjee.activity.ListviewActivity;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.WelfareActivity;
import com.galvazo.ywkjee.stub.StubServer;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Set-up after signing in without a company: basics, contact (company_basic/create), welfare. */
@RunWith(RobolectricTestRunner.class)
public class CompanySetupTest {

    /**
     * Fills every basics row and checks that the next step gets the stored codes rather than the
     * shown texts: the nature wheel at index 3 shows 私营企业 while step1() expects PARAM_NATURE 4,
     * and 50-200人 travels as 200.
     */
    @Test
    public void basicsStepOpensContactWithItsRows() {
        noCompanyAccount();
        BasicInformationActivity a = launch(BasicInformationActivity.class, null);
        answer(a, R.id.relativeLayout_com_name, EditSActivity.class, "content", "星河网络科技有限公司");
        Intent industry = answer(a, R.id.relativeLayout_com_industry, ListviewActivity.class, "content", "互联网/电子商务", "id", "1");
        // The industry row must open its list with industry.json as the json extra.
        assertEquals("industry.json", industry.getStringExtra("json"));
        click(a, R.id.relativeLayout_com_nature);
        pickWheels(3);
        click(a, R.id.relativeLayout_com_year);
        // The year row takes two wheel picks, 2015 and 3; the row shows them as 2015年03月 and
        // step1() carries them as 2015-03.
        pickWheels(2015, 3);
        click(a, R.id.relativeLayout_com_staff);
        pickWheels(1);
        answer(a, R.id.relativeLayout_com_abstract, EditActivity.class, "content", "专注招聘服务");
        assertEquals("私营企业 2015年03月 50-200人", text(a, R.id.textView_com_nature) + " "
                + text(a, R.id.textView_com_year) + " " + text(a, R.id.textView_com_staff));

        click(a, R.id.textView_titleRight);
        Intent next = nextStarted(a);
        assertOpens(ContactWayActivity.class, next);
        Intent expected = step1();
        // Only the keys step1() defines are compared, so the next intent may carry more extras,
        // while a key it lacks reads as null and fails the match.
        for (String key : expected.getExtras().keySet()) {
            assertEquals(key, expected.getStringExtra(key), next.getStringExtra(key));
        }
        // The basics screen must finish once it has started the contact screen.
        assertTrue(a.isFinishing());
    }

    /**
     * Starts the contact screen with step 1's extras and fills its rows. Saving must create the
     * company record on the server, store its id in the preferences and open welfare in register
     * mode.
     */
    @Test
    public void contactStepCreatesTheCompanyAndOpensWelfare() {
        Map<String, Object> account = noCompanyAccount();
        ActivityController<ContactWayActivity> c = controller(ContactWayActivity.class, step1());
        ContactWayActivity a = c.get();
        answer(a, R.id.relativeLayout_contact, EditSActivity.class, "content", "王经理");
        answer(a, R.id.relativeLayout_phone, EditSActivity.class, "content", "13800001111");
        // The area pick comes back through the preferences when the screen resumes, not as an
        // activity result, which is why chooseArea takes the controller.
        chooseArea(c);
        answer(a, R.id.relativeLayout_address, EditActivity.class, "content", "开发大道1号");
        answer(a, R.id.relativeLayout_coordinate_address, BaiduMapActivity.class,
                "content", "台州市椒江区开发大道1号", "longitude", "121.44", "latitude", "28.67");
        // The area row shows the name chooseArea stored, while the company later gets the matching
        // code 331002 as its region.
        assertEquals("椒江区", text(a, R.id.textView_area));

        click(a, R.id.textView_titleRight);
        Intent next = nextStarted(a);
        assertOpens(WelfareActivity.class, next);
        assertEquals("1", next.getStringExtra("FROM_REGISTER"));
        assertEquals("公司福利", next.getStringExtra("title"));
        // noCompanyAccount() left com_id empty, so this only passes once the create call has set
        // it and the screen has saved the same id in the preferences.
        assertEquals(account.get("com_id"), prefs().getString("com_id", ""));
        Map<String, Object> company = company(account);
        assertEquals(account.get("uid"), company.get("uid"));
        // One record holds both steps: the name and nature come from step1(), the contact and
        // mobile from this screen, the region from the area pick and the longitude from the map
        // screen's answer.
        assertEquals("星河网络科技有限公司 4 王经理 13800001111 331002 121.44", company.get("company_name") + " "
                + company.get("comkind") + " " + company.get("contacts") + " " + company.get("mobile") + " "
                + company.get("region") + " " + company.get("longitude"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void welfareStepSavesTagsAndOpensMain() {
        // A registered account (it has a chat password) without a company signs in; the contact step made its company.
        Map<String, Object> account = server().addAccount(newMobile(), "secret1");
        // An empty com_id makes the sign-in open the basics screen, as the assertion after the
        // login click checks.
        account.put("com_id", "");
        account.put("chat_pwd", StubServer.newToken());
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.editText_login_username, (String) account.get("username"));
        type(login, R.id.editText_login_password, "secret1");
        click(login, R.id.button_login_toLogin);
        assertOpens(BasicInformationActivity.class, nextStarted(login));
        // The company is added only after sign-in, and its id is written to the preferences by
        // hand, so the welfare save has this record to update.
        account.put("com_id", id(server().addRecord("companies", Collections.singletonMap("uid", account.get("uid")))));
        prefs().edit().putString("com_id", (String) account.get("com_id")).commit();

        WelfareActivity a = launch(WelfareActivity.class, extras("title", "公司福利", "FROM_REGISTER", "1"));
        ((TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_allWelfare)).getChildAt(0).performClick();
        type(a, R.id.editText_welfareAdd, "弹性工作");
        click(a, R.id.button_welfareAdd);
        click(a, R.id.textView_titleRight);
        Intent next = nextStarted(a);
        assertOpens(MainActivity.class, next);
        // CLEAR_TOP must be set on the main-screen intent so that the set-up screens beneath it
        // are cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("双休,弹性工作", company(account).get("temptation"));
        assertTrue(a.isFinishing());
        // MainActivity signs in to the chat and builds its tabs, rather than signing out.
        MainActivity main = launch(MainActivity.class, next);
        // No started activity means MainActivity did not send the user back to sign in.
        assertNull(shadowOf(main).getNextStartedActivity());
        idleUntil("the tabs", () -> main.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
    }

    /**
     * Tries to move on with each required row still empty and checks that the toasts come in the
     * order the screens check their rows. Neither a refused basics step nor a contact step whose
     * create fails or finds an existing company moves on.
     */
    @Test
    public void setUpStepsCheckTheirRowsAndTheServersAnswer() {
        Map<String, Object> account = noCompanyAccount();
        BasicInformationActivity b = launch(BasicInformationActivity.class, null);
        click(b, R.id.textView_titleRight);
        awaitToast("请输入公司名称");
        answer(b, R.id.relativeLayout_com_name, EditSActivity.class, "content", "星河网络科技有限公司");
        click(b, R.id.textView_titleRight);
        awaitToast("请输入所属行业");
        // Validation failures start no activity.
        assertNull(shadowOf(b).getNextStartedActivity());

        ActivityController<ContactWayActivity> c = controller(ContactWayActivity.class, step1());
        ContactWayActivity a = c.get();
        click(a, R.id.textView_titleRight);
        awaitToast("请输入联系人");
        answer(a, R.id.relativeLayout_contact, EditSActivity.class, "content", "王经理");
        click(a, R.id.textView_titleRight);
        // A landline alone meets the contact rule, so the mobile can stay empty.
        awaitToast("手机、座机至少填写一个联系方式");
        answer(a, R.id.relativeLayout_landline_number, EditSActivity.class, "content", "0576-88888888");
        click(a, R.id.textView_titleRight);
        awaitToast("请输入地区");
        chooseArea(c);
        click(a, R.id.textView_titleRight);
        awaitToast("请输入详细地址");
        answer(a, R.id.relativeLayout_address, EditActivity.class, "content", "开发大道1号");

        StubServer s = server();
        s.setBroken("company_basic/create", true);
        try {
            click(a, R.id.textView_titleRight);
            // With the endpoint broken, the contact step shows 操作失败 and stays open.
            awaitToast("操作失败");
        } finally {
            s.setBroken("company_basic/create", false);
        }
        // the account got its company meanwhile (as on another device)
        Map<String, Object> made = s.addRecord("companies", Collections.singletonMap("uid", account.get("uid")));
        account.put("com_id", id(made));
        // Once the uid already has a company record, create answers with 企业资料已创建, and the screen
        // neither opens welfare nor finishes.
        click(a, R.id.textView_titleRight);
        awaitToast("企业资料已创建");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /**
     * Checks the welfare tag rules: adding with an empty field, adding the same offered tag twice,
     * removing a chosen tag by tapping it, saving with no tags, and a failing save that leaves
     * temptation unset.
     */
    @Test
    public void welfareStepNeedsATag() {
        Map<String, Object> account = signedInCompany();
        WelfareActivity a = launch(WelfareActivity.class, extras("title", "公司福利", "FROM_REGISTER", "1"));
        TagContainerLayout all = (TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_allWelfare);
        TagContainerLayout mine = (TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_myWelfare);
        click(a, R.id.button_welfareAdd);
        awaitToast("请先输入福利再进行添加");
        // A second tap on the same offered tag is refused with 请勿重复添加 rather than adding a
        // duplicate.
        all.getChildAt(1).performClick();
        all.getChildAt(1).performClick();
        awaitToast("请勿重复添加");
        // Tapping a chosen tag removes it, which leaves none, so the save that follows is refused.
        mine.getChildAt(0).performClick();
        assertTrue(mine.getTags().isEmpty());
        click(a, R.id.textView_titleRight);
        awaitToast("请先添加公司福利");

        all.getChildAt(2).performClick();
        server().setBroken("company_basic/temptation/update", true);
        try {
            click(a, R.id.textView_titleRight);
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_basic/temptation/update", false);
        }
        assertFalse(a.isFinishing());
        // The failed update leaves the record's temptation unset.
        assertNull(company(account).get("temptation"));
    }
}
