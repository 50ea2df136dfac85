/*
 * Binds the department screen's views onto a DepartmentActivity and wires up its click handling.
 * inject looks up each required view by id, casts it to the field's type and stores it on the
 * target. The two empty-state views also get debounced click listeners, and both forward to the
 * same onViewClicked(View), which tells them apart by id. reset clears every bound field so the
 * target no longer holds view references.
 */
package com.galvazo.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;

public class DepartmentActivity$$ViewInjector<T extends DepartmentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and quotes the given description in
    // its error, so a layout without this view stops injection here.
    view = finder.findRequiredView(source, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    target.recyclerViewDepartment = finder.castView(view, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_department_nodepartment, "field 'imageViewDepartmentNodepartment' and method 'onViewClicked'");
    target.imageViewDepartmentNodepartment = finder.castView(view, R.id.imageView_department_nodepartment, "field 'imageViewDepartmentNodepartment'");
    // The debouncing listener ignores rapid repeat clicks before calling doClick, and it passes
    // the clicked view on so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_department_nodepartment, "field 'frameLayoutDepartmentNodepartment' and method 'onViewClicked'");
    target.frameLayoutDepartmentNodepartment = finder.castView(view, R.id.frameLayout_department_nodepartment, "field 'frameLayoutDepartmentNodepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void reset(T target) {
    target.recyclerViewDepartment = null;
    target.xrefreshview = null;
    target.imageViewDepartmentNodepartment = null;
    target.frameLayoutDepartmentNodepartment = null;
    target.frameLayoutAnim = null;
  }
}
