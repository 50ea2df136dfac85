/*
 * Covers the main screen from the chat sign-in to leaving the app. Each test first signs in a
 * company through TestSupport, then launches MainActivity and waits on the looper for what it
 * does. On success it hides the loading overlay and shows the tabs. On a chat error it shows a
 * toast, starts LoginActivity, clears the stored token and signs out of chat. StubServer routes
 * are broken or refused to force those errors and restored in finally blocks. The chat client is
 * signed out after every test.
 */
package com.galvazo.ywkjee.account;

import static com.galvazo.ywkjee.TestSupport.*;
import static com.galvazo.ywkjee.account.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.fragment.ConversationListFragment;
import com.galvazo.ywkjee.fragment.DiscoverFragment;
import com.galvazo.ywkjee.fragment.ManageFragment;
import com.galvazo.ywkjee.fragment.PositionFragment;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 9 and 10: the chat sign-in on the main screen, its tabs, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void chatOut() {
        // A chat sign-in left over would leak into the next test and break the getMyInfo null
        // checks in assertBackToLogin.
        JMessageClient.logout();
    }

    @Test
    public void unknownChatUserIsRegisteredThenTabsAreBuilt() {
        Map<String, Object> a = signedInCompany();
        // mainScreen is not used here, so there is no chat_users record yet, and before1 is not
        // the password the account ends up with.
        prefs().edit().putString("chat_pwd", "before1").commit();
        final MainActivity main = launch(MainActivity.class, null);
        // Right after launch the loading overlay is still shown; it is hidden only once the tabs
        // are built.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frameLayout_anim).getVisibility());

        idleUntil("the tabs", () -> main.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE);
        String pwd = prefs().getString("chat_pwd", "");
        assertNotEquals("before1", pwd);
        assertEquals(a.get("chat_pwd"), pwd);
        final String chatUser = "company_" + a.get("uid");
        assertEquals(chatUser, JMessageClient.getMyInfo().getUserName());
        // The password stored on the server for the new chat account matches the one the app
        // saved.
        assertEquals(pwd, server().find("chat_users", "username", chatUser).get("password"));
        // The nickname is set after sign-in, so this waits for it instead of reading it once.
        idleUntil("the chat profile", () -> "测试科技有限公司".equals(server().find("chat_users", "username", chatUser).get("nickname")));
        // Discover is the tab shown first.
        assertTrue(shown(main) instanceof DiscoverFragment);
    }

    @Test
    public void chatSignInErrorsSendBackToLogin() {
        Map<String, Object> a = signedInCompany();
        mainScreen(a);
        // The chat sign-in is dropped so that the next launch has to sign in again, this time with
        // wrong12.
        JMessageClient.logout();
        prefs().edit().putString("chat_pwd", "wrong12").commit();
        assertBackToLogin(launch(MainActivity.class, null), (String) a.get("username"));

        // A second company is signed in and its launch has to end the same way.
        a = signedInCompany();
        assertBackToLogin(launch(MainActivity.class, null), (String) a.get("username"));
    }

    @Test
    public void failedChatSignInOrRegistrationSendsBackToLogin() throws Exception {
        Map<String, Object> a = signedInCompany();
        // The route is restored in finally, so a failed assertion does not leave it broken for the
        // cases and tests that follow.
        server().setBroken("/chat/login", true);
        try {
            assertBackToLogin(launchUnregistered(), (String) a.get("username"));
        } finally {
            server().setBroken("/chat/login", false);
        }

        a = signedInCompany();
        server().setBroken("register_chat", true);
        try {
            assertBackToLogin(launchUnregistered(), (String) a.get("username"));
        } finally {
            server().setBroken("register_chat", false);
        }

        a = signedInCompany();
        // Here registration answers with a refusal message instead of failing outright; null
        // clears it.
        server().setRefused("register_chat", "注册失败");
        try {
            assertBackToLogin(launchUnregistered(), (String) a.get("username"));
        } finally {
            server().setRefused("register_chat", null);
        }

        // Registration succeeds, then the second sign-in fails: the main looper is held still once
        // register_chat has made the chat account, so that sign-in is not sent before the break.
        a = signedInCompany();
        MainActivity main = launchUnregistered();
        // At most 2000 rounds with 5 ms sleeps. If the record never appears, the loop ends anyway
        // and the break below still applies.
        for (int i = 0; i < 2000 && server().find("chat_users", "username", "company_" + a.get("uid")) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        server().setBroken("/chat/login", true);
        try {
            assertBackToLogin(main, (String) a.get("username"));
        } finally {
            server().setBroken("/chat/login", false);
        }
    }

    /** The main screen of a company whose chat account does not exist yet (sign-in answers 801003). */
    private static MainActivity launchUnregistered() {
        prefs().edit().putString("chat_pwd", "before1").commit();
        // Toasts are reset so that awaitToast cannot match the same message left from the previous
        // case in the same test.
        ShadowToast.reset();
        return launch(MainActivity.class, null);
    }

    private static void assertBackToLogin(MainActivity main, String username) {
        awaitToast("聊天功能发生错误,请重新登录");
        // The toast is awaited first, then the LoginActivity start that follows it.
        Intent next = nextStarted(main);
        assertOpens(LoginActivity.class, next);
        // The login screen is given the company's username so it can show it again.
        assertEquals(username, next.getStringExtra("lastUsername"));
        // The stored token is cleared and the chat user signed out, so nothing from the failed
        // session remains.
        assertEquals("", prefs().getString("api_token", ""));
        assertNull(JMessageClient.getMyInfo());
    }

    @Test
    public void tabsShowTheirFragmentsEachAddedOnce() {
        MainActivity main = mainScreen(signedInCompany()).get();
        // The news tab is tapped twice, once at the start and once at the end.
        int[] tabs = {R.id.radioButton_main_news, R.id.radioButton_main_position, R.id.radioButton_main_manager,
                R.id.radioButton_main_discover, R.id.radioButton_main_news};
        Class<?>[] shows = {ConversationListFragment.class, PositionFragment.class, ManageFragment.class,
                DiscoverFragment.class, ConversationListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(shows[i].isInstance(shown(main)));
        }
        // Five taps but four fragments: going back to a tab reuses its fragment instead of adding
        // another.
        assertEquals(4, added(main).size());
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() {
        MainActivity main = mainScreen(signedInCompany()).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled and warns with a toast, but does not close the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        final int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // The second press calls System.exit(0). This manager records the status and throws, so
        // the test JVM keeps running. The empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("the test stops the exit");
            }
        });
        try {
            // It runs right after the first press, well within two seconds.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // System.exit(0) was called
        } finally {
            // The previous manager is put back even when an unexpected exception escapes.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertEquals(0, exit[0]);
    }

    /** The one fragment shown in the tab container. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : added(main)) {
            if (!f.isHidden()) {
                // More than one visible fragment fails the test; null is returned when every
                // fragment is hidden.
                assertNull(visible);
                visible = f;
            }
        }
        return visible;
    }

    private static List<Fragment> added(MainActivity main) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Null entries are skipped, and only fragments in the tab container count.
            if (f != null && f.isAdded() && f.getId() == R.id.layout_main_container) {
                list.add(f);
            }
        }
        return list;
    }
}
