/*
 * Binds ManageFragment's view fields to views found by id and wires click handling for ten layout
 * rows. inject asks the ButterKnife Finder for each required view in source, casts it into the
 * matching field of the target, and for clickable rows installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked. reset nulls the same eighteen fields. ManageFragment calls
 * ButterKnife.inject in onCreateView before touching any bound view and ButterKnife.reset in
 * onDestroyView, so the fields are only non-null between those two calls.
 */
package com.galvazo.ywkjee.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * The type parameter lets subclasses of ManageFragment share this binder; the target fields are
 * assigned directly, so they cannot be private.
 */
public class ManageFragment$$ViewInjector<T extends ManageFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object handed to ButterKnife.inject, here the inflated fragment layout;
   * findRequiredView fails with an error quoting the description string when an id is absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; for clickable rows the same reference that was cast
    // into the field then receives the listener.
    View view;
    // The title view is bound first; order among lookups does not matter because each id is
    // independent.
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'");
    target.imageViewManageAvatar = finder.castView(view, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'");
    view = finder.findRequiredView(source, R.id.textView_manage_comName, "field 'textViewManageComName'");
    target.textViewManageComName = finder.castView(view, R.id.textView_manage_comName, "field 'textViewManageComName'");
    view = finder.findRequiredView(source, R.id.textView_manage_account, "field 'textViewManageAccount'");
    target.textViewManageAccount = finder.castView(view, R.id.textView_manage_account, "field 'textViewManageAccount'");
    // The description names both the field and onViewClicked because this row is required by both
    // bindings, while the cast below reports only the field.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting' and method 'onViewClicked'");
    target.relativeLayoutManageUserSetting = finder.castView(view, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs on the
    // main thread, so a quick double tap starts one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every row forwards to the same handler; ManageFragment.onViewClicked switches on
          // p0.getId() to pick the activity.
          target.onViewClicked(p0);
        }
      });
    // The four counter labels and the VIP label are display-only, so they get a field but no
    // listener.
    view = finder.findRequiredView(source, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'");
    target.textViewManageResumeNum = finder.castView(view, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'");
    view = finder.findRequiredView(source, R.id.textView_manage_postNum, "field 'textViewManagePostNum'");
    target.textViewManagePostNum = finder.castView(view, R.id.textView_manage_postNum, "field 'textViewManagePostNum'");
    view = finder.findRequiredView(source, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'");
    target.textViewManageCreditsNum = finder.castView(view, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'");
    // The VIP label's text is chosen by ManageFragment from the stored expiry date.
    view = finder.findRequiredView(source, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'");
    target.textViewManageVipTime = finder.castView(view, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'");
    // Same pattern as the settings row: required lookup, cast into the field, debounced forward to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage' and method 'onViewClicked'");
    target.relativeLayoutManageHomepage = finder.castView(view, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The collect row follows the same three steps.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect' and method 'onViewClicked'");
    target.relativeLayoutManageCollect = finder.castView(view, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The visitor row follows the same three steps.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor' and method 'onViewClicked'");
    target.relativeLayoutManageVisitor = finder.castView(view, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Browsing history row: same lookup, cast and debounced click.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory' and method 'onViewClicked'");
    target.relativeLayoutManageBrowsingHistory = finder.castView(view, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Purchase history row: same lookup, cast and debounced click.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory' and method 'onViewClicked'");
    target.relativeLayoutManagePurchaseHistory = finder.castView(view, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Settings row: same lookup, cast and debounced click.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet' and method 'onViewClicked'");
    target.relativeLayoutManageSet = finder.castView(view, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The three part-time rows below also route through onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob' and method 'onViewClicked'");
    target.relativeLayoutManagePtJob = finder.castView(view, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The receive row's field and id differ in case from the others but are matched exactly as
    // written.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobReceive = finder.castView(view, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Last clickable row; the method ends after its listener is set.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobInvite = finder.castView(view, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field inject assigned, in the same order, so the fragment keeps no references to a
   * destroyed layout; listeners remain on the views themselves.
   */
  @Override public void reset(T target) {
    target.textViewTitle = null;
    target.imageViewManageAvatar = null;
    target.textViewManageComName = null;
    target.textViewManageAccount = null;
    target.relativeLayoutManageUserSetting = null;
    target.textViewManageResumeNum = null;
    target.textViewManagePostNum = null;
    target.textViewManageCreditsNum = null;
    target.textViewManageVipTime = null;
    target.relativeLayoutManageHomepage = null;
    target.relativeLayoutManageCollect = null;
    target.relativeLayoutManageVisitor = null;
    target.relativeLayoutManageBrowsingHistory = null;
    target.relativeLayoutManagePurchaseHistory = null;
    target.relativeLayoutManageSet = null;
    target.relativeLayoutManagePtJob = null;
    target.relativeLayoutManagePtJobReceive = null;
    // Eighteen fields are cleared, matching the eighteen lookups in inject.
    target.relativeLayoutManagePtJobInvite = null;
  }
}
