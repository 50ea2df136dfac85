package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto.app), written for this app's photo screens: hands
 * the camera's or picker's activity result to its TakePhoto, which answers through takeSuccess / takeFail /
 * takeCancel.
 */
public class TakePhotoActivity extends Activity {
    /**
     * Unlike the library's activity, this one saves no TakePhoto state across recreation.
     */
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
