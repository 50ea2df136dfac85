/*
 * Turns a bitmap into a Base64 string by compressing it to JPEG at quality 100 in memory; a null
 * bitmap yields null.
 */
package com.galvazo.ywkjee.Util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapToBase64 {

    /**
     * 用特定的压缩方法把位图转换成Base64编码字符串并返回。
     * @return 返回Base64编码过的字节数组字符串
     */

    public static String bitmapToBase64(Bitmap bitmap)
    {
        String result = null;
        ByteArrayOutputStream baos = null;
        try
        {
            if (bitmap != null)
            {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect, and the same holds for the second close in finally.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so the returned string
                // spans several lines for most images.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (baos != null)
                {
                    baos.flush();
                    baos.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

}
