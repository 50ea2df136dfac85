/*
 * Binds the seven views that MainActivity's annotated fields expect and clears them again on
 * reset. inject looks up each view by resource id in the supplied source and casts it to the
 * field's type, so it needs the layout to be set first. A required lookup throws if the id is
 * absent. reset is its counterpart: it nulls the same seven fields so that the target no longer
 * holds the views.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * The last argument of each call names the target field, so an error from a missing or wrongly
   * typed view points at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioButton_main_news, "field 'radioButtonMainNews'");
    target.radioButtonMainNews = finder.castView(view, R.id.radioButton_main_news, "field 'radioButtonMainNews'");
    view = finder.findRequiredView(source, R.id.radioButton_main_discover, "field 'radioButtonMainDiscover'");
    target.radioButtonMainDiscover = finder.castView(view, R.id.radioButton_main_discover, "field 'radioButtonMainDiscover'");
    view = finder.findRequiredView(source, R.id.radioButton_main_position, "field 'radioButtonMainPosition'");
    target.radioButtonMainPosition = finder.castView(view, R.id.radioButton_main_position, "field 'radioButtonMainPosition'");
    view = finder.findRequiredView(source, R.id.radioButton_main_manager, "field 'radioButtonMainManager'");
    target.radioButtonMainManager = finder.castView(view, R.id.radioButton_main_manager, "field 'radioButtonMainManager'");
    view = finder.findRequiredView(source, R.id.radioGroup_main, "field 'radioGroupMain'");
    target.radioGroupMain = finder.castView(view, R.id.radioGroup_main, "field 'radioGroupMain'");
    view = finder.findRequiredView(source, R.id.all_unread_number, "field 'allUnreadNumber'");
    target.allUnreadNumber = finder.castView(view, R.id.all_unread_number, "field 'allUnreadNumber'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Undoes inject one field at a time, so a field added to inject needs a matching null assignment
   * here.
   */
  @Override public void reset(T target) {
    target.radioButtonMainNews = null;
    target.radioButtonMainDiscover = null;
    target.radioButtonMainPosition = null;
    target.radioButtonMainManager = null;
    target.radioGroupMain = null;
    target.allUnreadNumber = null;
    target.frameLayoutAnim = null;
  }
}
