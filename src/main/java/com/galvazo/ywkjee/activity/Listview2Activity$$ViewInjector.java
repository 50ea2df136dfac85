/*
 * Binds the view with id listView_show from the source into the activity's listViewShow field,
 * failing when that view is absent, and sets the field back to null on reset.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class Listview2Activity$$ViewInjector<T extends Listview2Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView_show, "field 'listViewShow'");
        target.listViewShow = finder.castView(view, R.id.listView_show, "field 'listViewShow'");
    }
    @Override public void reset(T target) {
        target.listViewShow = null;
    }
}
