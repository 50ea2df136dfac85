/*
 * Binds the settings screen's views to SettingActivity's fields and routes their clicks. inject
 * looks up each id in source through finder, casts the view to the field's type and stores it on
 * target. For the four rows, the log-out button and the animation frame, it also attaches a
 * debouncing listener that forwards to target.onViewClicked, so one method receives all six clicks
 * and tells them apart by view id. reset clears the same fourteen fields, and inject has to run
 * before the activity reads any of them.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * T is bounded by SettingActivity so inject can write its package-private fields and call
 * onViewClicked directly, which only works while this class stays in the activity's package.
 */
public class SettingActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so a
   * layout missing any of these ids stops inject at that point instead of leaving a field null;
   * castView likewise reports a view whose class does not match the field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and after each castView it still refers to the same view,
    // which is why the listener can be attached to it afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.textView_settingChangePsw_right, "field 'textViewSettingChangePswRight'");
    target.textViewSettingChangePswRight = finder.castView(view, R.id.textView_settingChangePsw_right, "field 'textViewSettingChangePswRight'");
    view = finder.findRequiredView(source, R.id.textView_settingChangePsw_input, "field 'textViewSettingChangePswInput'");
    target.textViewSettingChangePswInput = finder.castView(view, R.id.textView_settingChangePsw_input, "field 'textViewSettingChangePswInput'");
    // The description names both the field and the method because this view is also a click
    // target; the text only appears in a failure message.
    view = finder.findRequiredView(source, R.id.relativeLayout_settingChangePsw, "field 'relativeLayoutSettingChangePsw' and method 'onViewClicked'");
    target.relativeLayoutSettingChangePsw = finder.castView(view, R.id.relativeLayout_settingChangePsw, "field 'relativeLayoutSettingChangePsw'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens only one screen or dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, and onViewClicked switches on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_settingClearCache_right, "field 'textViewSettingClearCacheRight'");
    target.textViewSettingClearCacheRight = finder.castView(view, R.id.textView_settingClearCache_right, "field 'textViewSettingClearCacheRight'");
    view = finder.findRequiredView(source, R.id.textView_settingClearCache_input, "field 'textViewSettingClearCacheInput'");
    target.textViewSettingClearCacheInput = finder.castView(view, R.id.textView_settingClearCache_input, "field 'textViewSettingClearCacheInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_settingClearCache, "field 'relativeLayoutSettingClearCache' and method 'onViewClicked'");
    target.relativeLayoutSettingClearCache = finder.castView(view, R.id.relativeLayout_settingClearCache, "field 'relativeLayoutSettingClearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_settingAboutUs_right, "field 'textViewSettingAboutUsRight'");
    target.textViewSettingAboutUsRight = finder.castView(view, R.id.textView_settingAboutUs_right, "field 'textViewSettingAboutUsRight'");
    view = finder.findRequiredView(source, R.id.textView_settingAboutUs_input, "field 'textViewSettingAboutUsInput'");
    target.textViewSettingAboutUsInput = finder.castView(view, R.id.textView_settingAboutUs_input, "field 'textViewSettingAboutUsInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_settingAboutUs, "field 'relativeLayoutSettingAboutUs' and method 'onViewClicked'");
    target.relativeLayoutSettingAboutUs = finder.castView(view, R.id.relativeLayout_settingAboutUs, "field 'relativeLayoutSettingAboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The log-out control is bound as a Button, yet its click goes to the same handler as the
    // rows.
    view = finder.findRequiredView(source, R.id.button_settingLogOut, "field 'buttonSettingLogOut' and method 'onViewClicked'");
    target.buttonSettingLogOut = finder.castView(view, R.id.button_settingLogOut, "field 'buttonSettingLogOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_settingCheckUpadte_right, "field 'textViewSettingCheckUpadteRight'");
    target.textViewSettingCheckUpadteRight = finder.castView(view, R.id.textView_settingCheckUpadte_right, "field 'textViewSettingCheckUpadteRight'");
    view = finder.findRequiredView(source, R.id.textView_settingCheckUpadte_input, "field 'textViewSettingCheckUpadteInput'");
    target.textViewSettingCheckUpadteInput = finder.castView(view, R.id.textView_settingCheckUpadte_input, "field 'textViewSettingCheckUpadteInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_settingCheckUpadte, "field 'relativeLayoutSettingCheckUpadte' and method 'onViewClicked'");
    target.relativeLayoutSettingCheckUpadte = finder.castView(view, R.id.relativeLayout_settingCheckUpadte, "field 'relativeLayoutSettingCheckUpadte'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // frameLayoutAnim gets a listener too, and onViewClicked has no case for its id, so a tap on
    // it while it is visible is consumed and does nothing.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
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
   * Clears every field that inject set on target; the click listeners are not removed from the
   * views, so a later click would still reach onViewClicked.
   */
  @Override public void reset(T target) {
    target.textViewSettingChangePswRight = null;
    target.textViewSettingChangePswInput = null;
    target.relativeLayoutSettingChangePsw = null;
    target.textViewSettingClearCacheRight = null;
    target.textViewSettingClearCacheInput = null;
    target.relativeLayoutSettingClearCache = null;
    target.textViewSettingAboutUsRight = null;
    target.textViewSettingAboutUsInput = null;
    target.relativeLayoutSettingAboutUs = null;
    target.buttonSettingLogOut = null;
    target.textViewSettingCheckUpadteRight = null;
    target.textViewSettingCheckUpadteInput = null;
    target.relativeLayoutSettingCheckUpadte = null;
    target.frameLayoutAnim = null;
  }
}
