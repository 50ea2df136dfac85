/*
 * Checks CheckInput's two password rules with the Robolectric application as context. Each call
 * returns whether the input passes, and a refusal shows a toast that the test reads back.
 */
package com.galvazo.ywkjee.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The password rules that the change-password screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CheckInputTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CheckInput check = CheckInput.getInstance();

    @Test
    public void passwordIsSixToTwentyWordCharacters() {
        // Six characters is the lower bound, and the underscore is allowed.
        assertTrue(check.judgePassword("abc_12", context));
        // Twenty characters is the upper bound.
        assertTrue(check.judgePassword("a1234567890123456789", context));
        // Five and twenty-one characters fall just outside the bounds.
        assertFalse(check.judgePassword("abc12", context));
        assertFalse(check.judgePassword("a12345678901234567890", context));
        // A space and a hyphen are outside letters, digits and underscore.
        assertFalse(check.judgePassword("abc 123", context));
        assertFalse(check.judgePassword("abc-123", context));
        // Only the latest toast is read, here the one from the hyphen case.
        assertEquals("密码由6-20位的字母、数字和下划线组成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPasswordsMustMatch() {
        assertTrue(check.judgeEqualpasw2("abc123", "abc123", context));
        assertFalse(check.judgeEqualpasw2("abc123", "abc124", context));
        // The two strings differ only in their last digit, which is enough to be refused with this
        // toast.
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
    }
}
