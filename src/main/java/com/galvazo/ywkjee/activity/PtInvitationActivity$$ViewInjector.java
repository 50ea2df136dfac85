/*
 * Binds PtInvitationActivity's five views by resource id and sends clicks on the interview-post
 * row to its no-argument onViewClicked. reset nulls the same five fields.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class PtInvitationActivity$$ViewInjector<T extends PtInvitationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    target.textViewInvitationTitle = finder.castView(view, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_invitation_title, "field 'relativeLayoutInvitationTitle'");
    target.relativeLayoutInvitationTitle = finder.castView(view, R.id.relativeLayout_invitation_title, "field 'relativeLayoutInvitationTitle'");
    view = finder.findRequiredView(source, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    target.textViewInterviewPost = finder.castView(view, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    // Only this row gets a click listener. The description names the method so a missing id fails
    // with a message that names both field and method.
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = finder.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    // No listener is attached to frameLayoutAnim here; the activity sets one itself in initView.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void reset(T target) {
    target.textViewInvitationTitle = null;
    target.relativeLayoutInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.frameLayoutAnim = null;
  }
}
