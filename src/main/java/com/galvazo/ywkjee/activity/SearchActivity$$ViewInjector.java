/*
 * Binds SearchActivity's ten view fields to the views in its layout, and routes clicks on the back
 * area and the right-hand title button to the activity's onViewClicked. inject does one required
 * lookup per field, casts the found view to the field's declared type and assigns it; reset clears
 * the same ten fields. The target's layout must already be set, because a missing id stops the
 * binding.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class SearchActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.SearchActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if the id is not in the source view tree, and the
    // description string names the field it was meant for.
    view = finder.findRequiredView(source, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    // castView casts to the field's declared type, so a layout view of another class fails here
    // rather than later, when it is used.
    target.textViewSearchIcon = finder.castView(view, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    view = finder.findRequiredView(source, R.id.editText_search_hint, "field 'editTextSearchHint'");
    target.editTextSearchHint = finder.castView(view, R.id.editText_search_hint, "field 'editTextSearchHint'");
    view = finder.findRequiredView(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    target.textViewSearchIcon2 = finder.castView(view, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    view = finder.findRequiredView(source, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    target.frameLayoutSearch = finder.castView(view, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    view = finder.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = finder.castView(view, R.id.search_titleRight, "field 'searchTitleRight'");
    // The two wired views share one handler, which tells them apart by view id; debouncing stops a
    // quick double tap from opening the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    target.relativeLayoutSearchTop = finder.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    view = finder.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
    target.searchBackLayout = finder.castView(view, R.id.search_backLayout, "field 'searchBackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_allSearch, "field 'tagcontainerLayoutAllSearch'");
    target.tagcontainerLayoutAllSearch = finder.castView(view, R.id.tagcontainerLayout_allSearch, "field 'tagcontainerLayoutAllSearch'");
    view = finder.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    target.relativeLayoutSearchContent = finder.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_mySearch, "field 'tagcontainerLayoutMySearch'");
    target.tagcontainerLayoutMySearch = finder.castView(view, R.id.tagcontainerLayout_mySearch, "field 'tagcontainerLayoutMySearch'");
  }

  /**
   * Nulls exactly the fields inject assigned, so no bound view stays reachable from the activity
   * after reset.
   */
  @Override public void reset(T target) {
    target.textViewSearchIcon = null;
    target.editTextSearchHint = null;
    target.textViewSearchIcon2 = null;
    target.frameLayoutSearch = null;
    target.searchTitleRight = null;
    target.relativeLayoutSearchTop = null;
    target.searchBackLayout = null;
    target.tagcontainerLayoutAllSearch = null;
    target.relativeLayoutSearchContent = null;
    target.tagcontainerLayoutMySearch = null;
  }
}
