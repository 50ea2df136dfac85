/*
 * Binds the views of PtJobActivity's layout into its fields and wires three of them to its
 * onViewClicked handler. inject runs once after the content view is set. Each view is looked up by
 * id, cast to the field's type and stored on the target, and the clickable ones get a listener
 * that forwards to the target. reset nulls the same five fields so the activity no longer holds
 * those views.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class PtJobActivity$$ViewInjector<T extends PtJobActivity>
        implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description if the id is absent from source, so every id
   * here must exist in the layout. The single local view is reused for each lookup, so each
   * listener must be attached before the next lookup overwrites it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    target.recyclerViewDepartment = finder.castView(view, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher' and method 'onViewClicked'");
    target.imageViewDepartmentNoSearcher = finder.castView(view, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher'");
    // The debouncing listener filters out repeated clicks in quick succession before calling
    // onViewClicked, which decides by view id what to do.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher' and method 'onViewClicked'");
    target.frameLayoutDepartmentNoSearcher = finder.castView(view, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.recyclerViewDepartment = null;
    target.xrefreshview = null;
    target.imageViewDepartmentNoSearcher = null;
    target.frameLayoutDepartmentNoSearcher = null;
    target.frameLayoutAnim = null;
  }
}
