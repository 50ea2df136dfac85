/*
 * Tests the company data hub and its editors against the server from server(). Most editor tests
 * load a screen, change fields through answer with a result from the EditS editor or through wheel
 * pickers, save with the title-bar button and wait for the screen to finish. They then launch the
 * screen again to show that the change was stored. Failure cases break one server path at a time
 * inside try/finally, or point com_id at a company that is not the user's, and wait for the toast.
 * Logo and certification tests pick a picture through photo and check what the server stored.
 */
package com.galvazo.ywkjee.company;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.clickInDialog;
import static com.galvazo.ywkjee.TestSupport.dialogShows;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.id;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.pickWheels;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.company.CompanySupport.answer;
import static com.galvazo.ywkjee.company.CompanySupport.company;
import static com.galvazo.ywkjee.company.CompanySupport.loaded;
import static com.galvazo.ywkjee.company.CompanySupport.photo;
import static com.galvazo.ywkjee.company.CompanySupport.profiledCompany;
import static com.galvazo.ywkjee.company.CompanySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import co.lujun.androidtagview.TagContainerLayout;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.AlbumActivity;
import com.galvazo.ywkjee.activity.AuthenticationActivity;
import com.galvazo.ywkjee.activity.BasicInformationActivity;
import com.galvazo.ywkjee.activity.ContactWayActivity;
import com.galvazo.ywkjee.activity.DepartmentActivity;
import com.galvazo.ywkjee.activity.EditSActivity;
import com.galvazo.ywkjee.activity.EnterpriseDataActivity;
import com.galvazo.ywkjee.activity.SearcherActivity;
import com.galvazo.ywkjee.activity.WelfareActivity;
import com.galvazo.ywkjee.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company data hub (企业资料) and its editors: basics, contact, welfare, logo, certification. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    /**
     * Intent with from=from_manage, the same value the hub passes to its first five editors.
     */
    private static final Intent MANAGE = extras("from", "from_manage");

    @Test
    public void hubShowsCertificationAndOpensItsScreens() {
        signedInCompany();
        // An empty url_logo with cert_status "1" shows as certified; the launch with "0" below
        // must not.
        EnterpriseDataActivity a = launch(EnterpriseDataActivity.class, extras("url_logo", "", "cert_status", "1"));
        assertEquals("已认证", text(a, R.id.textView_cert_status));
        int[] rows = {R.id.relativeLayout_basic_information, R.id.relativeLayout_contact_way, R.id.relativeLayout_corporate_welfare,
                R.id.relativeLayout_company_departments, R.id.relativeLayout_searcher, R.id.relativeLayout_enterprise_photo,
                R.id.relativeLayout_enterprise_authentication};
        Class<?>[] screens = {BasicInformationActivity.class, ContactWayActivity.class, WelfareActivity.class,
                DepartmentActivity.class, SearcherActivity.class, AlbumActivity.class, AuthenticationActivity.class};
        // Only welfare, departments and searcher get a title extra; null entries expect no title
        // at all.
        String[] titles = {null, null, "公司福利", "公司部门", "搜索器", null, null};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            Intent next = nextStarted(a);
            assertOpens(screens[i], next);
            // The first five editors get from=from_manage; album and certification get no from
            // extra.
            assertEquals(i < 5 ? "from_manage" : null, next.getStringExtra("from"));
            assertEquals(titles[i], next.getStringExtra("title"));
        }
        EnterpriseDataActivity uncertified = launch(EnterpriseDataActivity.class, extras("url_logo", "", "cert_status", "0"));
        assertNotEquals("已认证", text(uncertified, R.id.textView_cert_status));
    }

    @Test
    public void editedBasicsComeBackOnTheNextLoad() {
        profiledCompany();
        BasicInformationActivity a = launch(BasicInformationActivity.class, MANAGE);
        loaded(a);
        assertEquals("保存 测试科技有限公司 互联网/电子商务 私营企业 2015年03月 50-200人 专注招聘服务", texts(a, R.id.textView_titleRight,
                R.id.textView_com_name, R.id.textView_com_industry, R.id.textView_com_nature, R.id.textView_com_year,
                R.id.textView_com_staff, R.id.textView_com_abstract));
        // The name is set through the EditS editor, and the staff size is taken from wheel
        // position 4, which reads 1000人以上 after the reload.
        answer(a, R.id.relativeLayout_com_name, EditSActivity.class, "content", "星河网络科技有限公司");
        click(a, R.id.relativeLayout_com_staff);
        pickWheels(4);
        click(a, R.id.textView_titleRight);
        // Saving completes later; the screen finishing is the signal polled for.
        idleUntil("saved", a::isFinishing);
        // The new name is also written to the com_name preference, which the Manage tab shows.
        assertEquals("星河网络科技有限公司", prefs().getString("com_name", ""));

        BasicInformationActivity again = launch(BasicInformationActivity.class, MANAGE);
        loaded(again);
        // The reload shows the new name and staff size, while the untouched nature keeps its
        // value.
        assertEquals("星河网络科技有限公司 私营企业 1000人以上", texts(again, R.id.textView_com_name, R.id.textView_com_nature,
                R.id.textView_com_staff));
    }

    @Test
    public void editedContactComesBackOnTheNextLoad() {
        profiledCompany();
        ContactWayActivity a = launch(ContactWayActivity.class, new Intent(MANAGE));
        loaded(a);
        assertEquals("王经理 13800001111 椒江区 开发大道1号", texts(a, R.id.textView_contact, R.id.textView_phone,
                R.id.textView_area, R.id.textView_address));
        answer(a, R.id.relativeLayout_contact, EditSActivity.class, "content", "李经理");
        answer(a, R.id.relativeLayout_landline_number, EditSActivity.class, "content", "0576-88888888");
        click(a, R.id.textView_titleRight);
        idleUntil("saved", a::isFinishing);

        ContactWayActivity again = launch(ContactWayActivity.class, new Intent(MANAGE));
        loaded(again);
        // The edited contact and the new landline come back, and the untouched mobile and area
        // keep their values.
        assertEquals("李经理 13800001111 0576-88888888 椒江区", texts(again, R.id.textView_contact, R.id.textView_phone,
                R.id.textView_landline_number, R.id.textView_area));
    }

    @Test
    public void editedWelfareComesBackOnTheNextLoad() {
        profiledCompany();
        WelfareActivity a = launch(WelfareActivity.class, extras("title", "公司福利", "from", "from_manage"));
        loaded(a);
        assertEquals(Arrays.asList("双休", "包吃"), ((TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_myWelfare)).getTags());
        ((TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_allWelfare)).getChildAt(3).performClick();
        click(a, R.id.textView_titleRight);
        idleUntil("saved", a::isFinishing);

        WelfareActivity again = launch(WelfareActivity.class, extras("title", "公司福利", "from", "from_manage"));
        loaded(again);
        assertEquals(Arrays.asList("双休", "包吃", "五险"),
                ((TagContainerLayout) again.findViewById(R.id.tagcontainerLayout_myWelfare)).getTags());
    }

    @Test
    public void editorsShowTheServersRefusalAndNetworkFailures() {
        Map<String, Object> account = signedInCompany();
        BasicInformationActivity a = launch(BasicInformationActivity.class, MANAGE);
        loaded(a);
        // An empty name is refused before anything is sent: the screen stays open and the stored
        // company name is unchanged.
        answer(a, R.id.relativeLayout_com_name, EditSActivity.class, "content", "");
        click(a, R.id.textView_titleRight);
        awaitToast("请输入公司名称");
        assertFalse(a.isFinishing());
        assertEquals("测试科技有限公司", company(account).get("company_name"));

        StubServer s = server();
        // Breaking this path already makes the contact screen's load fail, with no save attempted,
        // so the load goes through it as well.
        s.setBroken("company_basic/conn/edit", true);
        try {
            loaded(launch(ContactWayActivity.class, new Intent(MANAGE)));
            awaitToast("操作失败");
        } finally {
            s.setBroken("company_basic/conn/edit", false);
        }

        // The record exists but belongs to another uid, yet the welfare screen shows the same
        // toast as for a missing company.
        Map<String, Object> other = s.addRecord("companies", Collections.singletonMap("uid", "someone else"));
        prefs().edit().putString("com_id", id(other)).commit();
        launch(WelfareActivity.class, extras("title", "公司福利", "from", "from_manage"));
        awaitToast("企业不存在");
    }

    @Test
    public void logoFromTheGalleryIsCroppedCompressedAndStored() throws Exception {
        Map<String, Object> account = signedInCompany();
        EnterpriseDataActivity a = launch(EnterpriseDataActivity.class, extras("url_logo", "", "cert_status", "0"));
        click(a, R.id.relativeLayout_enterprise_logo);
        photo(a, "从相册中选择");
        // Polls until the logo preference is non-empty, the sign that the upload finished.
        idleUntil("logo stored", () -> !"".equals(prefs().getString("logo", "")));
        String logo = prefs().getString("logo", "");
        // The same stored name is kept in preferences and on the company record.
        assertEquals(logo, company(account).get("logo"));
        byte[] uploaded = fetch(logo);
        Bitmap b = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The gallery picture is served back as an 800×800 image of at most 102400 bytes.
        assertEquals("800x800", b.getWidth() + "x" + b.getHeight());
        assertTrue(uploaded.length <= 102400);
    }

    @Test
    public void logoFromTheCameraIsKeptBackWhenTheUploadFails() throws Exception {
        Map<String, Object> account = signedInCompany();
        EnterpriseDataActivity a = launch(EnterpriseDataActivity.class, extras("url_logo", "", "cert_status", "0"));
        server().setBroken("company_basic/logo", true);
        try {
            click(a, R.id.relativeLayout_enterprise_logo);
            photo(a, "拍照");
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_basic/logo", false);
        }
        // After the failed upload the preference still matches the company record's logo field.
        assertEquals("" + company(account).get("logo"), prefs().getString("logo", ""));
    }

    @Test
    public void certificationIsCreatedThenUpdated() throws Exception {
        Map<String, Object> account = signedInCompany();
        AuthenticationActivity a = launch(AuthenticationActivity.class, null);
        loaded(a);
        answer(a, R.id.relativeLayout_com_name, EditSActivity.class, "content", "测试科技有限公司");
        click(a, R.id.relativeLayout_com_authenticationAdd);
        photo(a, "从相册中选择");
        click(a, R.id.textView_titleRight);
        idleUntil("created", a::isFinishing);
        Map<String, Object> cert = server().find("certifications", "com_id", account.get("com_id"));
        // License file name from the first save, compared after the update.
        String license = (String) cert.get("license");
        // The first save creates a certification with status 0 under the entered company name.
        assertEquals("测试科技有限公司 0", cert.get("company_name") + " " + cert.get("status"));

        AuthenticationActivity again = launch(AuthenticationActivity.class, null);
        loaded(again);
        assertEquals("测试科技有限公司", text(again, R.id.textView_com_name));
        answer(again, R.id.relativeLayout_com_name, EditSActivity.class, "content", "测试科技股份有限公司");
        click(again, R.id.relativeLayout_com_authenticationAdd);
        photo(again, "拍照");
        click(again, R.id.textView_titleRight);
        idleUntil("updated", again::isFinishing);
        // The second save updates instead of adding: the company still has exactly one
        // certification.
        assertEquals(1, server().findAll("certifications", "com_id", account.get("com_id")).size());
        // cert is the map found after creation; these checks read it again, so they rely on the
        // update changing that stored record in place, with the new photo replacing the license
        // name.
        assertEquals("测试科技股份有限公司", cert.get("company_name"));
        assertNotEquals(license, cert.get("license"));
    }

    @Test
    public void certificationAsksBeforeLeavingAndShowsRefusals() throws Exception {
        Map<String, Object> account = signedInCompany();
        AuthenticationActivity a = launch(AuthenticationActivity.class, null);
        loaded(a);
        // Both the back key and the title-bar back button ask for confirmation; cancel keeps the
        // screen, confirm finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialogShows("信息未保存,请确认是否退出"));
        clickInDialog("取消");
        assertFalse(a.isFinishing());
        click(a, R.id.base_backLayout);
        clickInDialog("确定");
        assertTrue(a.isFinishing());

        AuthenticationActivity b = launch(AuthenticationActivity.class, null);
        loaded(b);
        // With a license picked but no name, saving is refused with the name prompt and the screen
        // stays.
        click(b, R.id.relativeLayout_com_authenticationAdd);
        photo(b, "从相册中选择");
        click(b, R.id.textView_titleRight);
        awaitToast("请输入公司名称");
        assertFalse(b.isFinishing());
        answer(b, R.id.relativeLayout_com_name, EditSActivity.class, "content", "测试科技有限公司");
        // A failed create also keeps the screen open, so the entered data is not lost.
        server().setBroken("company_basic/company_certification/create", true);
        try {
            click(b, R.id.textView_titleRight);
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_basic/company_certification/create", false);
        }
        assertFalse(b.isFinishing());

        AuthenticationActivity c = launch(AuthenticationActivity.class, null);
        loaded(c);
        // Saving an untouched form finishes the screen at once and creates no certification.
        click(c, R.id.textView_titleRight);
        assertTrue(c.isFinishing());
        assertNull(server().find("certifications", "com_id", account.get("com_id")));
    }

    /** What the server serves for an uploaded name. */
    private static byte[] fetch(String name) throws Exception {
        try (InputStream in = new URL("http://www.recruit-app.example/upload/" + name).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
