/*
 * Binds PositionActivity's five views by resource id and routes clicks on three of them to its
 * onViewClicked(View), which tells them apart by id. reset undoes the field half of inject by
 * nulling every bound field.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class PositionActivity$$ViewInjector<T extends PositionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, using the quoted description in
    // its message. So each id must exist in the layout that was set before inject runs.
    view = finder.findRequiredView(source, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    target.recyclerViewPosition = finder.castView(view, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition' and method 'onViewClicked'");
    target.imageViewPositionNoposition = finder.castView(view, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition'");
    // The debouncing listener drops a click that lands right after another one. It passes the
    // clicked view on, so the shared onViewClicked can switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition' and method 'onViewClicked'");
    target.frameLayoutPositionNoposition = finder.castView(view, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.recyclerViewPosition = null;
    target.xrefreshview = null;
    target.imageViewPositionNoposition = null;
    target.frameLayoutPositionNoposition = null;
    target.frameLayoutAnim = null;
  }
}
