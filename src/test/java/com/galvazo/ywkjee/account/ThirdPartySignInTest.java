/*
 * Simulates QQ and WeChat sign-in by answering the app the way each platform's app would:
 * qqAnswers delivers a login result to LoginActivity, and weChatAnswers calls
 * WXEntryActivity.onResp with an auth code. qqUser and weChatUser first add the matching user to
 * the server's qq_users or wechat_users table, so the app's token or code lookup finds them; an
 * openid or code that was never added takes the invalid-authorization path instead. A bound
 * account goes straight to MainActivity. An unbound one gets a sheet offering to bind an existing
 * account or to register, and the binding is checked on the account records afterwards.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.RegisterActivity;
import com.galvazo.ywkjee.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: QQ and WeChat sign-in, bound and unbound. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Test
    public void boundQqSignsIn() throws Exception {
        Map<String, Object> a = signedInCompany();
        prefs().edit().clear().commit();
        // Writing the openid onto the account record before QQ answers is what makes this account
        // a bound one.
        a.put("qqopenid", qqUser());

        LoginActivity login = qqAnswers((String) a.get("qqopenid"));

        assertOpens(MainActivity.class, nextStarted(login));
        assertEquals(a.get("api_token"), prefs().getString("api_token", ""));
        assertEquals(a.get("com_id"), prefs().getString("com_id", ""));
    }

    @Test
    public void unboundQqBindsAnExistingAccountOrRegisters() throws Exception {
        Map<String, Object> a = signedInCompany();
        String openid = qqUser();
        LoginActivity login = qqAnswers(openid);
        // The bind sheet appears only after the server's answer, so the test waits for it.
        idleUntil("the bind sheet", () -> dialogShows("该qq从未绑定一网账号"));
        clickInDialog("现在去绑定已有账号");
        // Choosing to bind relabels the sign-in button, and signing in on this same screen
        // attaches the QQ openid and unionid to that account.
        assertEquals("登录并绑定qq", text(login, R.id.button_login_toLogin));
        assertOpens(MainActivity.class, nextStarted(signInOn(login, (String) a.get("username"), "secret1")));
        assertEquals(openid, a.get("qqopenid"));
        // qqUser stores the unionid as union- plus the openid, and that value must be the one
        // bound.
        assertEquals("union-" + openid, a.get("qqunionid"));

        String other = qqUser();
        login = qqAnswers(other);
        idleUntil("the bind sheet", () -> dialogShows("该qq从未绑定一网账号"));
        // The register option opens RegisterActivity, and the account it creates is then found by
        // the QQ openid.
        clickInDialog("现在去注册(自动绑定)");
        Intent toRegister = nextStarted(login);
        assertOpens(RegisterActivity.class, toRegister);
        String mobile = newMobile();
        register(launch(RegisterActivity.class, toRegister), mobile, "abc123", "abc123");
        awaitToast("注册成功");
        assertEquals(mobile, server().find("accounts", "qqopenid", other).get("username"));
    }

    @Test
    public void qqAndWeChatRefusalsAndFailures() throws Exception {
        // QQ's server does not know the token the QQ app answered with.
        LoginActivity login = qqAnswers("openid-" + newMobile());
        // After the refusal the loading overlay must be hidden again.
        awaitToast("QQ授权无效,请重新登录");
        assertEquals(View.GONE, login.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
        server().setBroken("com/qqlogin", true);
        try {
            qqAnswers(qqUser());
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/qqlogin", false);
        }

        // Tapping WeChat without its client installed only shows a toast.
        click(launch(LoginActivity.class, null), R.id.imageView_login_weChat);
        awaitToast("您还未安装微信客户端");
        WXEntryActivity entry = weChatAnswers("no-such-code");
        awaitToast("微信授权无效,请重新登录");
        // An unknown code is refused, and WXEntryActivity starts no screen.
        assertNull(shadowOf(entry).getNextStartedActivity());
        server().setBroken("wxlogin", true);
        try {
            weChatAnswers(weChatUser());
            awaitToast("操作失败");
        } finally {
            server().setBroken("wxlogin", false);
        }
    }

    @Test
    public void weChatSignsInBoundAccountBindsAnExistingOneOrRegisters() {
        Map<String, Object> a = signedInCompany();
        prefs().edit().clear().commit();
        String code = weChatUser();
        // Copying the server's openid for this code onto the account binds it before the answer
        // arrives.
        a.put("wechatopenid", server().find("wechat_users", "code", code).get("openid"));
        // WXEntryActivity sends the result back to LoginActivity, and launching LoginActivity from
        // that intent completes the sign-in into MainActivity.
        Intent back = nextStarted(weChatAnswers(code));
        assertOpens(LoginActivity.class, back);
        assertOpens(MainActivity.class, nextStarted(launch(LoginActivity.class, back)));
        assertEquals(a.get("api_token"), prefs().getString("api_token", ""));

        Map<String, Object> b = signedInCompany();
        code = weChatUser();
        LoginActivity login = launch(LoginActivity.class, nextStarted(weChatAnswers(code)));
        // The bind sheet is checked at once, with no wait, right after LoginActivity is launched
        // from WXEntryActivity's intent.
        assertTrue(dialogShows("该微信从未绑定一网账号"));
        clickInDialog("现在去绑定已有账号");
        assertEquals("登录并绑定微信", text(login, R.id.button_login_toLogin));
        assertOpens(MainActivity.class, nextStarted(signInOn(login, (String) b.get("username"), "secret1")));
        Map<String, Object> wx = server().find("wechat_users", "code", code);
        assertEquals(wx.get("openid"), b.get("wechatopenid"));
        assertEquals(wx.get("unionid"), b.get("wechatunionid"));

        code = weChatUser();
        login = launch(LoginActivity.class, nextStarted(weChatAnswers(code)));
        // Choosing bind also relabels the register button; tapping it registers a new account that
        // takes this WeChat user's openid and unionid.
        clickInDialog("现在去绑定已有账号");
        assertEquals("注册并绑定微信", text(login, R.id.button_login_toRegister));
        click(login, R.id.button_login_toRegister);
        String mobile = newMobile();
        register(launch(RegisterActivity.class, nextStarted(login)), mobile, "abc123", "abc123");
        awaitToast("注册成功");
        wx = server().find("wechat_users", "code", code);
        Map<String, Object> made = server().find("accounts", "username", mobile);
        // Joining the two values into one string makes a failure show both the openid and the
        // unionid.
        assertEquals(wx.get("openid") + "|" + wx.get("unionid"), made.get("wechatopenid") + "|" + made.get("wechatunionid"));
    }

    /** A QQ user as QQ's server knows them (access token, openid, unionid); returns the openid. */
    private static String qqUser() {
        String openid = "openid-" + newMobile();
        // The access token is built as token-<openid>, the same form qqAnswers returns, so the
        // server can match the two.
        server().addRecord("qq_users", fields("access_token", "token-" + openid, "openid", openid, "unionid", "union-" + openid));
        return openid;
    }

    /** Taps the QQ icon and answers as the QQ app does, for the user with this openid. */
    private static LoginActivity qqAnswers(String openid) throws Exception {
        server();
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.imageView_login_qq);
        // The QQ tap must start Tencent's login action with request code 11101; the answer is
        // later delivered against this same request.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Tencent.ACTION_LOGIN, asked.intent.getAction());
        assertEquals(11101, asked.requestCode);
        shadowOf(login).getNextStartedActivity(); // the same start, from the list of all starts
        // ret 0 marks success; the openid and access token must agree with a qq_users record, or
        // the app reports the authorization as invalid.
        JSONObject answer = new JSONObject().put("ret", 0).put("openid", openid).put("access_token", "token-" + openid)
                .put("expires_in", "7776000").put("nickname", "QQ用户").put("figureurl_qq_2", "");
        // The answer travels as a JSON string in the KEY_RESPONSE extra of an OK result.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, answer.toString()));
        return login;
    }

    /** A WeChat user as WeChat's server knows them for one sign-in (code, openid, unionid); returns the code. */
    private static String weChatUser() {
        String code = "code-" + newMobile();
        // The openid and unionid are both derived from the code, so each code maps to exactly one
        // WeChat user record.
        server().addRecord("wechat_users", fields("code", code, "openid", "wxopen-" + code, "unionid", "wxunion-" + code));
        return code;
    }

    /** WeChat's auth answer reaching WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(String code) {
        server();
        WXEntryActivity entry = launch(WXEntryActivity.class, null);
        // A successful SendAuth response carrying the code is passed straight to onResp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        // For every code these tests pass, known or not, 授权成功 is the latest toast right after
        // onResp.
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        return entry;
    }
}
