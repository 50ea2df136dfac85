/*
 * Binds every view field of DepartmentCreateActivity to its view in the layout and sends clicks on
 * the six field rows, the delete row and the overlay to the activity's handlers. inject looks up
 * each id through the Finder in the given source, casts the view to the field's type and stores it
 * on the target. For clickable views it also attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. reset clears the same fields so the target holds no views after unbinding. inject
 * must run after the content view is set, because findRequiredView throws when an id is absent.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * Typed on T so one binder serves DepartmentCreateActivity and any subclass; it writes the
 * package-visible fields directly instead of using reflection.
 */
public class DepartmentCreateActivity$$ViewInjector<T extends DepartmentCreateActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is found, cast and assigned in turn. The quoted description is only used in the
   * exception message when a lookup or cast fails, so it must name the real field and method for
   * that message to help.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder reused for every lookup; after each findRequiredView it is the view that the
    // following setOnClickListener attaches to, so each find, cast and listener group must stay
    // together.
    View view;
    // Each field row uses three views: a glyph view ending in Right (the activity gives it the
    // icon font), the value text ending in Input, and the clickable RelativeLayout container.
    view = finder.findRequiredView(source, R.id.textView_departmentName_right, "field 'textViewDepartmentNameRight'");
    target.textViewDepartmentNameRight = finder.castView(view, R.id.textView_departmentName_right, "field 'textViewDepartmentNameRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentName_input, "field 'textViewDepartmentNameInput'");
    target.textViewDepartmentNameInput = finder.castView(view, R.id.textView_departmentName_input, "field 'textViewDepartmentNameInput'");
    // The container is both stored and made clickable. Its description names the method as well,
    // so a failure message shows that the click binding also depends on this id.
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName' and method 'onViewClicked'");
    target.relativeLayoutDepartmentName = finder.castView(view, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap starts only one edit screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Passes the clicked view so the activity can switch on its id to pick the field.
          target.onViewClicked(p0);
        }
      });
    // The same three-view pattern repeats below for contacts, phone, landline, fax and email. Each
    // container gets its own listener instance, and all of them call the same handler.
    view = finder.findRequiredView(source, R.id.textView_departmentContacts_right, "field 'textViewDepartmentContactsRight'");
    target.textViewDepartmentContactsRight = finder.castView(view, R.id.textView_departmentContacts_right, "field 'textViewDepartmentContactsRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentContacts_input, "field 'textViewDepartmentContactsInput'");
    target.textViewDepartmentContactsInput = finder.castView(view, R.id.textView_departmentContacts_input, "field 'textViewDepartmentContactsInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts' and method 'onViewClicked'");
    target.relativeLayoutDepartmentContacts = finder.castView(view, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_departmentPhone_right, "field 'textViewDepartmentPhoneRight'");
    target.textViewDepartmentPhoneRight = finder.castView(view, R.id.textView_departmentPhone_right, "field 'textViewDepartmentPhoneRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentPhone_input, "field 'textViewDepartmentPhoneInput'");
    target.textViewDepartmentPhoneInput = finder.castView(view, R.id.textView_departmentPhone_input, "field 'textViewDepartmentPhoneInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone' and method 'onViewClicked'");
    target.relativeLayoutDepartmentPhone = finder.castView(view, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_departmentLandline_right, "field 'textViewDepartmentLandlineRight'");
    target.textViewDepartmentLandlineRight = finder.castView(view, R.id.textView_departmentLandline_right, "field 'textViewDepartmentLandlineRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentLandline_input, "field 'textViewDepartmentLandlineInput'");
    target.textViewDepartmentLandlineInput = finder.castView(view, R.id.textView_departmentLandline_input, "field 'textViewDepartmentLandlineInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline' and method 'onViewClicked'");
    target.relativeLayoutDepartmentLandline = finder.castView(view, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_departmentFax_right, "field 'textViewDepartmentFaxRight'");
    target.textViewDepartmentFaxRight = finder.castView(view, R.id.textView_departmentFax_right, "field 'textViewDepartmentFaxRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentFax_input, "field 'textViewDepartmentFaxInput'");
    target.textViewDepartmentFaxInput = finder.castView(view, R.id.textView_departmentFax_input, "field 'textViewDepartmentFaxInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax' and method 'onViewClicked'");
    target.relativeLayoutDepartmentFax = finder.castView(view, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_departmentEmail_right, "field 'textViewDepartmentEmailRight'");
    target.textViewDepartmentEmailRight = finder.castView(view, R.id.textView_departmentEmail_right, "field 'textViewDepartmentEmailRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentEmail_input, "field 'textViewDepartmentEmailInput'");
    target.textViewDepartmentEmailInput = finder.castView(view, R.id.textView_departmentEmail_input, "field 'textViewDepartmentEmailInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail' and method 'onViewClicked'");
    target.relativeLayoutDepartmentEmail = finder.castView(view, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The delete row shares the handler; onViewClicked shows the delete confirmation for this id.
    view = finder.findRequiredView(source, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete' and method 'onViewClicked'");
    target.relativeLayoutDepartmentDelete = finder.castView(view, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Icon view only; it gets no listener.
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    // The loading overlay is bound and made clickable, so that while it is visible it takes taps
    // meant for the rows underneath.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Calls the no-argument overload, which does nothing. initView later sets its own
          // listener on this same view, and because a view keeps a single click listener, that one
          // replaces this.
          target.onViewClicked();
        }
      });
  }

  /**
   * Sets all 21 fields assigned by inject back to null. The click listeners stay attached to the
   * views; only the activity's references are cleared.
   */
  @Override public void reset(T target) {
    target.textViewDepartmentNameRight = null;
    target.textViewDepartmentNameInput = null;
    target.relativeLayoutDepartmentName = null;
    target.textViewDepartmentContactsRight = null;
    target.textViewDepartmentContactsInput = null;
    target.relativeLayoutDepartmentContacts = null;
    target.textViewDepartmentPhoneRight = null;
    target.textViewDepartmentPhoneInput = null;
    target.relativeLayoutDepartmentPhone = null;
    target.textViewDepartmentLandlineRight = null;
    target.textViewDepartmentLandlineInput = null;
    target.relativeLayoutDepartmentLandline = null;
    target.textViewDepartmentFaxRight = null;
    target.textViewDepartmentFaxInput = null;
    target.relativeLayoutDepartmentFax = null;
    target.textViewDepartmentEmailRight = null;
    target.textViewDepartmentEmailInput = null;
    target.relativeLayoutDepartmentEmail = null;
    target.relativeLayoutDepartmentDelete = null;
    target.iconDelete = null;
    target.frameLayoutAnim = null;
  }
}
