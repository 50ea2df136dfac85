/*
 * Drives the settings screen and the change-password screen against the test server's account
 * records, covering sign-out, a password change and its refusals, a session ended on another
 * device, cache clearing and the about page. Each test starts from signedInCompany(), and the map
 * it returns is read again after the app acts, so checks on the password or api_token see what the
 * server stored. Failure paths turn setBroken on around a single call inside try/finally, which
 * restores the endpoint even when an assertion fails. The private save helper fills the three
 * password fields in order and then taps the title bar's right-hand button.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ChangepswActivity;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.SettingActivity;
import com.galvazo.ywkjee.activity.WebActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11 and 12: settings from the Manage tab (password, cache, about, sign-out) and the end of a session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void signOutFromManageTabSettings() {
        Map<String, Object> a = signedInCompany();
        MainActivity main = mainScreen(a).get();
        // The settings row belongs to the Manage tab, so that tab is selected before the row is
        // tapped.
        click(main, R.id.radioButton_main_manager);
        click(main, R.id.relativeLayout_manage_set);
        // nextStarted takes the intent the tap recorded, and launch builds the next screen from
        // it; every screen change in these tests uses this two-step pattern.
        SettingActivity settings = launch(SettingActivity.class, nextStarted(main));
        assertEquals("设置", text(settings, R.id.textView_Title));
        // The version row must already read V1.0.1 when the screen opens, before any update check
        // is made.
        assertEquals("V1.0.1", text(settings, R.id.textView_settingCheckUpadte_input));

        // Signing out must open the login screen, empty the stored api_token and leave no JMessage
        // user signed in.
        click(settings, R.id.button_settingLogOut);
        Intent next = nextStarted(settings);
        assertOpens(LoginActivity.class, next);
        // Because the default is "", a removed key and an emptied value both pass this check.
        assertEquals("", prefs().getString("api_token", ""));
        assertNull(JMessageClient.getMyInfo());
        // Launching the login screen from that same intent checks that the username reaches its
        // username field already filled in.
        assertEquals(a.get("username"), text(launch(LoginActivity.class, next), R.id.editText_login_username));
    }

    @Test
    public void changedPasswordSignsInAndOldOneNoLonger() {
        Map<String, Object> a = signedInCompany();
        // A null intent opens the screen directly and relies on the sign-in state that
        // signedInCompany stored.
        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings, R.id.relativeLayout_settingChangePsw);
        final ChangepswActivity change = launch(ChangepswActivity.class, nextStarted(settings));
        save(change, "secret1", "newpass2", "newpass2");
        awaitToast("密码修改成功");
        // The success toast appears before the screen closes, so the test waits on isFinishing
        // instead of checking it only once.
        idleUntil("the screen closes", change::isFinishing);
        // a is the server's account record, so the new password appears in it once the reset has
        // been accepted.
        assertEquals("newpass2", a.get("password"));

        // After the change the old password must be rejected, and the new one must lead to
        // MainActivity.
        signIn(null, (String) a.get("username"), "secret1");
        awaitToast("账号或密码错误");
        assertOpens(MainActivity.class, nextStarted(signIn(null, (String) a.get("username"), "newpass2")));
    }

    @Test
    public void changePasswordChecksFieldsAndServerAnswer() {
        Map<String, Object> a = signedInCompany();
        ChangepswActivity change = launch(ChangepswActivity.class, null);
        // The cases run from local checks to the server's answer: an empty field, then "new" at 3
        // characters (under the 6-character minimum), then two new passwords that differ, then a
        // wrong old password that the server refuses.
        save(change, "secret1", "", "newpass2");
        awaitToast("请填写完整信息");
        save(change, "secret1", "new", "new");
        awaitToast("密码由6-20位的字母、数字和下划线组成");
        save(change, "secret1", "newpass2", "newpass3");
        awaitToast("两次新密码输入不一致");
        save(change, "wrong12", "newpass2", "newpass2");
        awaitToast("原密码错误");
        // The password_reset endpoint fails only for the call inside the try block; finally
        // restores it for later tests.
        server().setBroken("com/password_reset", true);
        try {
            save(change, "secret1", "newpass2", "newpass2");
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/password_reset", false);
        }
        // After every refusal the screen stays open and the stored password is still secret1.
        assertFalse(change.isFinishing());
        assertEquals("secret1", a.get("password"));
    }

    @Test
    public void sessionEndedElsewhereSendsBackToLogin() throws Exception {
        Map<String, Object> a = signedInCompany();
        String oldToken = (String) a.get("api_token");
        // Signing in elsewhere issues a new token, so the token this device holds no longer
        // matches the account.
        AccountSteps.signInElsewhere((String) a.get("username"), "secret1");
        assertNotEquals(oldToken, a.get("api_token"));

        ChangepswActivity change = launch(ChangepswActivity.class, null);
        // The password change is only a request carrying the old token; it is answered as an ended
        // session, not as a password error.
        save(change, "secret1", "newpass2", "newpass2");
        awaitToast("账号在其他设备登录或已过期,请重新登录");
        Intent next = nextStarted(change);
        assertOpens(LoginActivity.class, next);
        // The login screen receives the username as lastUsername, the local token is cleared, and
        // the server's password stays unchanged.
        assertEquals(a.get("username"), next.getStringExtra("lastUsername"));
        assertEquals("", prefs().getString("api_token", ""));
        assertEquals("secret1", a.get("password"));
    }

    @Test
    public void clearCacheAndAboutPage() throws Exception {
        // A 2048-byte file gives a known cache size: 2048 / 1024 = 2.0, which is shown as 2.0KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = launch(SettingActivity.class, null);
        assertEquals("2.0KB", text(settings, R.id.textView_settingClearCache_input));
        click(settings, R.id.relativeLayout_settingClearCache);
        clickInDialog("确定");
        assertFalse(cached.exists());
        // After 确定 the file is gone and the size reads 0.0Byte, the label this screen shows for an
        // empty cache.
        assertEquals("0.0Byte", text(settings, R.id.textView_settingClearCache_input));

        click(settings, R.id.relativeLayout_settingAboutUs);
        WebActivity about = launch(WebActivity.class, nextStarted(settings));
        // The title is read only after AccountSteps.loadPage has run on the web screen.
        AccountSteps.loadPage(about);
        assertEquals("关于我们", text(about, R.id.textView_Title));
    }

    /**
     * An empty string leaves its field empty, which is how the incomplete-form case is built.
     */
    private static void save(ChangepswActivity change, String old, String password, String again) {
        type(change, R.id.editText_changePsw_oldPsw, old);
        type(change, R.id.editText_changePsw_newPsw, password);
        type(change, R.id.editText_changePsw_newPsw2, again);
        click(change, R.id.textView_titleRight);
    }
}
