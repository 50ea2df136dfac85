/*
 * Shared server addresses for API calls, uploaded images and the site root, plus a WeChat app id
 * and two emoticon click codes.
 */
package com.galvazo.ywkjee.Util;

public interface Constants {

    String IMG_ADDRESS = "http://www.app-server.example/upload/";
    String MAIN_ADDRESS = "http://www.app-server.example/api/v1/";
    String MAIN_ADDRESS_SHORT = "http://www.app-server.example/";
    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    int EMOTICON_CLICK_TEXT = 1;
    int EMOTICON_CLICK_BIGIMAGE = 2;



}
