package com.galvazo.ywkjee.company;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.clickInDialog;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.prefs;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ContactWayActivity;
import com.galvazo.ywkjee.activity.Listview2Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the company-profile tests share: a company-less sign-in, child screens' answers, dialogs, pictures. */
final class CompanySupport {

    private CompanySupport() {
    }

    /** A fresh account without a company, and the preferences password sign-in leaves for one. */
    static Map<String, Object> noCompanyAccount() {
        Map<String, Object> account = server().addAccount(com.galvazo.ywkjee.TestSupport.newMobile(), "secret1");
        account.put("com_id", "");
        // Clearing first keeps preferences from an earlier test out of this one. The company
        // fields are empty strings, and com_id "" matches the account.
        prefs().edit().clear()
                .putString("api_token", (String) account.get("api_token"))
                .putString("user_name", (String) account.get("username"))
                .putString("uid", (String) account.get("uid"))
                .putString("com_name", "").putString("contacts", "").putString("email", "")
                .putString("mobile", "").putString("phone", "").putString("com_id", "")
                .commit();
        return account;
    }

    /** signedInCompany() whose company record has its whole profile; returns the account. */
    static Map<String, Object> profiledCompany() {
        Map<String, Object> account = com.galvazo.ywkjee.TestSupport.signedInCompany();
        company(account).putAll(fields("industry", "1", "comkind", "4", "employee_num", "200", "established", "2015-03",
                "profile", "专注招聘服务", "contacts", "王经理", "mobile", "13800001111", "phone", "", "email", "", "qq", "123456",
                "region", "331002", "address", "开发大道1号", "lines", "1路公交", "temptation", "双休,包吃"));
        return account;
    }

    /** The signed-in account's company record. */
    static Map<String, Object> company(Map<String, Object> account) {
        // The lookup follows the account's current com_id, so it finds a company put there after
        // sign-in.
        return server().find("companies", "id", account.get("com_id"));
    }

    /** Step 1's rows as BasicInformationActivity hands them to ContactWayActivity. */
    static Intent step1() {
        // These are the values the basics screen sends for the choices made in
        // basicsStepOpensContactWithItsRows; PARAM_BRAND is an empty string, not absent.
        return extras("PARAM_COMNAME", "星河网络科技有限公司", "PARAM_BRAND", "", "PARAM_INDUSTRY", "1",
                "PARAM_NATURE", "4", "PARAM_TIME", "2015-03", "PARAM_STAFF", "200", "PARAM_ABSTRACT", "专注招聘服务");
    }

    /** Taps the row, checks the child screen it opens and hands back the child's answer; returns the child's intent. */
    static Intent answer(Activity screen, int row, Class<?> child, String... result) {
        click(screen, row);
        Intent asked = nextStarted(screen);
        assertOpens(child, asked);
        // The result arguments are key, value pairs, made into the answer's extras.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, extras(result));
        // Running the main looper lets the screen finish handling the result before callers read
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    /** The texts of these views, space-separated. */
    static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // The separator goes only between texts; no ids give "".
            sb.append(sb.length() == 0 ? "" : " ").append(text(a, id));
        }
        return sb.toString();
    }

    /** Waits until the screen's loading overlay is gone. */
    static void loaded(Activity screen) {
        // Anything but VISIBLE counts, so a GONE or an INVISIBLE overlay both end the wait.
        idleUntil("overlay hidden", () -> screen.findViewById(R.id.frameLayout_anim).getVisibility() != View.VISIBLE);
    }

    /**
     * Chooses 拍照 or 从相册中选择 in the screen's action sheet; the device's camera or gallery answers with a
     * 1600x1000 PNG.
     */
    static void photo(Activity screen, String item) throws Exception {
        clickInDialog(item);
        Intent asked = nextStarted(screen);
        Intent answer = null;
        File file;
        // The camera writes to the file named in EXTRA_OUTPUT and answers with no data. The
        // gallery returns the file's URI as data.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            file = new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
            file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
            answer = new Intent().setData(Uri.fromFile(file));
        }
        Bitmap b = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For the camera, answer stays null; the screen must read the picture from the output path
        // it chose.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    /** The area row opens the province list; its pick comes back through the preferences when the screen resumes. */
    static void chooseArea(ActivityController<ContactWayActivity> c) {
        click(c.get(), R.id.relativeLayout_area);
        Intent asked = nextStarted(c.get());
        assertOpens(Listview2Activity.class, asked);
        // The area row opens the province list with havetag "0".
        assertEquals("province.json 0", asked.getStringExtra("json") + " " + asked.getStringExtra("havetag"));
        // The pick is written where the list screen would put it: nameJson holds the name, cidJson
        // the code.
        prefs().edit().putString("nameJson", "椒江区").putString("cidJson", "331002").commit();
        // Pausing and resuming makes the screen read the pick from the preferences.
        c.pause().resume();
    }
}
