/*
 * Binds the views of an AuthenticationActivity to its fields and wires up their clicks. inject
 * looks up each id in the source with findRequiredView, casts the view to the field's type and
 * stores it on the target. Five of the views also get a DebouncingOnClickListener: four pass the
 * clicked view to onViewClicked(View), and the frameLayout_anim one calls the no-argument
 * onViewClicked(). reset sets every bound field back to null.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * Generic on T so the same binder works for AuthenticationActivity and any subclass. The target's
 * fields have package access, so this class must share the target's package to assign them.
 */
public class AuthenticationActivity$$ViewInjector<T extends AuthenticationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is not
    // in the inflated layout, so inject only works after the target's content view is set.
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    // The description names both the field and the method because this one view fills a field and
    // also gets the click binding. The field is cast first, then the same View receives the
    // listener.
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_com_name, "field 'textViewComName'");
    target.textViewComName = finder.castView(view, R.id.textView_com_name, "field 'textViewComName'");
    view = finder.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
    target.relativeLayoutComName = finder.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_com_authentication, "field 'imageViewComAuthentication' and method 'onViewClicked'");
    target.imageViewComAuthentication = finder.castView(view, R.id.imageView_com_authentication, "field 'imageViewComAuthentication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_com_authenticationAdd, "field 'textViewComAuthenticationAdd'");
    target.textViewComAuthenticationAdd = finder.castView(view, R.id.textView_com_authenticationAdd, "field 'textViewComAuthenticationAdd'");
    view = finder.findRequiredView(source, R.id.relativeLayout_com_authenticationAdd, "field 'relativeLayoutComAuthenticationAdd' and method 'onViewClicked'");
    target.relativeLayoutComAuthenticationAdd = finder.castView(view, R.id.relativeLayout_com_authenticationAdd, "field 'relativeLayoutComAuthenticationAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Setting a listener makes the overlay clickable, so while it is visible it catches touches
    // meant for the views under it.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears all ten fields assigned in inject. The listeners set during inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.textViewComName = null;
    target.relativeLayoutComName = null;
    target.imageViewComAuthentication = null;
    target.textViewComAuthenticationAdd = null;
    target.relativeLayoutComAuthenticationAdd = null;
    target.frameLayoutAnim = null;
  }
}
