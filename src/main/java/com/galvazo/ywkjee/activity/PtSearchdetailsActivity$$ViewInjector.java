/*
 * Binds the search-details screen's layout views to the activity's fields and wires up its click
 * handling. inject takes a Finder and a source. For each id it finds the view, casts it to the
 * field's type and stores it on the target. Six of these views also get a debounced click listener
 * that forwards to target.onViewClicked. reset clears the same fourteen fields so the activity
 * stops holding the views. The target's fields must not be private, because they are assigned
 * directly.
 */
package com.galvazo.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.baiiu.filter.DropDownMenu;
import com.galvazo.ywkjee.R;

/**
 * T is bounded to the activity so the generic target exposes the package-visible view fields
 * assigned below.
 */
public class PtSearchdetailsActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.PtSearchdetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order. A missing id stops injection at that point with an error naming
   * the field from its description string, so earlier fields may already be set while later ones
   * stay null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener must follow its own
    // findRequiredView at once, because the listener goes on whatever view the local holds at that
    // moment.
    View view;
    view = finder.findRequiredView(source, R.id.search_backIcon, "field 'searchBackIcon' and method 'onViewClicked'");
    target.searchBackIcon = finder.castView(view, R.id.search_backIcon, "field 'searchBackIcon'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick.
    // target is final so the anonymous class can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          // All six clickable views share this one handler, and onViewClicked tells them apart by
          // view id.
          target.onViewClicked(p0);
        }
      });
    // The description names only a field, so this view gets no click binding.
    view = finder.findRequiredView(source, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    target.textViewSearchIcon = finder.castView(view, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    view = finder.findRequiredView(source, R.id.editText_search_hint, "field 'editTextSearchHint'");
    target.editTextSearchHint = finder.castView(view, R.id.editText_search_hint, "field 'editTextSearchHint'");
    view = finder.findRequiredView(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    target.textViewSearchIcon2 = finder.castView(view, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    view = finder.findRequiredView(source, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    target.frameLayoutSearch = finder.castView(view, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    view = finder.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = finder.castView(view, R.id.search_titleRight, "field 'searchTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The activity later gives this container a touch listener too. Both take effect, because that
    // touch listener returns false.
    view = finder.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop' and method 'onViewClicked'");
    target.relativeLayoutSearchTop = finder.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The drop-down menu and the content container are bound as plain fields. The activity
    // attaches the menu adapter and the container's touch listener afterwards.
    view = finder.findRequiredView(source, R.id.filterDropDownView, "field 'filterDropDownView'");
    target.filterDropDownView = finder.castView(view, R.id.filterDropDownView, "field 'filterDropDownView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    target.relativeLayoutSearchContent = finder.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
  }

  /**
   * Nulls exactly the fourteen fields that inject assigned. Listeners already attached to the
   * views are left on them.
   */
  @Override public void reset(T target) {
    target.searchBackIcon = null;
    target.textViewSearchIcon = null;
    target.editTextSearchHint = null;
    target.textViewSearchIcon2 = null;
    target.frameLayoutSearch = null;
    target.searchTitleRight = null;
    target.relativeLayoutSearchTop = null;
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.filterDropDownView = null;
    target.relativeLayoutSearchContent = null;
  }
}
