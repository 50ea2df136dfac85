/*
 * Binds the editor screen's four views into the activity's fields and sends clicks on the clear
 * control to its handler. Each lookup is required, so inject must run after the content view is
 * set.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class EditSActivity$$ViewInjector<T extends EditSActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_input, "field 'editTextInput'");
    target.editTextInput = finder.castView(view, R.id.editText_input, "field 'editTextInput'");
    view = finder.findRequiredView(source, R.id.textView_input_hint, "field 'textViewInputHint'");
    target.textViewInputHint = finder.castView(view, R.id.textView_input_hint, "field 'textViewInputHint'");
    view = finder.findRequiredView(source, R.id.textView_input_hintNum, "field 'textViewInputHintNum'");
    target.textViewInputHintNum = finder.castView(view, R.id.textView_input_hintNum, "field 'textViewInputHintNum'");
    // The clear control gets a field and a debouncing click listener, so closely spaced repeated
    // clicks do not each fire onViewClicked.
    view = finder.findRequiredView(source, R.id.textView_input_clear, "field 'textViewInputClear' and method 'onViewClicked'");
    target.textViewInputClear = finder.castView(view, R.id.textView_input_clear, "field 'textViewInputClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls exactly the four fields that inject assigns. The click listener stays on the view
   * itself.
   */
  public void reset(T target) {
    target.editTextInput = null;
    target.textViewInputHint = null;
    target.textViewInputHintNum = null;
    target.textViewInputClear = null;
  }
}
