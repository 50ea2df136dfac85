/*
 * Tests the update check started from the login screen and from Settings. A release added to the
 * server's app_versions table leads to VersionService and then to CustomVersionDialogActivity, and
 * the update button starts MyLoadService, which downloads the APK into Downloads. Robolectric only
 * records started services and activities, so versionDialog runs VersionService by hand and
 * launches the dialog from the recorded intent. Each test keeps its release in the release field,
 * and withdraw removes it afterwards so that no later check sees it.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.CustomVersionDialogActivity;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.SettingActivity;
import com.galvazo.ywkjee.service.MyLoadService;
import com.galvazo.ywkjee.service.VersionService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the update check on entry and from Settings, the update dialog, the download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Set by each test before it triggers a check; withdraw removes this exact record.
     */
    private Map<String, Object> release;

    /** The latest release is the whole server's: each test takes its own back out. */
    @After
    public void withdraw() {
        server().table("app_versions").remove(release);
    }

    @Test
    public void newerVersionOnEntryOpensDialogAndDownloads() throws Exception {
        // The bytes the server serves as the APK; the download must write exactly these bytes.
        byte[] apk = "新版本安装包".getBytes(StandardCharsets.UTF_8);
        // versionCode 2 is expected to count as newer, and forcedUpdate 0 keeps the later button
        // visible.
        release = server().addRecord("app_versions", fields("versionCode", "2", "url", "https://www.apphost.example/download/ywkjee.apk",
                "changeLog", "1.修复已知问题", "forcedUpdate", "0", "apk", apk));
        // check_update=1 is the extra the splash screen passes, and it asks the login screen to
        // run the check.
        launch(LoginActivity.class, extras("check_update", 1));

        CustomVersionDialogActivity dialog = versionDialog();
        assertEquals("检测到新版本", text(dialog, R.id.textView_version_title));
        assertEquals("1.修复已知问题", text(dialog, R.id.textView_version_log));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_version_later).getVisibility());
        click(dialog, R.id.button_version_update);

        Intent download = shadowOf(app()).getNextStartedService();
        assertOpens(MyLoadService.class, download);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // buildIntentService with handleIntent runs the download synchronously on the test thread,
        // into the directory created just before.
        Robolectric.buildIntentService(MyLoadService.class, download).create().handleIntent();
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "ywkjee.apk").toPath()));
    }

    @Test
    public void settingsCheckForcedNotNewerAndFailure() {
        // versionCode 3 with forcedUpdate 1 hides the later button, and Back must not close the
        // dialog.
        release = server().addRecord("app_versions", fields("versionCode", "3", "url", "", "changeLog", "必须更新",
                "forcedUpdate", "1", "apk", new byte[0]));
        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings, R.id.relativeLayout_settingCheckUpadte);
        CustomVersionDialogActivity dialog = versionDialog();
        assertEquals("必须更新", text(dialog, R.id.textView_version_log));
        assertEquals(View.GONE, dialog.findViewById(R.id.button_version_later).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        // The record is still in the table, so lowering its versionCode to 1 means the next check
        // finds nothing newer without a second release being added.
        release.put("versionCode", "1");
        click(settings, R.id.relativeLayout_settingCheckUpadte);
        awaitToast("暂未发现新版本");
        assertEquals(View.GONE, settings.findViewById(R.id.frameLayout_anim).getVisibility());
        // When there is no newer version, no download service is started.
        assertNull(shadowOf(app()).getNextStartedService());
        server().setBroken("com/check_version", true);
        try {
            click(settings, R.id.relativeLayout_settingCheckUpadte);
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/check_version", false);
        }
    }

    @Test
    public void unreadableVersionAndFailedDownloadClaimNothing() {
        // A versionCode of 2.0 is not a whole number; the check still stores it under the
        // versionCode preference, and no download starts.
        release = server().addRecord("app_versions", fields("versionCode", "2.0", "url", "", "changeLog", "", "forcedUpdate", "0",
                "apk", new byte[0]));
        launch(LoginActivity.class, extras("check_update", 1));
        idleUntil("the version check", () -> "2.0".equals(prefs().getString("versionCode", "")));
        assertNull(shadowOf(app()).getNextStartedService());

        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // With the APK path broken the download fails, and the code below checks what that failure
        // leaves behind.
        server().setBroken("/download/ywkjee.apk", true);
        try {
            Robolectric.buildIntentService(MyLoadService.class, new Intent(app(), MyLoadService.class)).create().handleIntent();
        } finally {
            server().setBroken("/download/ywkjee.apk", false);
        }
        // A failed download must send no org.itair.ui.receiver broadcast and must show
        // notification 0 with the failure text.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            assertNotEquals("org.itair.ui.receiver", sent.getAction());
        }
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // Prefixing "" turns a missing text into "null", so the assertion fails instead of
        // throwing.
        assertEquals("下载新版本失败", "" + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the version service the check starts (Robolectric only records the start), then opens the dialog it asks for. */
    private static CustomVersionDialogActivity versionDialog() {
        // The check runs asynchronously, so the test waits until a service start has been
        // recorded.
        idleUntil("the version service", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent check = shadowOf(app()).getNextStartedService();
        assertOpens(VersionService.class, check);
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(VersionService.class, check).create().startCommand(0, 1);
        // VersionService opens the dialog itself, so the test waits for that activity start and
        // then launches it from the recorded intent.
        idleUntil("the update dialog", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return launch(CustomVersionDialogActivity.class, shadowOf(app()).getNextStartedActivity());
    }
}
