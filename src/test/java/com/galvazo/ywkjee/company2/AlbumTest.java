/*
 * Tests the company photo album screen against the stub server. Photos come in through the title
 * bar's action sheet as camera or gallery results, are uploaded and listed in a grid, open in a
 * pager on tap and are deleted after a confirm dialog on long press. pick() plays the camera or
 * gallery by writing a PNG where the request expects it. cells() counts the adapter's items,
 * whereas clicks need laid-out grid children, so the tests wait for each separately. The second
 * test breaks the listing and upload endpoints and removes a record on the server only, to check
 * that the album keeps what it showed.
 */
package com.galvazo.ywkjee.company2;

import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.clickInDialog;
import static com.galvazo.ywkjee.TestSupport.dialogShows;
import static com.galvazo.ywkjee.TestSupport.fields;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.company2.PageSupport.refreshListener;
import static com.galvazo.ywkjee.company2.PageSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.AlbumActivity;
import com.galvazo.ywkjee.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 8: the company's photo album (Manage → 企业资料 → 企业相册). */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void uploadViewAndDeletePhotos() throws Exception {
        String comId = (String) signedInCompany().get("com_id");
        AlbumActivity album = launch(AlbumActivity.class, null);
        assertEquals("企业相册", text(album, R.id.textView_Title));
        // An empty album shows the no-data view once the first listing returns.
        idleUntil("no-data view", () -> shown(album, R.id.frameLayout_position_nodata));

        pick(album, "拍照", Color.RED);
        // The grid grows only once an upload has been listed, so each pick waits for its own count
        // before the next one.
        idleUntil("the taken photo", () -> cells(album) == 1);
        pick(album, "从相册中选择", Color.BLUE);
        idleUntil("the picked photo", () -> cells(album) == 2);
        assertFalse(shown(album, R.id.frameLayout_position_nodata));
        List<Map<String, Object>> photos = server().findAll("photos", "com_id", comId);
        assertEquals(2, photos.size());
        // The second stored photo is kept. Long-pressing grid cell 0 later must delete the first
        // one, so the final check also ties the grid's order to the server's order.
        Object kept = photos.get(1).get("id");

        RecyclerView grid = album.findViewById(R.id.recyclerView_show);
        // Cells are clicked as laid-out children, so the test waits until both exist as views and
        // not only as adapter items.
        idleUntil("the grid cells", () -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        ViewPager pager = album.findViewById(R.id.pager);
        assertTrue(shown(album, R.id.pager));
        // Tapping cell 1 opens the pager on page 1.
        assertEquals(1, pager.getCurrentItem());
        // Back with the pager open closes the pager instead of finishing the activity.
        album.onBackPressed();
        assertFalse(shown(album, R.id.pager));
        assertFalse(album.isFinishing());

        grid.getChildAt(0).performLongClick();
        assertTrue(dialogShows("请确认是否删除"));
        clickInDialog("确定");
        idleUntil("one photo left", () -> cells(album) == 1);
        photos = server().findAll("photos", "com_id", comId);
        assertEquals(1, photos.size());
        assertEquals(kept, photos.get(0).get("id"));
    }

    /**
     * Each failure or refusal must leave the album and the server unchanged and the loading
     * overlay hidden.
     */
    @Test
    public void failuresAndRefusalsLeaveTheAlbumAsItWas() throws Exception {
        StubServer s = server();
        String comId = (String) signedInCompany().get("com_id");
        s.setBroken("company_basic/company_photo", true);
        AlbumActivity album;
        try {
            album = launch(AlbumActivity.class, null);
            awaitToast("操作失败");
        } finally {
            s.setBroken("company_basic/company_photo", false);
        }
        // After the failed first load, the overlay is hidden rather than left showing.
        assertFalse(shown(album, R.id.frameLayout_anim));

        // a photo uploaded elsewhere appears on a pull-down, and is deleted elsewhere before the long press
        Map<String, Object> p = s.addRecord("photos", fields("com_id", comId,
                "file", s.saveUpload(new StubServer.Upload("elsewhere.png", png(Color.GREEN)))));
        // refreshListener() calls the pull-to-refresh callback directly, so the refresh runs
        // without a gesture.
        refreshListener(album).onRefresh(true);
        idleUntil("the photo", () -> cells(album) == 1);
        // Removing the record only on the server leaves the cell on screen, so the delete below
        // targets a photo that no longer exists.
        s.table("photos").remove(p);
        RecyclerView grid = album.findViewById(R.id.recyclerView_show);
        idleUntil("the grid cell", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).performLongClick();
        clickInDialog("确定");
        awaitToast("照片不存在");
        // The refused delete keeps the cell.
        assertEquals(1, cells(album));

        s.setBroken("company_basic/company_photo/create", true);
        try {
            pick(album, "从相册中选择", Color.YELLOW);
            awaitToast("操作失败");
        } finally {
            s.setBroken("company_basic/company_photo/create", false);
        }
        assertFalse(shown(album, R.id.frameLayout_anim));
        // The failed upload stored no photo for the company.
        assertTrue(s.findAll("photos", "com_id", comId).isEmpty());
    }

    /** Chooses the action sheet's item; the device's camera or gallery answers with a PNG of that colour. */
    private static void pick(AlbumActivity album, String item, int color) throws Exception {
        click(album, R.id.textView_titleRight);
        clickInDialog(item);
        // The stored request's intent is passed back to receiveResult so that the result reaches
        // the request the screen made.
        ShadowActivity.IntentForResult asked = shadowOf(album).getNextStartedActivityForResult();
        Intent answer = null;
        File file;
        // A camera request carries EXTRA_OUTPUT, so the picture is written to that path and the
        // result has no data. A gallery answer instead points its data Uri at a cache file.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            file = new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
            file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
            answer = new Intent().setData(Uri.fromFile(file));
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(png(color));
        }
        shadowOf(album).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    /**
     * Builds a 1200x900 PNG filled with one colour, so each pick uploads a different image.
     */
    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Counts the adapter's items rather than the grid's laid-out children.
     */
    private static int cells(AlbumActivity album) {
        return ((RecyclerView) album.findViewById(R.id.recyclerView_show)).getAdapter().getItemCount();
    }
}
