/*
 * Distinct integer request codes for capturing or picking video, files and images, previewing
 * images, taking video or photos, and requesting the overlay permission.
 */
package com.galvazo.ywkjee.Util;

public class RequestCode {

    public static final int CAPTURE_VIDEO = 1;//拍视频
    public static final int GET_LOCAL_VIDEO = 2;//选择视频
    public static final int GET_LOCAL_FILE = 3;//选择文件
    public static final int PICK_IMAGE = 4;//选择图片
    public static final int PICKER_IMAGE_PREVIEW = 5;//浏览图片
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;//拍图片
    public static final int GET_LOCAL_IMAGE = 7;

    public static final int TAKE_VIDEO = 88;
    public static final int TAKE_PHOTO = 99;

    public static final int OVERLAY_PERMISSION_REQ_CODE = 1234;
}
