/*
 * Tests saved resume searches for a signed-in company, with each of the twelve criteria shown in
 * INPUTS. The main test opens the empty list and creates a search. Some criteria come from list
 * screens, whose choice is written to preferences and read back on resume. Others come from option
 * wheels, and the rest from editor results. The test then checks the stored codes, reopens the
 * search to see the labels, runs it, renames it and deletes it. The other tests cover a missing
 * id, a broken create, and the list's pulls under failure, refusal and an empty page.
 */
package com.galvazo.ywkjee.resume;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.resume.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.EditSActivity;
import com.galvazo.ywkjee.activity.Listview2Activity;
import com.galvazo.ywkjee.activity.SearchdetailsActivity;
import com.galvazo.ywkjee.activity.SearcherActivity;
import com.galvazo.ywkjee.activity.SearcherCreateActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Saved searches: the list, creating one with its twelve criteria, editing, running and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class SearcherTest {

    /**
     * Criterion labels in screen order. labels() joins them in this order, so the expected string
     * in the main test follows it.
     */
    private static final int[] INPUTS = {R.id.textView_searcherAddress_input, R.id.textView_searcherSort_input,
            R.id.textView_searcherEdu_input, R.id.textView_searcherSex_input, R.id.textView_searcherPhoto_input,
            R.id.textView_searcherExp_input, R.id.textView_searcherAge_input, R.id.textView_searcherNow_input,
            R.id.textView_searcherHometown_input, R.id.textView_searcherKeyword_input, R.id.textView_searcherTime_input,
            R.id.textView_searcherName_input};

    /** Types a text in the editor a row opens (EditSActivity answers with "content"). */
    private static void edit(Activity screen, int row, String content) {
        click(screen, row);
        Intent editor = nextStarted(screen);
        assertOpens(EditSActivity.class, editor);
        // Delivers the editor's result straight back to the screen that started it, as if the
        // editor had returned "content".
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, extras("content", content));
    }

    /** Picks in the list a row opens: Listview2Activity leaves its choice in the preferences. */
    private static void list(ActivityController<SearcherCreateActivity> c, int row, String json, String... prefs) {
        click(c.get(), row);
        assertOpens(Listview2Activity.class, nextStarted(c.get()));
        // The prefs array holds key and value pairs, so its length must be even.
        for (int i = 0; i < prefs.length; i += 2) {
            prefs().edit().putString(prefs[i], prefs[i + 1]).commit();
        }
        if (json != null) {
            // The list screens' data file goes under "arrayFrom". A null json leaves the earlier
            // value in place.
            prefs().edit().putString("arrayFrom", json).commit();
        }
        // Pause and resume make the create screen read the preferences just written, as it would
        // on returning from the list.
        c.pause().resume();
    }

    private static String labels(Activity screen) {
        // Each label is followed by '|', so the result also ends with one.
        StringBuilder s = new StringBuilder();
        for (int id : INPUTS) {
            s.append(text(screen, id)).append('|');
        }
        return s.toString();
    }

    @Test
    public void savedSearchIsCreatedEditedRunAndDeleted() {
        String comId = (String) signedInCompany().get("com_id");
        String word = "会计" + unique();
        // The two resumes differ only in sex, so only 林青 matches the saved search, which picks 女.
        resume("林青", "sex", "2", "age", "27", "avatar", "1.png", "work_year", "13", "homeaddress", "330106",
                "census", "320100", "jobsort", "301", "intentionjobs", word);
        resume("林木", "sex", "1", "age", "27", "avatar", "1.png", "work_year", "13", "homeaddress", "330106",
                "census", "320100", "jobsort", "301", "intentionjobs", word);
        ActivityController<SearcherActivity> lc = controller(SearcherActivity.class, extras("title", "搜索器", "from", "from_manage"));
        SearcherActivity list = lc.get();
        idleUntil("the empty list", () -> list.findViewById(R.id.frameLayout_department_noSearcher).getVisibility() == View.VISIBLE);

        click(list, R.id.textView_titleRight);
        ActivityController<SearcherCreateActivity> c = controller(SearcherCreateActivity.class, nextStarted(list));
        SearcherCreateActivity a = c.get();
        // Saving before a name is entered is refused with a toast.
        click(a, R.id.textView_titleRight);
        awaitToast("请输入搜索器名");
        list(c, R.id.relativeLayout_searcherAddress, "province.json", "nameArray", "杭州市", "cidArray", "330100");
        list(c, R.id.relativeLayout_searcherSort, "position.json", "nameArray", "会计", "cidArray", "301");
        int[] pickers = {R.id.relativeLayout_searcherEdu, R.id.relativeLayout_searcherSex, R.id.relativeLayout_searcherPhoto,
                R.id.relativeLayout_searcherExp, R.id.relativeLayout_searcherAge, R.id.relativeLayout_searcherTime};
        String[] picks = {"本科", "女", "是", "3年以上", "25-30岁", "一周内"};
        for (int i = 0; i < pickers.length; i++) {
            click(a, pickers[i]);
            pickOption(picks[i]);
        }
        list(c, R.id.relativeLayout_searcherAddressNow, null, "nameJson", "西湖区", "cidJson", "330106");
        list(c, R.id.relativeLayout_searcherHometown, null, "nameJson2", "南京市", "cidJson2", "320100");
        edit(a, R.id.relativeLayout_searcherKeyword, word);
        edit(a, R.id.relativeLayout_searcherName, "女会计");
        click(a, R.id.textView_titleRight);
        idleUntil("saved", a::isFinishing);
        c.pause().stop().destroy();
        List<Map<String, Object>> mine = server().findAll("searchers", "com_id", comId);
        StringBuilder sent = new StringBuilder();
        for (String k : new String[]{"jobarea", "jobsort", "education", "sex", "chkphoto_open", "work_year", "age",
                "homeaddress", "census", "keyword", "updatetime", "search_name"}) {
            sent.append(mine.get(0).get(k)).append('|');
        }
        // The stored codes for the picked labels, as asserted: 女 is 2, 是 is 1, 3年以上 is 13, 25-30岁
        // is 30 and 一周内 is 7.
        assertEquals("330100|301|50|2|1|13|30|330106|320100|" + word + "|7|女会计|", sent.toString());

        // Pause and resume reload the list, which now has the new search.
        lc.pause().resume();
        idleUntil("the new row", () -> rows(root(list), R.id.recyclerView_department, R.id.textView_position_name)
                .equals(Collections.singletonList("女会计")));
        // The row's click starts an editor intent. That intent is launched twice below, once to
        // edit and once to delete.
        row(root(list), R.id.recyclerView_department, 0).findViewById(R.id.relativeLayout_position).performClick();
        Intent edit = nextStarted(list);
        SearcherCreateActivity e = launch(SearcherCreateActivity.class, edit);
        String shown = "杭州市|会计|本科|女|是|3年以上|25-30岁|西湖区|南京市|" + word + "|一周内|女会计|";
        // Reopened, the screen turns the stored codes back into the labels that were picked.
        idleUntil("the stored criteria", () -> shown.equals(labels(e)));

        // The search button starts a results intent, which must match only 林青.
        click(e, R.id.button_searcher_search);
        SearchdetailsActivity run = launch(SearchdetailsActivity.class, nextStarted(e));
        idleUntil("the matching resume", () -> names(root(run)).equals(Collections.singletonList("林青")));

        edit(e, R.id.relativeLayout_searcherName, "杭州女会计");
        click(e, R.id.textView_titleRight);
        idleUntil("updated", e::isFinishing);
        // Reads the map fetched at the first save rather than querying the server again.
        assertEquals("杭州女会计", mine.get(0).get("search_name"));

        SearcherCreateActivity d = launch(SearcherCreateActivity.class, edit);
        idleUntil("loaded", () -> "杭州女会计".equals(text(d, R.id.textView_searcherName_input)));
        click(d, R.id.relativeLayout_searcher_delete);
        // Deleting asks for confirmation first. Only "确定" removes the record and closes the
        // screen.
        clickInDialog("确定");
        idleUntil("deleted", d::isFinishing);
        assertTrue(server().findAll("searchers", "com_id", comId).isEmpty());
    }

    @Test
    public void savedSearchRefusalsAndFailures() {
        signedInCompany();
        // Id "0" names no saved search, and the screen says so with a toast.
        launch(SearcherCreateActivity.class, extras("id", "0", "from", "from_manage"));
        awaitToast("搜索器不存在");

        SearcherCreateActivity a = launch(SearcherCreateActivity.class, null);
        // A name is the only criterion set, and that is enough to reach the broken create call.
        edit(a, R.id.relativeLayout_searcherName, "销售");
        server().setBroken("company_search/create", true);
        try {
            click(a, R.id.textView_titleRight);
            awaitToast("操作失败");
        } finally {
            server().setBroken("company_search/create", false);
        }
    }

    @Test
    public void savedSearchListStopsPullsOnFailureRefusalAndEmptyPage() throws Exception {
        String comId = (String) signedInCompany().get("com_id");
        ActivityController<SearcherActivity> lc;
        // The list endpoint is already broken when the screen is created, so the first load fails.
        server().setBroken("company_search", true);
        try {
            lc = controller(SearcherActivity.class, extras("title", "搜索器", "from", "from_manage"));
            awaitToast("操作失败");
            pull(lc.get().findViewById(R.id.xrefreshview), false);
            // A load-more after the failed first load reports that there is no more data.
            awaitToast("没有更多数据");
            pull(lc.get().findViewById(R.id.xrefreshview), true);
            idleUntil("the failed refresh stopped", () -> !spinning(lc.get().findViewById(R.id.xrefreshview)));
        } finally {
            server().setBroken("company_search", false);
        }
        SearcherActivity list = lc.get();
        View refresh = list.findViewById(R.id.xrefreshview);
        server().setRefused("company_search", "搜索器暂不可用");
        try {
            // Resume reloads the list, and the refusal shows its message and hides the animation.
            lc.pause().resume();
            awaitToast("搜索器暂不可用");
            assertEquals(View.GONE, list.findViewById(R.id.frameLayout_anim).getVisibility());
            pull(refresh, true);
            idleUntil("the refused refresh stopped", () -> !spinning(refresh));
        } finally {
            server().setRefused("company_search", null);
        }
        // Added straight to the server, so only a refresh can bring it into the list.
        Map<String, Object> saved = server().addRecord("searchers", fields("com_id", comId, "search_name", "临时", "updated_at", "2024-05-01"));
        pull(refresh, true);
        idleUntil("the saved search", () -> rows(root(list), R.id.recyclerView_department, R.id.textView_position_name)
                .equals(Collections.singletonList("临时")));
        // Removed again, so the next refresh gets an empty page, shows the empty view and stops
        // spinning.
        server().table("searchers").remove(saved);
        pull(refresh, true);
        idleUntil("the empty view", () -> list.findViewById(R.id.frameLayout_department_noSearcher).getVisibility() == View.VISIBLE);
        assertTrue(rows(root(list), R.id.recyclerView_department, R.id.textView_position_name).isEmpty());
        idleUntil("the empty refresh stopped", () -> !spinning(refresh));
    }
}
