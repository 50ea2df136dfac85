/*
 * Binds InvitationActivity's annotated view fields to the inflated layout and wires up its click
 * handling, using ButterKnife's Finder to look up each view by id and cast it to the field's type.
 * inject assigns eight fields and attaches debounced click listeners to the three row layouts and
 * to the overlay frame. reset sets the same eight fields back to null, so the activity no longer
 * holds the views through them.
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
 * T is generic so the injector also serves subclasses of InvitationActivity. It writes the fields
 * directly, so they cannot be private.
 */
public class InvitationActivity$$ViewInjector<T extends InvitationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    target.textViewInvitationTitle = finder.castView(view, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    view = finder.findRequiredView(source, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    target.textViewInterviewPost = finder.castView(view, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    // findRequiredView fails with an error naming this description when the id is missing, so
    // every bound id must exist in the layout. All three row layouts report to the same
    // onViewClicked(View), which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = finder.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'");
    // A DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not open the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_interview_time, "field 'textViewInterviewTime'");
    target.textViewInterviewTime = finder.castView(view, R.id.textView_interview_time, "field 'textViewInterviewTime'");
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime' and method 'onViewClicked'");
    target.relativeLayoutInterviewTime = finder.castView(view, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_interview_remark, "field 'textViewInterviewRemark'");
    target.textViewInterviewRemark = finder.castView(view, R.id.textView_interview_remark, "field 'textViewInterviewRemark'");
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark' and method 'onViewClicked'");
    target.relativeLayoutInterviewRemark = finder.castView(view, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The overlay frame calls the no-argument overload, whose body is empty, so taps on it
          // do nothing.
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears exactly the fields that inject set. The listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.textViewInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.textViewInterviewTime = null;
    target.relativeLayoutInterviewTime = null;
    target.textViewInterviewRemark = null;
    target.relativeLayoutInterviewRemark = null;
    target.frameLayoutAnim = null;
  }
}
