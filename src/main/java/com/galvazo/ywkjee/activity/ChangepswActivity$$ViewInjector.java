/*
 * Binds the six views of the password-change screen to the fields of a ChangepswActivity, and
 * clears them again. inject looks up each view id in the source through the Finder and casts it to
 * the field's type. The quoted field description is the text reported when a view is missing or
 * has the wrong type. reset nulls the same six fields so the activity stops holding the views.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class ChangepswActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.ChangepswActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each of the three rows has an icon TextView and an EditText, so the field pairs are bound in
    // the order old password, new password, then repeated new password.
    view = finder.findRequiredView(source, R.id.icon_changePsw_oldPsw, "field 'iconChangePswOldPsw'");
    target.iconChangePswOldPsw = finder.castView(view, R.id.icon_changePsw_oldPsw, "field 'iconChangePswOldPsw'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_oldPsw, "field 'editTextChangePswOldPsw'");
    target.editTextChangePswOldPsw = finder.castView(view, R.id.editText_changePsw_oldPsw, "field 'editTextChangePswOldPsw'");
    view = finder.findRequiredView(source, R.id.icon_changePsw_newPsw, "field 'iconChangePswNewPsw'");
    target.iconChangePswNewPsw = finder.castView(view, R.id.icon_changePsw_newPsw, "field 'iconChangePswNewPsw'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_newPsw, "field 'editTextChangePswNewPsw'");
    target.editTextChangePswNewPsw = finder.castView(view, R.id.editText_changePsw_newPsw, "field 'editTextChangePswNewPsw'");
    view = finder.findRequiredView(source, R.id.icon_changePsw_newPsw2, "field 'iconChangePswNewPsw2'");
    target.iconChangePswNewPsw2 = finder.castView(view, R.id.icon_changePsw_newPsw2, "field 'iconChangePswNewPsw2'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_newPsw2, "field 'editTextChangePswNewPsw2'");
    target.editTextChangePswNewPsw2 = finder.castView(view, R.id.editText_changePsw_newPsw2, "field 'editTextChangePswNewPsw2'");
  }

  /**
   * This must null every field that inject set, so the two methods have to list the same six
   * fields.
   */
  @Override public void reset(T target) {
    target.iconChangePswOldPsw = null;
    target.editTextChangePswOldPsw = null;
    target.iconChangePswNewPsw = null;
    target.editTextChangePswNewPsw = null;
    target.iconChangePswNewPsw2 = null;
    target.editTextChangePswNewPsw2 = null;
  }
}
