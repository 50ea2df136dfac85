/*
 * Binds the welfare screen's views to the activity's fields and wires the add button to the
 * activity's click handler. inject fills all six fields, and reset clears them again. Each view is
 * looked up by resource id in the source and cast to the field's declared type. The quoted
 * description strings name the field, and the method too for the button, in the error raised if a
 * required view is absent.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class WelfareActivity$$ViewInjector<T extends WelfareActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView does not return a missing view; it fails, so a layout lacking any of these
   * ids stops injection at that view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_myWelfare, "field 'tagcontainerLayoutMyWelfare'");
    target.tagcontainerLayoutMyWelfare = finder.castView(view, R.id.tagcontainerLayout_myWelfare, "field 'tagcontainerLayoutMyWelfare'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    target.tagcontainerLayoutAllWelfare = finder.castView(view, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    view = finder.findRequiredView(source, R.id.editText_welfareAdd, "field 'editTextWelfareAdd'");
    target.editTextWelfareAdd = finder.castView(view, R.id.editText_welfareAdd, "field 'editTextWelfareAdd'");
    // The button view is kept in the local after the cast so the same instance gets the click
    // listener below.
    view = finder.findRequiredView(source, R.id.button_welfareAdd, "field 'buttonWelfareAdd' and method 'onViewClicked'");
    target.buttonWelfareAdd = finder.castView(view, R.id.button_welfareAdd, "field 'buttonWelfareAdd'");
    // DebouncingOnClickListener drops clicks that follow another too quickly, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_welfare, "field 'activityWelfare'");
    target.activityWelfare = finder.castView(view, R.id.activity_welfare, "field 'activityWelfare'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Nulls every injected field so the activity no longer holds references to its views.
   */
  @Override public void reset(T target) {
    target.tagcontainerLayoutMyWelfare = null;
    target.tagcontainerLayoutAllWelfare = null;
    target.editTextWelfareAdd = null;
    target.buttonWelfareAdd = null;
    target.activityWelfare = null;
    target.frameLayoutAnim = null;
  }
}
