/*
 * Tests the Discover tab of MainActivity: its entries open the search screens and two
 * RecommendActivity lists, and a red-packet campaign found on opening the tab can be shared for
 * rewards. discover waits until the tab's campaign check has answered by watching the Discover
 * fragment's overlay. shareAnswer feeds a successful WeChat share response into WXEntryActivity,
 * standing in for the share callback. Further tests cover a check answered after the screen is
 * gone, a refused reward record, a failing check, and the recommended list's pulls after failure,
 * refusal and an empty page.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.resume.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.PtSearchdetailsActivity;
import com.galvazo.ywkjee.activity.RecommendActivity;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.activity.SearchActivity;
import com.galvazo.ywkjee.activity.SearchdetailsActivity;
import com.galvazo.ywkjee.fragment.DiscoverFragment;
import com.galvazo.ywkjee.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Discover tab: its entries to the searches and resume lists, and the red-packet share. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** The main screen of a signed-in company on its first tab, Discover, once the campaign check answered. */
    private static MainActivity discover(Map<String, Object> account) {
        MainActivity main = mainScreen(account).get();
        // Returns false until the Discover fragment has a view whose overlay is GONE. The null
        // guard covers a fragment manager with no fragments yet.
        idleUntil("the campaign check", () -> {
            List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
            for (Fragment f : tabs == null ? new ArrayList<Fragment>() : tabs) {
                if (f instanceof DiscoverFragment && f.getView() != null) {
                    return f.getView().findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE;
                }
            }
            return false;
        });
        return main;
    }

    /**
     * Clicks an entry, asserts that the next started intent targets the given screen, and returns
     * that intent so its extras can be checked.
     */
    private static Intent opens(MainActivity main, int id, Class<?> screen) {
        click(main, id);
        Intent next = nextStarted(main);
        assertOpens(screen, next);
        return next;
    }

    /**
     * Builds a success response and hands it to WXEntryActivity.onResp. A null expectToast leaves
     * the outcome for the caller to check.
     */
    private static void shareAnswer(String expectToast) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        launch(WXEntryActivity.class, null).onResp(resp);
        if (expectToast != null) {
            awaitToast(expectToast);
        }
    }

    @Test
    public void discoverOpensSearchesAndResumeLists() {
        Map<String, Object> account = signedInCompany();
        // The "9" prefix keeps this sort code apart from the "7" code used in the recommended-list
        // test.
        String sort = "9" + unique();
        String city = "8" + unique().substring(2);
        server().addRecord("company_jobs", fields("com_id", account.get("com_id"), "job_title", "出纳", "job_sort", sort));
        // The company's region and 附近丙's homeaddress share the city prefix but end differently,
        // "01" and "02".
        server().find("companies", "id", account.get("com_id")).put("region", city + "01");
        // 推荐甲 and 推荐乙 match the job's sort, 附近丙 matches the region prefix, and 别处丁 matches
        // neither, so it must appear in neither list.
        resume("推荐甲", "jobsort", sort);
        Map<String, Object> second = resume("推荐乙", "jobsort", sort);
        resume("附近丙", "homeaddress", city + "02");
        resume("别处丁");
        MainActivity main = discover(account);
        // With no campaign seeded, shareId stays empty.
        assertEquals("", prefs().getString("shareId", ""));

        opens(main, R.id.textView_discover_search, SearchActivity.class);
        assertEquals("销售", opens(main, R.id.relativeLayout_discover_sellers, SearchdetailsActivity.class).getStringExtra("keyword"));
        // The sellers entry passes keyword 销售, while the more entry passes no extras at all.
        assertNull(opens(main, R.id.relativeLayout_discover_more, SearchdetailsActivity.class).getExtras());
        opens(main, R.id.relativeLayout_discover_ptJob, PtSearchdetailsActivity.class);

        Intent commend = opens(main, R.id.relativeLayout_discover_recommend, RecommendActivity.class);
        assertEquals("推荐简历", commend.getStringExtra("title"));
        RecommendActivity r = launch(RecommendActivity.class, commend);
        // The order is expected to be 推荐乙 before 推荐甲, so row 0 is 推荐乙, whose id the detail intent
        // must carry.
        idleUntil("the recommended", () -> names(root(r)).equals(Arrays.asList("推荐乙", "推荐甲")));
        openRow(root(r), 0);
        Intent detail = nextStarted(r);
        assertOpens(ResumeActivity.class, detail);
        assertEquals(id(second), detail.getStringExtra("resume_id"));

        Intent near = opens(main, R.id.relativeLayout_discover_location, RecommendActivity.class);
        assertEquals("附近人才", near.getStringExtra("title"));
        RecommendActivity n = launch(RecommendActivity.class, near);
        idleUntil("the nearby", () -> names(root(n)).equals(Collections.singletonList("附近丙")));
    }

    @Test
    public void redPacketShareRewardsTheCompany() {
        Map<String, Object> account = signedInCompany();
        // A status of "1" makes the campaign active. The finally block sets it back to "0" so
        // later campaign checks find none.
        Map<String, Object> packet = server().addRecord("red_packets", fields("status", "1", "description", "分享到朋友圈领3份简历",
                "resume_number", "3", "vip_post_number", "2", "integral", "10", "vip_days", "30"));
        try {
            MainActivity main = discover(account);
            // The campaign check on opening the tab stores the packet's id as shareId.
            assertEquals(id(packet), prefs().getString("shareId", ""));
            click(main, R.id.imageView_hb);
            Dialog share = ShadowDialog.getLatestDialog();
            assertEquals("分享到朋友圈领3份简历", ((TextView) share.findViewById(R.id.textView_share)).getText().toString());
            share.findViewById(R.id.imageView_share).performClick();
            // The share is expected to toast 请先安装微信应用 here, so the share response is then fed in
            // directly.
            awaitToast("请先安装微信应用");

            shareAnswer(null);
            // vip_days 30 becomes a vip_time thirty days from today.
            String until = LocalDate.now().plusDays(30).toString();
            idleUntil("the new figures", () -> until.equals(prefs().getString("vip_time", "")));
            // resume_number 3, vip_post_number 2 and integral 10 each land in their own pref, and
            // the account record gets the resume count and viptime.
            assertEquals("3|2|10", prefs().getString("resumeNum_noVip", "") + "|" + prefs().getString("positionNum", "")
                    + "|" + prefs().getString("creditsNum_noVip", ""));
            assertEquals("3|" + until, account.get("resume_number") + "|" + account.get("viptime"));
            Dialog reward = ShadowDialog.getLatestDialog();
            assertEquals("3|10|" + until, ((TextView) reward.findViewById(R.id.textView_resume_num)).getText() + "|"
                    + ((TextView) reward.findViewById(R.id.textView_credits_num)).getText() + "|"
                    + ((TextView) reward.findViewById(R.id.textView_expire_time)).getText());
            reward.findViewById(R.id.imageView_toSearch).performClick();
            assertOpens(SearchActivity.class, nextStarted(main));

            // A second answer for the same packet is refused with 您已领取过该红包.
            shareAnswer("您已领取过该红包");
            packet.put("status", "0");
            signedInCompany();
            // shareId is written back after signing in again, so the next answer refers to the
            // now-ended campaign.
            prefs().edit().putString("shareId", id(packet)).commit();
            shareAnswer("红包活动已结束");
        } finally {
            packet.put("status", "0");
        }
    }

    @Test
    public void campaignCheckAnsweredAfterLeavingIsIgnored() throws Exception {
        Map<String, Object> account = signedInCompany();
        account.put("chat_pwd", "chat" + account.get("uid"));
        server().addRecord("chat_users", fields("username", "company_" + account.get("uid"), "password", account.get("chat_pwd"),
                "nickname", "", "address", "", "region", "", "token", ""));
        prefs().edit().putString("chat_pwd", (String) account.get("chat_pwd")).commit();
        // One task at a time, so the screen is left right after the tab sent its check, before it is answered.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).create().start();
        FragmentManager tabs = left.get().getSupportFragmentManager();
        // Runs main-looper tasks one at a time until the tab fragments exist, failing after ten
        // seconds.
        for (long end = System.currentTimeMillis() + 10000; tabs.getFragments() == null || tabs.getFragments().isEmpty();
                shadowOf(Looper.getMainLooper()).runOneTask()) {
            assertTrue("the tabs", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
        // The screen is destroyed before the check is answered. Opening Discover again must still
        // work, which shows that the late answer is ignored without a crash.
        left.stop().destroy();
        discover(signedInCompany());
    }

    @Test
    public void refusedShareRecordShowsTheRefusal() {
        signedInCompany();
        // Setting shareId directly lets the share answer post a reward record without a campaign
        // check.
        prefs().edit().putString("shareId", "1").commit();
        server().setRefused("com/add_com_red_packet_record", "红包领取失败");
        try {
            shareAnswer("红包领取失败");
        } finally {
            server().setRefused("com/add_com_red_packet_record", null);
        }
    }

    @Test
    public void campaignCheckFailsWithoutNetwork() {
        // No campaign: the small red-packet entry is hidden.
        MainActivity main = discover(signedInCompany());
        assertEquals(View.GONE, main.findViewById(R.id.relativeLayout_share_small).getVisibility());
        Map<String, Object> account = signedInCompany();
        // With the check endpoint broken, discover must still see the overlay hidden and then a
        // toast of 操作失败.
        server().setBroken("com/check_com_red_packet", true);
        try {
            discover(account);
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/check_com_red_packet", false);
        }
    }

    @Test
    public void recommendedPullsStopOnFailureRefusalAndEmptyPage() throws Exception {
        Map<String, Object> account = signedInCompany();
        String sort = "7" + unique();
        server().addRecord("company_jobs", fields("com_id", account.get("com_id"), "job_title", "文员", "job_sort", sort));
        Map<String, Object> one = resume("推荐戊", "jobsort", sort);
        // url_start gives the list's first-page address, and title gives its heading.
        Intent commend = extras("url_start", "https://www.recruit-site.example/api/v1/com/commend?page=1", "title", "推荐简历");
        server().setRefused("com/commend", "推荐暂不可用");
        RecommendActivity r;
        try {
            // A refused first load must toast the server's message and hide the loading overlay.
            r = launch(RecommendActivity.class, commend);
            awaitToast("推荐暂不可用");
            assertEquals(View.GONE, r.findViewById(R.id.frameLayout_anim).getVisibility());
        } finally {
            server().setRefused("com/commend", null);
        }
        View list = r.findViewById(R.id.xrefreshview);
        pull(list, true);
        idleUntil("the recommended", () -> names(root(r)).equals(Collections.singletonList("推荐戊")));
        server().setBroken("com/commend", true);
        try {
            pull(list, true);
            awaitToast("操作失败");
            idleUntil("the failed refresh stopped", () -> !spinning(list));
        } finally {
            server().setBroken("com/commend", false);
        }
        // Changing jobsort to "0" stops 推荐戊 from matching, so the next refresh is expected to be
        // empty.
        one.put("jobsort", "0");
        pull(list, true);
        // The empty page must show the empty view, leave no stale names and stop the spinner.
        idleUntil("the empty view", () -> r.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), names(root(r)));
        idleUntil("the empty refresh stopped", () -> !spinning(list));
    }
}
