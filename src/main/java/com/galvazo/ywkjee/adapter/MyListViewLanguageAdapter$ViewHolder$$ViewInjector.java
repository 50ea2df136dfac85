/*
 * Binds the two text views of a language row into MyListViewLanguageAdapter.ViewHolder for
 * ButterKnife, and nulls them again in reset.
 */
package com.galvazo.ywkjee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class MyListViewLanguageAdapter$ViewHolder$$ViewInjector<T extends MyListViewLanguageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Both ids are required. A missing id, or a view that is not a TextView, makes the finder fail
   * with the quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_listView_data, "field 'itemListViewData'");
    target.itemListViewData = finder.castView(view, R.id.item_listView_data, "field 'itemListViewData'");
    view = finder.findRequiredView(source, R.id.item_listView_data2, "field 'itemListViewData2'");
    target.itemListViewData2 = finder.castView(view, R.id.item_listView_data2, "field 'itemListViewData2'");
  }

  @Override public void reset(T target) {
    target.itemListViewData = null;
    target.itemListViewData2 = null;
  }
}
