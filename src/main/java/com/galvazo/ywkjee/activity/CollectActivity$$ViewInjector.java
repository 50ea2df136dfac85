/*
 * Binds the views of the favourites list screen to the fields of a CollectActivity, and wires the
 * no-data image and its frame to the target's onViewClicked. inject finds each id through the
 * Finder, casts the view to the field's type and attaches click listeners where a method is named.
 * reset nulls the five fields.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class CollectActivity$$ViewInjector<T extends CollectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    // The description names both the field and the method because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    // The DebouncingOnClickListener wrapper keeps rapid repeated taps from calling onViewClicked
    // several times in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The frame gets the same handler as the image. onViewClicked receives the tapped view and
    // tells the two apart by id.
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
  }

  /**
   * Only the fields are cleared here. The click listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.recyclerViewShow = null;
  }
}
