/*
 * Binds WebActivity's web view and loading overlay to their fields by id, throwing if either is
 * missing from source, and nulls both fields in reset so the activity stops holding them.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_show, "field 'webViewShow'");
    target.webViewShow = finder.castView(view, R.id.webView_show, "field 'webViewShow'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void reset(T target) {
    target.webViewShow = null;
    target.frameLayoutAnim = null;
  }
}
