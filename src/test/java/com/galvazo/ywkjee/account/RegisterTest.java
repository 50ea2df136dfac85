/*
 * Drives registration from the login screen and signs in with the new account. It then checks the
 * refusals for an empty field, a mismatch, a mobile already taken and a failing server. StubServer
 * records are read back to confirm what was stored, and each refusal is recognised by its toast.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.BasicInformationActivity;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.RegisterActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: registration, then sign-in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerThenSignInWithTheNewAccount() {
        server();
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.button_login_toRegister);
        // The register screen is built from the intent that the login screen started.
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(login));
        String mobile = newMobile();
        register(register, mobile, "abc123", "abc123");

        // The intent is taken before the toast is awaited. A successful registration starts the
        // login screen again and carries the mobile to prefill.
        Intent back = nextStarted(register);
        awaitToast("注册成功");
        Map<String, Object> a = server().find("accounts", "username", mobile);
        assertEquals("abc123", a.get("password"));
        // A new account has no company yet, so com_id is empty.
        assertEquals("", a.get("com_id"));

        LoginActivity again = launch(LoginActivity.class, back);
        assertEquals(mobile, text(again, R.id.editText_login_username));
        // Because the account has no company yet, signing in opens BasicInformationActivity.
        assertOpens(BasicInformationActivity.class, nextStarted(AccountSteps.signInOn(again, mobile, "abc123")));
        // The token the server issued for the account is what the app stores.
        assertEquals(a.get("api_token"), prefs().getString("api_token", ""));
    }

    @Test
    public void registerRefusesTakenMobileAndBadFields() {
        String taken = (String) server().addAccount(newMobile(), "secret1").get("username");
        RegisterActivity register = launch(RegisterActivity.class, null);
        // Each refusal leaves a different toast, so the waits that follow one another cannot match
        // an earlier message.
        register(register, "", "abc123", "abc123");
        awaitToast("请填写完整信息");
        register(register, newMobile(), "abc123", "abc124");
        awaitToast("两次密码输入不一致");
        register(register, taken, "abc123", "abc123");
        awaitToast("手机号码已被注册");
        // The refused attempt did not add a second account with the same mobile.
        assertEquals(1, server().findAll("accounts", "username", taken).size());
        // The route is restored in finally so that other tests can register.
        server().setBroken("com/register", true);
        try {
            register(register, newMobile(), "abc123", "abc123");
            awaitToast("操作失败");
        } finally {
            server().setBroken("com/register", false);
        }
        // None of the refused or failed attempts started another screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
