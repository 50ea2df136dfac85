/*
 * Binds the contact-details screen to its layout. inject looks up each required view by resource
 * id in the given source, casts it and stores it in the matching field of the target activity;
 * reset later sets every one of those fields back to null. Thirteen of the views also get a
 * debouncing click listener that passes the clicked view to the target's single onViewClicked
 * handler, which tells them apart by id. This class assigns the target's fields directly, so those
 * fields must be visible from this package.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * The type bound ties this binder to the contact-details activity or a subclass of it, so each
 * field assignment below is checked against that class's declared field types.
 */
public class ContactWayActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.ContactWayActivity> implements ButterKnife.Injector<T> {
  /**
   * Finder hides where views are looked up; source is the object the finder searches, which is the
   * activity itself when ButterKnife.inject(this) is called. findRequiredView throws when an id is
   * absent, so a layout missing any of these ids stops injection at that view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // The description string is used only in the error message raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    // The description names both the field and the method because this one view feeds both; the
    // same view object gets the listener in the next steps.
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just delivered, so
    // a quick double tap on the title button gives one onViewClicked call rather than two
    // requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; every listener in this
          // method forwards to the same handler, which switches on p0's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_contact, "field 'relativeLayoutContact' and method 'onViewClicked'");
    target.relativeLayoutContact = finder.castView(view, R.id.relativeLayout_contact, "field 'relativeLayoutContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_phone, "field 'relativeLayoutPhone' and method 'onViewClicked'");
    target.relativeLayoutPhone = finder.castView(view, R.id.relativeLayout_phone, "field 'relativeLayoutPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber' and method 'onViewClicked'");
    target.relativeLayoutLandlineNumber = finder.castView(view, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo' and method 'onViewClicked'");
    target.relativeLayoutFaxNo = finder.castView(view, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo' and method 'onViewClicked'");
    target.relativeLayoutEmailNo = finder.castView(view, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_qq, "field 'relativeLayoutQq' and method 'onViewClicked'");
    target.relativeLayoutQq = finder.castView(view, R.id.relativeLayout_qq, "field 'relativeLayoutQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb' and method 'onViewClicked'");
    target.relativeLayoutComWeb = finder.castView(view, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_area, "field 'relativeLayoutArea' and method 'onViewClicked'");
    target.relativeLayoutArea = finder.castView(view, R.id.relativeLayout_area, "field 'relativeLayoutArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_address, "field 'relativeLayoutAddress' and method 'onViewClicked'");
    target.relativeLayoutAddress = finder.castView(view, R.id.relativeLayout_address, "field 'relativeLayoutAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute' and method 'onViewClicked'");
    target.relativeLayoutBusRoute = finder.castView(view, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This row gets the shared listener like the others; what a click does is decided entirely by
    // the id switch in onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate' and method 'onViewClicked'");
    target.relativeLayoutCoordinate = finder.castView(view, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress' and method 'onViewClicked'");
    target.relativeLayoutCoordinateAddress = finder.castView(view, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on the views are bound as fields only, with no listener: the value labels inside
    // the rows and the title-bar parts that the activity shows, hides or wires up itself.
    view = finder.findRequiredView(source, R.id.textView_contact, "field 'textViewContact'");
    target.textViewContact = finder.castView(view, R.id.textView_contact, "field 'textViewContact'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textView_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.textView_landline_number, "field 'textViewLandlineNumber'");
    target.textViewLandlineNumber = finder.castView(view, R.id.textView_landline_number, "field 'textViewLandlineNumber'");
    view = finder.findRequiredView(source, R.id.textView_fax_no, "field 'textViewFaxNo'");
    target.textViewFaxNo = finder.castView(view, R.id.textView_fax_no, "field 'textViewFaxNo'");
    view = finder.findRequiredView(source, R.id.textView_email_no, "field 'textViewEmailNo'");
    target.textViewEmailNo = finder.castView(view, R.id.textView_email_no, "field 'textViewEmailNo'");
    view = finder.findRequiredView(source, R.id.textView_qq, "field 'textViewQq'");
    target.textViewQq = finder.castView(view, R.id.textView_qq, "field 'textViewQq'");
    view = finder.findRequiredView(source, R.id.textView_com_web, "field 'textViewComWeb'");
    target.textViewComWeb = finder.castView(view, R.id.textView_com_web, "field 'textViewComWeb'");
    view = finder.findRequiredView(source, R.id.textView_area, "field 'textViewArea'");
    target.textViewArea = finder.castView(view, R.id.textView_area, "field 'textViewArea'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textView_bus_route, "field 'textViewBusRoute'");
    target.textViewBusRoute = finder.castView(view, R.id.textView_bus_route, "field 'textViewBusRoute'");
    view = finder.findRequiredView(source, R.id.textView_coordinate_address, "field 'textViewCoordinateAddress'");
    target.textViewCoordinateAddress = finder.castView(view, R.id.textView_coordinate_address, "field 'textViewCoordinateAddress'");
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    // No click handling is attached to the back layout here; the activity sets its own listener on
    // it only in management mode.
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Clears the 28 view references that inject stored, so the target stops holding views from the
   * old layout; it does no lookups and cannot fail on missing views.
   */
  @Override public void reset(T target) {
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.relativeLayoutContact = null;
    target.relativeLayoutPhone = null;
    target.relativeLayoutLandlineNumber = null;
    target.relativeLayoutFaxNo = null;
    target.relativeLayoutEmailNo = null;
    target.relativeLayoutQq = null;
    target.relativeLayoutComWeb = null;
    target.relativeLayoutArea = null;
    target.relativeLayoutAddress = null;
    target.relativeLayoutBusRoute = null;
    target.relativeLayoutCoordinate = null;
    target.relativeLayoutCoordinateAddress = null;
    target.textViewContact = null;
    target.textViewPhone = null;
    target.textViewLandlineNumber = null;
    target.textViewFaxNo = null;
    target.textViewEmailNo = null;
    target.textViewQq = null;
    target.textViewComWeb = null;
    target.textViewArea = null;
    target.textViewAddress = null;
    target.textViewBusRoute = null;
    target.textViewCoordinateAddress = null;
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.frameLayoutAnim = null;
  }
}
