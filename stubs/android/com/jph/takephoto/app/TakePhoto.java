package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for TakePhoto's TakePhoto (com.jph.takephoto.app), written for this app's callers. It asks the device's
 * camera (ACTION_IMAGE_CAPTURE, writing to the given file Uri) or picker (ACTION_GET_CONTENT image/*); the answer
 * comes back as an activity result. The image is then centre-cropped to the CropOptions aspect and written to the
 * given file, compressed within the CompressConfig limits, and reported to takeSuccess.
 */
public class TakePhoto {
    private static final int CAPTURE = 0x7101;
    private static final int GALLERY = 0x7102;
    private final TakePhotoActivity activity;
    private Uri outUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void onPickFromCaptureWithCrop(Uri outUri, CropOptions options) {
        pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outUri), CAPTURE, outUri, options);
    }

    public void onPickFromGalleryWithCrop(Uri outUri, CropOptions options) {
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY, outUri, options);
    }

    /** The options the app sets (system gallery, no rotation fix) are what this stand-in always does. */
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /** Compression runs right after the pick; no progress is shown. */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    private void pick(Intent intent, int requestCode, Uri outUri, CropOptions options) {
        this.outUri = outUri;
        this.cropOptions = options;
        try {
            // Starts the intent without any runtime-permission check, unlike the library's
            // TakePhotoActivity, which routes TakePhoto calls through a permission handler first.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            activity.takeFail(new TResult(), "没有可用的相机或相册");
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        Uri source = requestCode == CAPTURE ? outUri : data == null ? null : data.getData();
        try {
            if (source == null) throw new IOException("no image");
            InputStream in = activity.getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) throw new IOException("not an image");
            bitmap = crop(bitmap);
            File original = new File(outUri.getPath());
            write(jpeg(bitmap, 90), original);
            File compressed = original;
            if (compressConfig != null) {
                if (compressConfig.isEnableReserveRaw()) {
                    compressed = new File(original.getParentFile(), "compress_" + original.getName());
                }
                write(compress(bitmap), compressed);
            }
            activity.takeSuccess(new TResult(new TImage(compressed.getPath())));
        } catch (IOException e) {
            activity.takeFail(new TResult(), "图片读取失败");
        }
    }

    /**
     * Centre-crops to the requested aspect with no crop screen, unlike TakePhoto, which lets the
     * user choose the area in the system's or its own crop activity.
     */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = (int) ((long) w * cropOptions.getAspectY() / cropOptions.getAspectX());
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * cropOptions.getAspectX() / cropOptions.getAspectY());
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
    }

    private byte[] compress(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > compressConfig.getMaxPixel()) {
            float scale = (float) compressConfig.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        byte[] bytes = jpeg(bitmap, quality);
        while (bytes.length > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes = jpeg(bitmap, quality);
        }
        return bytes;
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static void write(byte[] bytes, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
