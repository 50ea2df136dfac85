/*
 * Binds the view with id listView_show to the listViewShow field of a Listview3Activity when
 * injecting, and sets that field back to null on reset.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class Listview3Activity$$ViewInjector<T extends com.galvazo.ywkjee.activity.Listview3Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_show, "field 'listViewShow'");
    target.listViewShow = finder.castView(view, R.id.listView_show, "field 'listViewShow'");
  }

  @Override public void reset(T target) {
    target.listViewShow = null;
  }
}
