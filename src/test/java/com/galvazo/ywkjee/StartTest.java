/*
 * Follows the app from its launcher entry to the screen where it settles. It builds each activity
 * that the previous one starts and drives it through setup. It waits for that activity's next
 * start and saves a PNG of each screen. The chain ends when no activity is started within the
 * wait, or after five screens.
 */
package com.galvazo.ywkjee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the backend stand-in, launches the app as Android's launcher does, follows the
 * screens it opens and writes a PNG of each under target/screens/. With no stored sign-in it ends
 * on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesLogin() throws Exception {
        // The server is started before the first screen, so that the screens' network calls are
        // answered.
        StubServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvazo.ywkjee");
        // The launcher intent comes from the package's manifest; without a launcher activity the
        // chain cannot begin.
        assertNotNull("no launcher activity", intent);
        Activity screen = null;
        // The bound of five screens stops a loop of screens that start each other from running
        // forever. A null intent ends the chain early.
        for (int n = 1; intent != null && n <= 5; n++) {
            // A started intent only names its component, so the activity class is loaded by name.
            // setup() creates, starts, resumes and shows it.
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // The shot is taken after follow, so it shows the screen after its looper tasks have
            // run.
            intent = follow(screen);
            shoot(screen, n);
        }
        // The loop runs at least once because the intent was checked above, so screen holds the
        // last screen built.
        assertEquals(LoginActivity.class, screen.getClass());
    }

    /** Idles the main looper (bounded) until the screen starts another one. */
    static Intent follow(Activity screen) throws InterruptedException {
        // At most 50 rounds of 100 ms of looper time, plus 20 ms of real sleep each. When nothing
        // is started, the method returns null and the chain stops.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each started screen is seen
            // only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep lets background threads, such as network calls, make progress between
            // looper rounds.
            Thread.sleep(20);
        }
        return null;
    }

    static void shoot(Activity screen, int n) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the decor view has a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the first screen is saved as 1-LoginActivity.png, and a later run
        // overwrites it.
        File out = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when it cannot write the PNG, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screen " + out);
    }
}
