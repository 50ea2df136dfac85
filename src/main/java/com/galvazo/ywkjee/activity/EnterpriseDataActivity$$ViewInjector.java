/*
 * Binds the enterprise data screen's thirteen views into the activity's fields and connects the
 * eight row layouts to the activity's single onViewClicked(View) handler. Every lookup is
 * required, so inject must run after the content view is set and fails if the layout lacks any of
 * these ids. The title bar views are bound here as well, although the activity wires their
 * behaviour itself. reset nulls the same thirteen fields that inject assigns.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class EnterpriseDataActivity$$ViewInjector<T extends EnterpriseDataActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The logo image has no listener. Taps on it are taken by the surrounding logo row that is
    // bound next.
    view = finder.findRequiredView(source, R.id.imageView_enterprise_logo, "field 'imageViewEnterpriseLogo'");
    target.imageViewEnterpriseLogo = finder.castView(view, R.id.imageView_enterprise_logo, "field 'imageViewEnterpriseLogo'");
    // Each clickable row passes its own view as p0, so the activity tells the rows apart by view
    // id inside one shared handler.
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_logo, "field 'relativeLayoutEnterpriseLogo' and method 'onViewClicked'");
    target.relativeLayoutEnterpriseLogo = finder.castView(view, R.id.relativeLayout_enterprise_logo, "field 'relativeLayoutEnterpriseLogo'");
    // The debouncing wrapper keeps closely spaced repeated taps from each starting a screen or
    // opening the sheet.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The next six rows repeat the same pattern: required lookup, cast into the field, then a
    // debouncing listener that forwards the clicked view.
    view = finder.findRequiredView(source, R.id.relativeLayout_basic_information, "field 'relativeLayoutBasicInformation' and method 'onViewClicked'");
    target.relativeLayoutBasicInformation = finder.castView(view, R.id.relativeLayout_basic_information, "field 'relativeLayoutBasicInformation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_contact_way, "field 'relativeLayoutContactWay' and method 'onViewClicked'");
    target.relativeLayoutContactWay = finder.castView(view, R.id.relativeLayout_contact_way, "field 'relativeLayoutContactWay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_corporate_welfare, "field 'relativeLayoutCorporateWelfare' and method 'onViewClicked'");
    target.relativeLayoutCorporateWelfare = finder.castView(view, R.id.relativeLayout_corporate_welfare, "field 'relativeLayoutCorporateWelfare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_company_departments, "field 'relativeLayoutCompanyDepartments' and method 'onViewClicked'");
    target.relativeLayoutCompanyDepartments = finder.castView(view, R.id.relativeLayout_company_departments, "field 'relativeLayoutCompanyDepartments'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_photo, "field 'relativeLayoutEnterprisePhoto' and method 'onViewClicked'");
    target.relativeLayoutEnterprisePhoto = finder.castView(view, R.id.relativeLayout_enterprise_photo, "field 'relativeLayoutEnterprisePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher, "field 'relativeLayoutSearcher' and method 'onViewClicked'");
    target.relativeLayoutSearcher = finder.castView(view, R.id.relativeLayout_searcher, "field 'relativeLayoutSearcher'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The certification label is bound as a field only, with no listener; the activity changes its
    // text from the extras.
    view = finder.findRequiredView(source, R.id.textView_cert_status, "field 'textViewCertStatus'");
    target.textViewCertStatus = finder.castView(view, R.id.textView_cert_status, "field 'textViewCertStatus'");
    // The authentication row is the eighth and last row that forwards clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_enterprise_authentication, "field 'relativeLayoutEnterpriseAuthentication' and method 'onViewClicked'");
    target.relativeLayoutEnterpriseAuthentication = finder.castView(view, R.id.relativeLayout_enterprise_authentication, "field 'relativeLayoutEnterpriseAuthentication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back layout, title and left title text are bound without listeners. The activity sets
    // their visibility, text and back click in onCreate.
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
  }

  /**
   * Drops every view reference set by inject. Listeners attached to the views are not removed
   * here.
   */
  public void reset(T target) {
    target.imageViewEnterpriseLogo = null;
    target.relativeLayoutEnterpriseLogo = null;
    target.relativeLayoutBasicInformation = null;
    target.relativeLayoutContactWay = null;
    target.relativeLayoutCorporateWelfare = null;
    target.relativeLayoutCompanyDepartments = null;
    target.relativeLayoutEnterprisePhoto = null;
    target.relativeLayoutSearcher = null;
    target.textViewCertStatus = null;
    target.relativeLayoutEnterpriseAuthentication = null;
    target.baseBackLayout = null;
    target.textViewTitle = null;
    target.textViewTitleLeft = null;
  }
}
