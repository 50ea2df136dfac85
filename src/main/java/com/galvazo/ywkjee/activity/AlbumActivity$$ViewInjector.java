/*
 * Binds the album screen's views to the fields of an AlbumActivity instance and wires its click
 * handling. inject looks up twelve views by resource id from the source, casts each to its field's
 * type and stores it on the target. Four of them also get a click listener that forwards to the
 * target's onViewClicked, which then switches on the view id. reset sets all twelve fields back to
 * null so that the target no longer holds the views.
 */
package com.galvazo.ywkjee.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.bm.library.PhotoView;
import com.galvazo.ywkjee.R;

/**
 * ButterKnife.Injector contract: inject is called with the target and the source that holds its
 * layout, and reset is called when the bindings are no longer needed.
 */
public class AlbumActivity$$ViewInjector<T extends AlbumActivity> implements ButterKnife.Injector<T> {
  /**
   * A single local View is reused for every lookup. Each listener is attached to the view just
   * found, before the next lookup overwrites it, so a listener line must stay directly after its
   * own lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    // castView then casts the found view to the field's declared type, and the same id and
    // description are used in its error text.
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
    target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
    view = finder.findRequiredView(source, R.id.base_backIcon, "field 'baseBackIcon'");
    target.baseBackIcon = finder.castView(view, R.id.base_backIcon, "field 'baseBackIcon'");
    // The description names both the field and the handler because this view serves both, so a
    // missing id reports both uses.
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout' and method 'onViewClicked'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the same twelve fields that inject assigned, so any field added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.frameLayoutAnim = null;
    target.photoview = null;
    target.baseBackIcon = null;
    target.baseBackLayout = null;
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.textViewTitleLeft = null;
    target.pager = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
  }
}
