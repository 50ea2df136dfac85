/*
 * Checks the share screen after a company sign-in: its top picture is sized from the display
 * width, and each of the four targets in the share sheet answers a tap with its own toast.
 */
package com.galvazo.ywkjee.application;

import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Point;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The share page, started directly. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharePageSizesItsPictureAndShares() {
        signedInCompany();
        ShareActivity share = launch(ShareActivity.class, null);
        Point size = new Point();
        share.getWindowManager().getDefaultDisplay().getSize(size);
        // The header height is 77% of the screen width, truncated by the int cast; a
        // 480-pixel-wide display gives 369 (480 × 0.77 = 369.6).
        assertEquals((int) (size.x * 0.77), share.findViewById(R.id.imageView_top).getLayoutParams().height);

        click(share, R.id.textView_share);
        // The share sheet is read as the most recently shown dialog, so this must come right after
        // the click that opens it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_qq).performClick();
        // Targets are tapped one at a time with a toast awaited after each; the second and fourth
        // targets expect the same toast text.
        awaitToast("暂未开放QQ分享!");
        sheet.findViewById(R.id.layout_wechat).performClick();
        awaitToast("请先安装微信应用");
        sheet.findViewById(R.id.layout_qonze).performClick();
        awaitToast("暂未开放QQ空间分享!");
        sheet.findViewById(R.id.layout_moment).performClick();
        awaitToast("请先安装微信应用");
    }
}
