package com.galvazo.ywkjee.Util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class PhotoUtil {

    /** PNG bytes of the bitmap (share thumbnails); recycles it when needRecycle is true. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress, which still needs the pixels.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
