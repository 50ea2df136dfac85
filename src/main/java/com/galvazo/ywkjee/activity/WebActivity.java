/*
 * Shows the web page named by the jump_url extra inside a WebView, keeping an overlay visible
 * until the page finishes loading and taking the screen title from the page. Back, whether from
 * the hardware key or the base class's back action, steps through the page history first and
 * leaves the screen only when no earlier page remains.
 */
package com.galvazo.ywkjee.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galvazo.ywkjee.R;

public class WebActivity extends BaseActivity {

    @InjectView(R.id.webView_show)
    WebView webViewShow;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        setBackBtn();

        // The overlay stays up until MyWebViewClient.onPageFinished hides it; the anonymous
        // subclass calls super to do that before it sets the title.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        webViewShow.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebActivity.this.setTitle(view.getTitle());
            }
        });
        webViewShow.getSettings().setJavaScriptEnabled(true);
        webViewShow.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewShow.setWebChromeClient(new WebChromeClient());

        //开启DOM storage API 功能
        webViewShow.getSettings().setDomStorageEnabled(true);

        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webViewShow.getSettings().setAllowFileAccess(true);
        //进行缓存的设置-----------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached content is used whenever it exists, even if expired, and the network only
            // when nothing is cached.
            webViewShow.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // The launching intent must carry extras containing jump_url; without any extras getExtras
        // returns null and this line throws.
        webViewShow.loadUrl(getIntent().getExtras().getString("jump_url"));
    }

    //--------------设置返回键返回上一个网页而不是直接关闭activity-------重写 onKeyDown 方法，:---------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returns true only after stepping back in history, which consumes the key;
                // otherwise onBackPressed runs.
                if (webViewShow.canGoBack()) {
                    webViewShow.goBack();
                    return true;
                }else{
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackClick() {
        super.onBackClick();
        // Follows the same history-first rule as the back key.
        if (webViewShow.canGoBack()) {
            webViewShow.goBack();
        }else {
            onBackPressed();
        }
    }
    //-----------------------------------------------------WebViewClient子类--
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            frameLayoutAnim.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
