/*
 * Binds VisitorActivity's two tab buttons, their radio group and the fragment container to fields
 * by id, and nulls those fields again in reset. Each lookup throws if its id is missing from
 * source, so the activity's layout must contain all four views.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class VisitorActivity$$ViewInjector<T extends VisitorActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'");
    target.radioButtonVisitorPosition = finder.castView(view, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'");
    view = finder.findRequiredView(source, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'");
    target.radioButtonVisitorCom = finder.castView(view, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'");
    view = finder.findRequiredView(source, R.id.radioGroup_visitor, "field 'radioGroupVisitor'");
    target.radioGroupVisitor = finder.castView(view, R.id.radioGroup_visitor, "field 'radioGroupVisitor'");
    view = finder.findRequiredView(source, R.id.layout_visitor_container, "field 'layoutVisitorContainer'");
    target.layoutVisitorContainer = finder.castView(view, R.id.layout_visitor_container, "field 'layoutVisitorContainer'");
  }

  /**
   * Clearing the fields drops the activity's hold on these views once unbinding is requested.
   */
  @Override public void reset(T target) {
    target.radioButtonVisitorPosition = null;
    target.radioButtonVisitorCom = null;
    target.radioGroupVisitor = null;
    target.layoutVisitorContainer = null;
  }
}
