/*
 * Tests how the company's homepage screens and the Manage tab of the main screen show profile
 * data, and which screen each Manage row opens. Homepage tests seed a fully profiled company and
 * jobs on the server and compare the joined texts of many views as one string. Failure tests break
 * a server path, or point the stored com_id at no company, and wait for the toast. Manage tab
 * tests write the company's figures into shared preferences before the main screen starts, since
 * the tab shows what it finds there.
 */
package com.galvazo.ywkjee.company;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.mainScreen;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.company.CompanySupport.loaded;
import static com.galvazo.ywkjee.company.CompanySupport.profiledCompany;
import static com.galvazo.ywkjee.company.CompanySupport.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.BrowseActivity;
import com.galvazo.ywkjee.activity.BuyActivity;
import com.galvazo.ywkjee.activity.CollectActivity;
import com.galvazo.ywkjee.activity.EnterpriseDataActivity;
import com.galvazo.ywkjee.activity.Homepage2Activity;
import com.galvazo.ywkjee.activity.HomepageActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.PtInvitedActivity;
import com.galvazo.ywkjee.activity.PtJobActivity;
import com.galvazo.ywkjee.activity.PtNewsActivity;
import com.galvazo.ywkjee.activity.SettingActivity;
import com.galvazo.ywkjee.activity.VisitorActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The company's homepage (company_basic/show) and the Manage tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanyHomeTest {

    @Test
    public void homepageShowsTheCompanyItsWelfareAndOpenJobs() {
        Map<String, Object> account = profiledCompany();
        // Two jobs, one with status "1" and one with "0"; only the first is listed on the homepage
        // below.
        job(account, "Java工程师", "1");
        job(account, "待审核岗位", "0");

        Homepage2Activity h = launch(Homepage2Activity.class, null);
        loaded(h);
        // texts joins the views' texts with single spaces, so one string covers every field in the
        // order the ids are listed.
        assertEquals("测试科技有限公司 互联网/电子商务 私营企业 50-200人 2015年03月 专注招聘服务 王经理 13800001111 123456 椒江区 开发大道1号 1路公交",
                texts(h, R.id.textView_comName, R.id.textView_comName2, R.id.textView_comNature, R.id.textView_comNum,
                        R.id.textView_comYear, R.id.textView_homepage_comIntroduce, R.id.textView_homepage_contacts,
                        R.id.textView_homepage_mobile, R.id.textView_homepage_qq, R.id.textView_homepage_area,
                        R.id.textView_homepage_address, R.id.textView_homepage_busLine));
        // Welfare tags come back in their stored order.
        assertEquals(Arrays.asList("双休", "包吃"), ((TagContainerLayout) h.findViewById(R.id.tagcontainerLayout_allWelfare)).getTags());
        // One visibility word per row in the order given: the mobile and position rows are shown,
        // the phone and email rows are not.
        assertEquals("VISIBLE GONE GONE VISIBLE", shown(h, R.id.relativeLayout_homepage_mobile, R.id.relativeLayout_homepage_phone,
                R.id.relativeLayout_homepage_email, R.id.relativeLayout_homepage_position));
        ListView jobs = (ListView) h.findViewById(R.id.myListView_homepage_position);
        assertEquals(1, jobs.getAdapter().getCount());
        assertEquals("Java工程师", ((TextView) jobs.getAdapter().getView(0, null, jobs).findViewById(R.id.item_listView_name)).getText());

        // The older homepage screen folds the same data into fewer views: nature, size and
        // founding date joined by " | ", and welfare after a label as a comma list.
        HomepageActivity old = launch(HomepageActivity.class, null);
        loaded(old);
        assertEquals("测试科技有限公司 互联网/电子商务 | 私营企业 | 50-200人 | 2015年03月 福利: 双休,包吃 椒江区",
                texts(old, R.id.textView_homepage_comName, R.id.textView_homepage_comData, R.id.textView_homepage_comWelfare,
                        R.id.textView_homepage_area));
    }

    @Test
    public void homepageShowsFailures() {
        signedInCompany();
        // With the show path broken, loading fails with the generic failure toast; the finally
        // block restores the path before the next step.
        server().setBroken("company_basic/show", true);
        try {
            loaded(launch(Homepage2Activity.class, null));
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_basic/show", false);
        }
        // A com_id that matches no company makes the same screen show the missing-company toast.
        prefs().edit().putString("com_id", "999999").commit();
        launch(Homepage2Activity.class, null);
        awaitToast("企业不存在");
    }

    @Test
    public void manageTabShowsTheFiguresOfAnActiveVipAndOpensEachRow() {
        // A VIP end date far in the future keeps the membership active.
        ActivityController<MainActivity> c = manageTab("2099-12-31");
        MainActivity m = c.get();
        // An active VIP sees the VIP and non-VIP figures added together: resumes 5 + 3 = 8 and
        // credits 10 + 4 = 14, while the position count 2 is shown as stored.
        assertEquals("测试科技有限公司 账号: " + prefs().getString("user_name", "") + " 8份 2个 14分 到期时间: 2099-12-31", figures(m));
        int[] rows = {R.id.relativeLayout_manage_userSetting, R.id.relativeLayout_manage_homepage, R.id.relativeLayout_manage_collect,
                R.id.relativeLayout_manage_visitor, R.id.relativeLayout_manage_browsing_history, R.id.relativeLayout_manage_purchase_history,
                R.id.relativeLayout_manage_set, R.id.relativeLayout_manage_ptJob, R.id.relativeLayout_manage_PtJobReceive,
                R.id.relativeLayout_manage_ptJobInvite};
        Class<?>[] screens = {EnterpriseDataActivity.class, Homepage2Activity.class, CollectActivity.class, VisitorActivity.class,
                BrowseActivity.class, BuyActivity.class, SettingActivity.class, PtJobActivity.class, PtNewsActivity.class,
                PtInvitedActivity.class};
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so their
        // orders must match.
        for (int i = 0; i < rows.length; i++) {
            click(m, rows[i]);
            Intent next = nextStarted(m);
            assertOpens(screens[i], next);
            // Only the first row, the company data hub, passes the stored logo and certification
            // status on as extras.
            if (i == 0) {
                assertEquals("2.png 1", next.getStringExtra("url_logo") + " " + next.getStringExtra("cert_status"));
            }
        }
        // Preference changes made while the tab is open appear after a pause and resume, so the
        // tab rereads its figures on resume.
        prefs().edit().putString("com_name", "星河网络科技有限公司").putString("positionNum", "3").commit();
        c.pause().resume();
        assertEquals("星河网络科技有限公司 3个", text(m, R.id.textView_manage_comName) + " " + text(m, R.id.textView_manage_postNum));
    }

    @Test
    public void manageTabShowsAnExpiredVipAndNoVip() {
        MainActivity expired = manageTab("2000-01-01").get();
        // The regex drops everything up to and including the account name. An expired or empty VIP
        // date counts only the non-VIP figures, 3 and 4, and the last field reports the expired or
        // missing membership.
        assertEquals("3份 2个 4分 您的VIP会员已过期", figures(expired).replaceAll("^.* 账号: \\S+ ", ""));
        MainActivity none = manageTab("").get();
        assertEquals("3份 2个 4分 您暂时还不是VIP会员", figures(none).replaceAll("^.* 账号: \\S+ ", ""));
    }

    /** A signed-in company with its figures in the preferences, on the main screen's Manage tab. */
    private static ActivityController<MainActivity> manageTab(String vipTime) {
        Map<String, Object> account = signedInCompany();
        prefs().edit().putString("logo", "2.png").putString("cert_status", "1")
                .putString("resumeNum", "5").putString("resumeNum_noVip", "3").putString("positionNum", "2")
                .putString("creditsNum", "10").putString("creditsNum_noVip", "4").putString("vip_time", vipTime).commit();
        ActivityController<MainActivity> main = mainScreen(account);
        click(main.get(), R.id.radioButton_main_manager);
        return main;
    }

    /**
     * Joins the six Manage-tab fields with spaces: name, account, resumes, positions, credits and
     * VIP line.
     */
    private static String figures(Activity m) {
        return texts(m, R.id.textView_manage_comName, R.id.textView_manage_account, R.id.textView_manage_resumeNum,
                R.id.textView_manage_postNum, R.id.textView_manage_creditsNum, R.id.textView_manage_vipTime);
    }

    /**
     * Adds a job record for the account's company straight to the server, with the status string
     * stored as given.
     */
    private static void job(Map<String, Object> account, String title, String status) {
        server().addRecord("company_jobs", fields("com_id", account.get("com_id"), "job_title", title, "job_status", status));
    }

    /**
     * One word per id, joined with spaces; any visibility other than VISIBLE, INVISIBLE included,
     * reads as "GONE".
     */
    private static String shown(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(a.findViewById(id).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE");
        }
        return sb.toString();
    }
}
