/*
 * Checks which screen SplashActivity opens for a given stored sign-in, the password sign-in on
 * LoginActivity with its local checks, the server's answers and the values it writes to
 * preferences, and the forgot-password link to a web page. Accounts are created through the test
 * server, and tests read back the same maps, so the token reissued at sign-in can be seen through
 * a.get("api_token"). Failing endpoints are switched on with setBroken inside try/finally so they
 * are always restored.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.BasicInformationActivity;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.SplashActivity;
import com.galvazo.ywkjee.activity.WebActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1, 2 and 6: the start, password sign-in, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void startOpensLoginOrMainByStoredSignIn() {
        // With nothing stored the start opens login, and after signedInCompany it opens main;
        // blanking com_id alone is enough to send it back to login.
        assertStartOpens(LoginActivity.class);
        signedInCompany();
        assertStartOpens(MainActivity.class);
        prefs().edit().putString("com_id", "").commit();
        assertStartOpens(LoginActivity.class);
    }

    /**
     * getIntExtra defaults to 0, so a start that leaves out check_update=1 fails this check.
     */
    private static void assertStartOpens(Class<?> screen) {
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertOpens(screen, next);
        assertEquals(1, next.getIntExtra("check_update", 0));
    }

    @Test
    public void passwordSignInStoresProfileAndOpensMain() {
        Map<String, Object> a = signedInCompany();
        // Clearing preferences signs the device out but keeps the server account, so the sign-in
        // below starts from nothing stored.
        prefs().edit().clear().commit();
        // Profile fields set on the record must reach preferences under the app's own keys:
        // vip_resume_number as resumeNum, integral as creditsNum_noVip and viptime as vip_time.
        a.put("chat_pwd", "chatpw1");
        a.put("vip_resume_number", "5");
        a.put("integral", "30");
        a.put("viptime", "2030-01-01");
        String oldToken = (String) a.get("api_token");

        Intent next = nextStarted(signIn(null, (String) a.get("username"), "secret1"));

        assertOpens(MainActivity.class, next);
        // Main opens as a new task with the old one cleared, so Back does not return to the login
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(a.get("api_token"), prefs().getString("api_token", ""));
        // Sign-in issues a fresh token, and that fresh token is the one stored.
        assertNotEquals(oldToken, a.get("api_token"));
        assertEquals(a.get("uid"), prefs().getString("uid", ""));
        assertEquals(a.get("com_id"), prefs().getString("com_id", ""));
        assertEquals("测试科技有限公司", prefs().getString("com_name", ""));
        assertEquals("chatpw1", prefs().getString("chat_pwd", ""));
        assertEquals("5", prefs().getString("resumeNum", ""));
        assertEquals("30", prefs().getString("creditsNum_noVip", ""));
        assertEquals("2030-01-01", prefs().getString("vip_time", ""));
    }

    @Test
    public void signInChecksFieldsAndFollowsServerAnswer() {
        Map<String, Object> a = server().addAccount(newMobile(), "secret1");
        // An empty com_id makes this an account without a company.
        a.put("com_id", "");
        String user = (String) a.get("username");

        signIn(null, "", "secret1");
        awaitToast("账号不能为空");
        // 12345 has five characters, one short of the six-character minimum.
        signIn(null, user, "12345");
        awaitToast("密码不能小于6位");
        LoginActivity login = signIn(null, user, "wrong12");
        awaitToast("账号或密码错误");
        // After a rejected sign-in the loading overlay is hidden again and no screen is started.
        assertEquals(View.GONE, login.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        server().setBroken("com/login", true);
        try {
            signIn(null, user, "secret1");
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/login", false);
        }

        // An account without a company goes on to set one up.
        assertOpens(BasicInformationActivity.class, nextStarted(signIn(null, user, "secret1")));
        assertEquals(a.get("api_token"), prefs().getString("api_token", ""));
        assertEquals(user, prefs().getString("user_name", ""));
        // The default "x" tells a stored empty com_id apart from a missing key.
        assertEquals("", prefs().getString("com_id", "x"));
    }

    @Test
    public void forgotPasswordShowsTheServersPage() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.relativeLayout_login_forget);
        WebActivity web = launch(WebActivity.class, nextStarted(login));
        AccountSteps.loadPage(web);
        assertEquals("找回密码", text(web, R.id.textView_Title));
        // The loading overlay must be hidden once the page has loaded.
        assertEquals(View.GONE, web.findViewById(R.id.frameLayout_anim).getVisibility());
    }
}
