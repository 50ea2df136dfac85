/*
 * Connects the fields and click handlers of SearcherCreateActivity to the views of its layout.
 * inject looks up one resource id at a time in the source, casts the view to the field's type and
 * stores it in the target. For the rows that are also clickable, it then attaches a listener that
 * calls back into the activity's onViewClicked. reset undoes the field half by setting every
 * assigned field back to null. The activity calls inject right after setContentView, so every id
 * here must exist in that layout.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * The type parameter lets inject write straight into the package-visible fields of
 * SearcherCreateActivity, or of a subclass, without reflection.
 */
public class SearcherCreateActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.SearcherCreateActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where views are searched, here the activity itself. target receives the fields and
   * the click callbacks. It is final because the anonymous listeners below capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached right after its own
    // lookup, before the next lookup replaces view.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. A layout that lacks
    // a row fails here, with this description in the message, rather than later with a
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'");
    // castView casts the found view to the declared field type, here TextView. If the layout uses
    // an incompatible widget under this id, it fails with the same kind of described error.
    target.textViewSearcherAddressRight = finder.castView(view, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'");
    target.textViewSearcherAddressInput = finder.castView(view, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'");
    // The description names both the field and the method because this one view gets both a field
    // and a listener. The view found here is the one that receives setOnClickListener just below.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddress = finder.castView(view, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress'");
    // In ButterKnife, DebouncingOnClickListener drops further clicks until the next main-thread
    // pass after one is handled. This keeps a fast double tap from starting two screens or showing
    // a picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick is the debounced hook; the base class has already consumed the raw onClick by
        // the time this runs.
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is forwarded so that the activity's single handler can switch on its
          // id and tell the rows apart.
          target.onViewClicked(p0);
        }
      });
    // The same three-step pattern repeats for each criterion row: an icon text view on the right,
    // a value text view, and the clickable container whose clicks go to onViewClicked(View).
    view = finder.findRequiredView(source, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'");
    target.textViewSearcherSortRight = finder.castView(view, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'");
    target.textViewSearcherSortInput = finder.castView(view, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort' and method 'onViewClicked'");
    target.relativeLayoutSearcherSort = finder.castView(view, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'");
    target.textViewSearcherEduRight = finder.castView(view, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'");
    target.textViewSearcherEduInput = finder.castView(view, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu' and method 'onViewClicked'");
    target.relativeLayoutSearcherEdu = finder.castView(view, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The sex row is handled like the others. The activity opens a picker for it rather than
    // another screen, but the binding is identical.
    view = finder.findRequiredView(source, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'");
    target.textViewSearcherSexRight = finder.castView(view, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'");
    target.textViewSearcherSexInput = finder.castView(view, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex' and method 'onViewClicked'");
    target.relativeLayoutSearcherSex = finder.castView(view, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'");
    target.textViewSearcherPhotoRight = finder.castView(view, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'");
    target.textViewSearcherPhotoInput = finder.castView(view, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto' and method 'onViewClicked'");
    target.relativeLayoutSearcherPhoto = finder.castView(view, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Experience row. Its click goes to the same handler, which shows the experience picker.
    view = finder.findRequiredView(source, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'");
    target.textViewSearcherExpRight = finder.castView(view, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'");
    target.textViewSearcherExpInput = finder.castView(view, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp' and method 'onViewClicked'");
    target.relativeLayoutSearcherExp = finder.castView(view, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'");
    target.textViewSearcherAgeRight = finder.castView(view, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'");
    target.textViewSearcherAgeInput = finder.castView(view, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge' and method 'onViewClicked'");
    target.relativeLayoutSearcherAge = finder.castView(view, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The "Now" text views pair with a container whose id ends in AddressNow, not Now. Renaming
    // either one alone would break the lookup for that row.
    view = finder.findRequiredView(source, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'");
    target.textViewSearcherNowRight = finder.castView(view, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'");
    target.textViewSearcherNowInput = finder.castView(view, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'");
    // The container and field names here carry the AddressNow suffix, unlike the two text views
    // above.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddressNow = finder.castView(view, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'");
    target.textViewSearcherHometownRight = finder.castView(view, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'");
    target.textViewSearcherHometownInput = finder.castView(view, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown' and method 'onViewClicked'");
    target.relativeLayoutSearcherHometown = finder.castView(view, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Keyword row. The activity opens a text editor for result code 10 when this container is
    // clicked.
    view = finder.findRequiredView(source, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'");
    target.textViewSearcherKeywordRight = finder.castView(view, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'");
    target.textViewSearcherKeywordInput = finder.castView(view, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword' and method 'onViewClicked'");
    target.relativeLayoutSearcherKeyword = finder.castView(view, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'");
    target.textViewSearcherTimeRight = finder.castView(view, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'");
    target.textViewSearcherTimeInput = finder.castView(view, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime' and method 'onViewClicked'");
    target.relativeLayoutSearcherTime = finder.castView(view, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Name row. Its value must be non-empty before the activity will save, and its click opens the
    // editor for result code 12.
    view = finder.findRequiredView(source, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'");
    target.textViewSearcherNameRight = finder.castView(view, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'");
    target.textViewSearcherNameInput = finder.castView(view, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName' and method 'onViewClicked'");
    target.relativeLayoutSearcherName = finder.castView(view, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The overlay frame also gets a click listener. Setting a listener makes a view clickable, so
    // while it is visible it takes touches meant for the rows beneath it. The activity's switch
    // has no case for this id.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // iconDelete is bound only as a field; the activity gives it the icon font and no listener.
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    // The delete container's description names onViewClicked as well, but its listener calls a
    // different overload.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete' and method 'onViewClicked'");
    target.relativeLayoutSearcherDelete = finder.castView(view, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This calls the no-argument onViewClicked, a separate method from the one the criterion
          // rows use. That overload shows the delete confirmation.
          target.onViewClicked();
        }
      });
    // No listener is attached to the search button here. The activity sets its own listener at
    // runtime, and only in edit mode.
    view = finder.findRequiredView(source, R.id.button_searcher_search, "field 'buttonSearcherSearch'");
    target.buttonSearcherSearch = finder.castView(view, R.id.button_searcher_search, "field 'buttonSearcherSearch'");
    // The bottom bar is bound only so that the activity can change its visibility.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'");
    target.relativeLayoutSearcherBottom = finder.castView(view, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'");
  }

  /**
   * reset clears, in the same order, every field that inject assigned. Listeners already set on
   * the views are left in place.
   */
  @Override public void reset(T target) {
    // After reset, any access to these fields in the activity throws a NullPointerException until
    // inject runs again.
    target.textViewSearcherAddressRight = null;
    target.textViewSearcherAddressInput = null;
    target.relativeLayoutSearcherAddress = null;
    target.textViewSearcherSortRight = null;
    target.textViewSearcherSortInput = null;
    target.relativeLayoutSearcherSort = null;
    target.textViewSearcherEduRight = null;
    target.textViewSearcherEduInput = null;
    target.relativeLayoutSearcherEdu = null;
    target.textViewSearcherSexRight = null;
    target.textViewSearcherSexInput = null;
    target.relativeLayoutSearcherSex = null;
    target.textViewSearcherPhotoRight = null;
    target.textViewSearcherPhotoInput = null;
    target.relativeLayoutSearcherPhoto = null;
    target.textViewSearcherExpRight = null;
    target.textViewSearcherExpInput = null;
    target.relativeLayoutSearcherExp = null;
    target.textViewSearcherAgeRight = null;
    target.textViewSearcherAgeInput = null;
    target.relativeLayoutSearcherAge = null;
    target.textViewSearcherNowRight = null;
    target.textViewSearcherNowInput = null;
    target.relativeLayoutSearcherAddressNow = null;
    target.textViewSearcherHometownRight = null;
    target.textViewSearcherHometownInput = null;
    target.relativeLayoutSearcherHometown = null;
    target.textViewSearcherKeywordRight = null;
    target.textViewSearcherKeywordInput = null;
    target.relativeLayoutSearcherKeyword = null;
    target.textViewSearcherTimeRight = null;
    target.textViewSearcherTimeInput = null;
    target.relativeLayoutSearcherTime = null;
    target.textViewSearcherNameRight = null;
    target.textViewSearcherNameInput = null;
    target.relativeLayoutSearcherName = null;
    target.frameLayoutAnim = null;
    target.iconDelete = null;
    target.relativeLayoutSearcherDelete = null;
    target.buttonSearcherSearch = null;
    // Last field cleared; reset assigns nothing else and makes no other calls.
    target.relativeLayoutSearcherBottom = null;
  }
}
