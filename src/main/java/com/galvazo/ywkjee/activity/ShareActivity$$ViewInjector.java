/*
 * Binds ShareActivity's eight view fields to the views in its layout and sends clicks on the share
 * text to its onViewClicked handler. inject finds each id in source, casts it to the field's type
 * and assigns it, and reset sets the same fields back to null so the activity no longer holds
 * those views. ButterKnife.inject on the activity drives inject, so the layout must already be set
 * when it runs.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class ShareActivity$$ViewInjector<T extends ShareActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = finder.castView(view, R.id.textView_share, "field 'textViewShare'");
    // The debouncing listener ignores clicks that come before the main thread has run the
    // re-enable step it posts after the first one, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_top, "field 'imageViewTop'");
    target.imageViewTop = finder.castView(view, R.id.imageView_top, "field 'imageViewTop'");
    view = finder.findRequiredView(source, R.id.imageView_text, "field 'imageViewText'");
    target.imageViewText = finder.castView(view, R.id.imageView_text, "field 'imageViewText'");
    view = finder.findRequiredView(source, R.id.textView_share1, "field 'textViewShare1'");
    target.textViewShare1 = finder.castView(view, R.id.textView_share1, "field 'textViewShare1'");
    view = finder.findRequiredView(source, R.id.textView_share2, "field 'textViewShare2'");
    target.textViewShare2 = finder.castView(view, R.id.textView_share2, "field 'textViewShare2'");
    view = finder.findRequiredView(source, R.id.imageView_bottom, "field 'imageViewBottom'");
    target.imageViewBottom = finder.castView(view, R.id.imageView_bottom, "field 'imageViewBottom'");
    view = finder.findRequiredView(source, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'");
    target.relativeLayoutBackLayout = finder.castView(view, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
  }

  @Override public void reset(T target) {
    target.textViewShare = null;
    target.imageViewTop = null;
    target.imageViewText = null;
    target.textViewShare1 = null;
    target.textViewShare2 = null;
    target.imageViewBottom = null;
    target.relativeLayoutBackLayout = null;
    target.textViewTitle = null;
  }
}
