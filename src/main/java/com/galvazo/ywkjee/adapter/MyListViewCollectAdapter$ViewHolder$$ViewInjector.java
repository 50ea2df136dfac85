/*
 * Binds the six views of a saved-résumé row into a MyListViewCollectAdapter.ViewHolder and clears
 * them again, as the ButterKnife injector for that holder. ButterKnife.inject(holder, view) in the
 * adapter reaches inject, which finds each id under source and casts it to its field's type. reset
 * sets the same six fields back to null.
 */
package com.galvazo.ywkjee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;

public class MyListViewCollectAdapter$ViewHolder$$ViewInjector<T extends MyListViewCollectAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required. findRequiredView fails with an error naming the quoted field when the
   * id is missing from the row layout, and castView fails when the view is not of the field's
   * type, so the layout must hold all six ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    target.imageViewResumeAvatar = finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = finder.findRequiredView(source, R.id.textView_resume_name, "field 'textViewResumeName'");
    target.textViewResumeName = finder.castView(view, R.id.textView_resume_name, "field 'textViewResumeName'");
    view = finder.findRequiredView(source, R.id.textView_resume_data, "field 'textViewResumeData'");
    target.textViewResumeData = finder.castView(view, R.id.textView_resume_data, "field 'textViewResumeData'");
    view = finder.findRequiredView(source, R.id.textView_resume_time, "field 'textViewResumeTime'");
    target.textViewResumeTime = finder.castView(view, R.id.textView_resume_time, "field 'textViewResumeTime'");
    view = finder.findRequiredView(source, R.id.textView_resume_intention, "field 'textViewResumeIntention'");
    target.textViewResumeIntention = finder.castView(view, R.id.textView_resume_intention, "field 'textViewResumeIntention'");
    view = finder.findRequiredView(source, R.id.textView_resume_status, "field 'textViewResumeStatus'");
    target.textViewResumeStatus = finder.castView(view, R.id.textView_resume_status, "field 'textViewResumeStatus'");
  }

  /**
   * Nulls the fields so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumeData = null;
    target.textViewResumeTime = null;
    target.textViewResumeIntention = null;
    target.textViewResumeStatus = null;
  }
}
