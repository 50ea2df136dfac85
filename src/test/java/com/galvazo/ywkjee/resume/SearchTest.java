/*
 * Tests the keyword search screen and the full-time resume results with their drop-down filters
 * and paging. The history test seeds the saved history in preferences, then adds, removes and
 * reopens tags, and checks what is written back after the screen is destroyed. The results tests
 * seed resumes under a keyword made unique by unique(), so only their own records match. They then
 * page with a pull-up, narrow with the province, education and resume-status filters, and check
 * that a broken or refusing search endpoint, or an empty page, stops the spinners and shows a
 * toast or the empty view. Each broken or refused endpoint is restored in a finally.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.resume.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import co.lujun.androidtagview.TagContainerLayout;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.activity.SearchActivity;
import com.galvazo.ywkjee.activity.SearchdetailsActivity;
import com.galvazo.ywkjee.activity.SearcherActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The search screen and the full-time resume search with its drop-down filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        signedInCompany();
        String word = "出纳" + unique();
        // Seeded before the screen is created so that it reads this history when it builds the tag
        // list.
        prefs().edit().putString("searchArray", "会计,司机").commit();
        ActivityController<SearchActivity> c = controller(SearchActivity.class, null);
        SearchActivity a = c.get();
        TagContainerLayout mine = (TagContainerLayout) a.findViewById(R.id.tagcontainerLayout_mySearch);
        assertEquals(Arrays.asList("会计", "司机"), mine.getTags());

        ((ViewGroup) a.findViewById(R.id.tagcontainerLayout_allSearch)).getChildAt(5).performClick();
        assertEquals("客服", nextStarted(a).getStringExtra("keyword"));
        type(a, R.id.editText_search_hint, word);
        click(a, R.id.search_titleRight);
        Intent results = nextStarted(a);
        assertEquals(word, results.getStringExtra("keyword"));
        // A typed search appends its word to the history tags.
        assertEquals(Arrays.asList("会计", "司机", word), mine.getTags());
        ((ViewGroup) mine.getChildAt(0)).getChildAt(1).performClick();
        // With "会计" gone, index 1 holds the typed word, so this tag reopens that search.
        mine.getChildAt(1).performClick();
        assertEquals(word, nextStarted(a).getStringExtra("keyword"));
        click(a, R.id.search_titleRight);
        // This search press starts an intent that carries no extras at all.
        assertNull(nextStarted(a).getExtras());
        c.pause().stop().destroy();
        // The history is checked only after the screen has been torn down. It must keep the
        // remaining two entries in order.
        assertEquals("司机," + word, prefs().getString("searchArray", ""));

        // The matching resume is added after the search screen closed. The captured results intent
        // is then launched directly.
        resume("赵敏", "intentionjobs", word);
        SearchdetailsActivity d = launch(SearchdetailsActivity.class, results);
        idleUntil("the results", () -> names(root(d)).equals(Collections.singletonList("赵敏")));
        assertEquals(word, text(d, R.id.editText_search_hint));
    }

    @Test
    public void resumeSearchNarrowsByFiltersAndPages() {
        signedInCompany();
        String word = "审计" + unique();
        // Twelve matching resumes: 甲 and 乙 keep the default Hangzhou address, 丙 lives at 320100
        // and nine 丁 records at 320500. Only 乙 is given education "40".
        resume("甲", "intentionjobs", word, "work_year", "13");
        Map<String, Object> student = resume("乙", "intentionjobs", word, "education", "40", "work_year", "9");
        resume("丙", "intentionjobs", word, "homeaddress", "320100", "work_year", "10");
        for (int i = 1; i <= 9; i++) {
            resume("丁" + i, "intentionjobs", word, "homeaddress", "320500");
        }
        SearchdetailsActivity a = launch(SearchdetailsActivity.class, extras("keyword", word));
        // The first page holds 10 rows, newest first, so the last added 丁9 leads.
        idleUntil("the first page", () -> names(root(a)).size() == 10);
        assertEquals("丁9", names(root(a)).get(0));
        pullUp(root(a));
        // The pull-up loads the remaining two, and the first added 甲 ends up at index 11.
        idleUntil("the second page", () -> names(root(a)).size() == 12);
        assertEquals("甲", names(root(a)).get(11));

        filter(a, 0, "浙江省", "杭州市");
        assertEquals("杭州市", menuTitle(a, 0));
        // The Hangzhou filter drops 丙 and every 丁, leaving the two records with the default
        // address.
        idleUntil("Hangzhou only", () -> names(root(a)).equals(Arrays.asList("乙", "甲")));
        filter(a, 1, "在校学生");
        assertEquals("在校学生", menuTitle(a, 1));
        // "在校学生" on top of Hangzhou leaves only 乙, the record given education "40".
        idleUntil("students only", () -> names(root(a)).equals(Collections.singletonList("乙")));
        // The row must open the resume screen with the id of the record that stayed.
        openRow(root(a), 0);
        Intent detail = nextStarted(a);
        assertOpens(ResumeActivity.class, detail);
        assertEquals(id(student), detail.getStringExtra("resume_id"));
        filter(a, 2, "本科");
        // Adding "本科" to the two filters matches no one, so the empty view shows.
        idleUntil("no one left", () -> a.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);

        // The fourth menu's "搜索器" entry opens the saved searches rather than filtering.
        filter(a, 3, "搜索器");
        Intent saved = nextStarted(a);
        assertOpens(SearcherActivity.class, saved);
        assertEquals("from_manage", saved.getStringExtra("from"));
    }

    @Test
    public void resumeSearchFailsWithoutNetwork() {
        signedInCompany();
        SearchdetailsActivity a = launch(SearchdetailsActivity.class, extras("keyword", "无此人" + unique()));
        idleUntil("the empty view", () -> a.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
        server().setBroken("resume/search", true);
        try {
            // The image in the empty view retries the search. With the endpoint broken, the retry
            // ends in the failure toast.
            click(a, R.id.imageView_position_nodata);
            awaitToast("操作失败");
        } finally {
            server().setBroken("resume/search", false);
        }
    }

    @Test
    public void resumeSearchPullsStopOnFailureRefusalAndEmptyPage() throws Exception {
        signedInCompany();
        String word = "稽核" + unique();
        // Eleven matches make a second page exist, so load-more actually requests one.
        for (int i = 0; i < 11; i++) {
            resume("庚" + i, "intentionjobs", word);
        }
        SearchdetailsActivity a = launch(SearchdetailsActivity.class, extras("keyword", word));
        idleUntil("the first page", () -> names(root(a)).size() == 10);
        View list = a.findViewById(R.id.xrefreshview);
        server().setBroken("resume/search", true);
        try {
            // Load-more and refresh against a broken endpoint must both stop spinning, and a
            // failure toast must appear.
            pull(list, false);
            idleUntil("the load-more stopped", () -> !spinning(list));
            pull(list, true);
            idleUntil("the refresh stopped", () -> !spinning(list));
            awaitToast("操作失败");
        } finally {
            server().setBroken("resume/search", false);
        }
        server().setRefused("resume/search", "搜索太频繁");
        try {
            click(a, R.id.search_titleRight);
            awaitToast("搜索太频繁");
            // A refusal shows the server's message and hides the loading animation.
            assertEquals(View.GONE, a.findViewById(R.id.frameLayout_anim).getVisibility());
            pull(list, true);
            idleUntil("the refused refresh stopped", () -> !spinning(list));
        } finally {
            server().setRefused("resume/search", null);
        }
        type(a, R.id.editText_search_hint, "无此人" + unique());
        click(a, R.id.search_titleRight);
        idleUntil("the empty view", () -> a.findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE);
        // A keyword with no matches leaves no rows, and a refresh on that empty list still stops.
        assertEquals(Collections.emptyList(), names(root(a)));
        pull(list, true);
        idleUntil("the empty refresh stopped", () -> !spinning(list));
    }
}
