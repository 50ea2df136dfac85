/*
 * Binds LoginActivity's fields to the views of its login layout and connects its click handlers.
 * inject looks up each view by resource id in the given source through the Finder and casts it
 * into the matching field of the target. Nine of the bound views also get a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked: the two buttons, the
 * QQ and WeChat entries, both clear marks and the forgot-password row. reset nulls every field
 * that inject sets, so inject must run again before those fields are used.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound type may be LoginActivity or a subclass; the fields are assigned directly from this
 * class, so they cannot be private in the target.
 */
public class LoginActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is absent from source, and its description string names the
   * field, plus the handler method where there is one, in that failure. The local view is reused:
   * each block finds a view, casts it into a field and may then attach a listener to that same
   * view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    // castView converts the view to the declared field type, so a mismatch between the layout and
    // the field type fails here, at injection time, not at first use.
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.editText_login_username, "field 'editTextLoginUsername'");
    target.editTextLoginUsername = finder.castView(view, R.id.editText_login_username, "field 'editTextLoginUsername'");
    view = finder.findRequiredView(source, R.id.editText_login_password, "field 'editTextLoginPassword'");
    target.editTextLoginPassword = finder.castView(view, R.id.editText_login_password, "field 'editTextLoginPassword'");
    view = finder.findRequiredView(source, R.id.button_login_toLogin, "field 'buttonLoginToLogin' and method 'onViewClicked'");
    target.buttonLoginToLogin = finder.castView(view, R.id.button_login_toLogin, "field 'buttonLoginToLogin'");
    // Every listener calls the same target.onViewClicked, so that method has to tell the clicks
    // apart by view id. The debouncing base class drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_login_toRegister, "field 'buttonLoginToRegister' and method 'onViewClicked'");
    target.buttonLoginToRegister = finder.castView(view, R.id.button_login_toRegister, "field 'buttonLoginToRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_login_qq, "field 'imageViewLoginQq' and method 'onViewClicked'");
    target.imageViewLoginQq = finder.castView(view, R.id.imageView_login_qq, "field 'imageViewLoginQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat' and method 'onViewClicked'");
    target.imageViewLoginWeChat = finder.castView(view, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The loading indicator and its container get no listener; the activity only shows or hides
    // them.
    view = finder.findRequiredView(source, R.id.load_anim, "field 'loadAnim'");
    target.loadAnim = finder.castView(view, R.id.load_anim, "field 'loadAnim'");
    view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    view = finder.findRequiredView(source, R.id.textView_username_clear, "field 'textViewUsernameClear' and method 'onViewClicked'");
    target.textViewUsernameClear = finder.castView(view, R.id.textView_username_clear, "field 'textViewUsernameClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_password_clear, "field 'textViewPasswordClear' and method 'onViewClicked'");
    target.textViewPasswordClear = finder.castView(view, R.id.textView_password_clear, "field 'textViewPasswordClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget' and method 'onViewClicked'");
    target.relativeLayoutLoginForget = finder.castView(view, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; listeners already attached to the views stay on them.
   */
  @Override public void reset(T target) {
    target.textViewTitle = null;
    target.editTextLoginUsername = null;
    target.editTextLoginPassword = null;
    target.buttonLoginToLogin = null;
    target.buttonLoginToRegister = null;
    target.imageViewLoginQq = null;
    target.imageViewLoginWeChat = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.textViewUsernameClear = null;
    target.textViewPasswordClear = null;
    target.relativeLayoutLoginForget = null;
  }
}
