/*
 * Binds the views of SearcherActivity's layout to its fields and sends their clicks to one
 * handler. inject looks up each of five ids in source, casts the view into the matching target
 * field, and gives three of them a click listener that forwards to target.onViewClicked. reset
 * nulls the same five fields, so the activity stops holding the views after unbinding.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class SearcherActivity$$ViewInjector<T extends SearcherActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain all five ids before any field is set.
    view = finder.findRequiredView(source, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    target.recyclerViewDepartment = finder.castView(view, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher' and method 'onViewClicked'");
    target.imageViewDepartmentNoSearcher = finder.castView(view, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher'");
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher' and method 'onViewClicked'");
    target.frameLayoutDepartmentNoSearcher = finder.castView(view, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher'");
    // All three listeners call the same method; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.recyclerViewDepartment = null;
    target.xrefreshview = null;
    target.imageViewDepartmentNoSearcher = null;
    target.frameLayoutDepartmentNoSearcher = null;
    target.frameLayoutAnim = null;
  }
}
