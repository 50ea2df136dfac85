/*
 * Binds the three TextViews of a work-experience row holder from a row view, and clears them
 * again. inject looks up each id as a required view and casts it into the matching holder field;
 * reset sets the same three fields back to null.
 */
package com.galvazo.ywkjee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class MyListViewUndergoAdapter$ViewHolder$$ViewInjector<T extends MyListViewUndergoAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed along so that, when an id is missing from the row, the
    // lookup failure names the holder field it was meant for.
    view = finder.findRequiredView(source, R.id.item_listView_time, "field 'itemListViewTime'");
    target.itemListViewTime = finder.castView(view, R.id.item_listView_time, "field 'itemListViewTime'");
    view = finder.findRequiredView(source, R.id.item_listView_data, "field 'itemListViewData'");
    target.itemListViewData = finder.castView(view, R.id.item_listView_data, "field 'itemListViewData'");
    view = finder.findRequiredView(source, R.id.item_listView_content, "field 'itemListViewContent'");
    target.itemListViewContent = finder.castView(view, R.id.item_listView_content, "field 'itemListViewContent'");
  }

  @Override public void reset(T target) {
    target.itemListViewTime = null;
    target.itemListViewData = null;
    target.itemListViewContent = null;
  }
}
