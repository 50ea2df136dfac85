/*
 * Binds the views of one layout to fields of a JobCreateActivity and routes taps on its form rows
 * to the activity, then clears those fields on reset. inject walks the layout in a fixed order.
 * For each of 23 rows it looks up a right-hand view, an input view and a RelativeLayout, stores
 * all three on the target, and gives the layout a debounced click listener that calls
 * target.onViewClicked. Two more views, frameLayoutAnim and textViewDrop, are bound with no
 * listener. reset nulls the same 71 fields, and inject needs the layout to be present in source
 * already.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * Implements ButterKnife.Injector for JobCreateActivity or any subtype T. It holds no state of its
 * own, and every reference it creates is stored on the target, so the fields it writes must be
 * reachable from this package.
 */
public class JobCreateActivity$$ViewInjector<T extends JobCreateActivity> implements ButterKnife.Injector<T> {
    /**
     * Looks up each view in source through the finder, casts it, assigns it to the target and
     * attaches row listeners. The steps run strictly top to bottom, so a failed lookup throws at
     * that point and later fields keep their prior values. For example, a missing
     * textView_positionSort_input throws after the three Name fields and textViewPositionSortRight
     * have been set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds every lookup in turn. Each setOnClickListener call acts on whatever the
        // preceding findRequiredView returned, so putting another lookup between a layout lookup
        // and its listener would attach the listener to that other view.
        View view;
        // findRequiredView throws instead of returning null when the id is absent. The description
        // string only feeds that error message, naming the field whose binding failed.
        view = finder.findRequiredView(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
        // castView converts to the declared type of the field being assigned. It reports a type
        // mismatch with the same id and description, so a layout element of another class fails
        // here rather than at first use.
        target.textViewPositionNameRight = finder.castView(view, R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
        view = finder.findRequiredView(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
        target.textViewPositionNameInput = finder.castView(view, R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
        // This description names both the field and onViewClicked because this view also gets the
        // click binding below. A missing id therefore reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
        // Only the field is named in this description, since the cast concerns just the
        // assignment.
        target.relativeLayoutPositionName = finder.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'");
        // The listener goes on the row layout found two lines up, not on either view inside the
        // row.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            // DebouncingOnClickListener calls doClick only while clicks are enabled. It then
            // disables them until a re-enable it posts to the main thread has run, so a second tap
            // in that window is dropped, whether it lands on this view or on any other debounced
            // view.
            @Override public void doClick(
              View p0
            ) {
              // Every row forwards to this same target method with the clicked layout as p0, which
              // is the only input that tells the rows apart. target is final and captured, so the
              // listener refers to it for as long as the view keeps the listener.
              target.onViewClicked(p0);
            }
          });
        // Second row. Each row adds three fields and one listener, so after this block six fields
        // and two listeners are in place.
        view = finder.findRequiredView(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
        target.textViewPositionSortRight = finder.castView(view, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
        // The row's input view gets no listener, so its description names only the field.
        view = finder.findRequiredView(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
        target.textViewPositionSortInput = finder.castView(view, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
        target.relativeLayoutPositionSort = finder.castView(view, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Third row. If relativeLayout_positionIndustry were missing, the throw would come after
        // both Industry views were assigned but before this row's listener existed, leaving two
        // listeners attached in total.
        view = finder.findRequiredView(source, R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'");
        target.textViewPositionIndustryRight = finder.castView(view, R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'");
        view = finder.findRequiredView(source, R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'");
        target.textViewPositionIndustryInput = finder.castView(view, R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry' and method 'onViewClicked'");
        target.relativeLayoutPositionIndustry = finder.castView(view, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Fourth row. Each id appears twice, once to find the view and once in castView. Both must
        // be the same id, or a cast error would cite an id other than the one searched.
        view = finder.findRequiredView(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
        target.textViewPositionAddressRight = finder.castView(view, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
        view = finder.findRequiredView(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
        target.textViewPositionAddressInput = finder.castView(view, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
        target.relativeLayoutPositionAddress = finder.castView(view, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Fifth row. After it, fifteen fields and five listeners are bound.
        view = finder.findRequiredView(source, R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'");
        target.textViewPositionDepartmentRight = finder.castView(view, R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'");
        view = finder.findRequiredView(source, R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'");
        target.textViewPositionDepartmentInput = finder.castView(view, R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment' and method 'onViewClicked'");
        target.relativeLayoutPositionDepartment = finder.castView(view, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Sixth row, keyed on positionNop. Field names follow the ids with underscores dropped and
        // the next letter capitalised, as in textView_positionNop_right to
        // textViewPositionNopRight; adding a row should keep that pattern.
        view = finder.findRequiredView(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'");
        target.textViewPositionNopRight = finder.castView(view, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'");
        view = finder.findRequiredView(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'");
        target.textViewPositionNopInput = finder.castView(view, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
        target.relativeLayoutPositionNop = finder.castView(view, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The MinWage and MaxWage rows are bound independently. Nothing here relates their values,
        // and taps on either reach the same onViewClicked.
        view = finder.findRequiredView(source, R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'");
        target.textViewPositionMinWageRight = finder.castView(view, R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'");
        view = finder.findRequiredView(source, R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'");
        target.textViewPositionMinWageInput = finder.castView(view, R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage' and method 'onViewClicked'");
        target.relativeLayoutPositionMinWage = finder.castView(view, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Eighth row. Its layout is relativeLayout_positionMaxWage, which onViewClicked receives
        // as p0 when this row is tapped.
        view = finder.findRequiredView(source, R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'");
        target.textViewPositionMaxWageRight = finder.castView(view, R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'");
        view = finder.findRequiredView(source, R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'");
        target.textViewPositionMaxWageInput = finder.castView(view, R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage' and method 'onViewClicked'");
        target.relativeLayoutPositionMaxWage = finder.castView(view, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Ninth row. As with every row, a tap passes relativeLayout_positionDescribe's view, not
        // either inner view, to the handler.
        view = finder.findRequiredView(source, R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'");
        target.textViewPositionDescribeRight = finder.castView(view, R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'");
        view = finder.findRequiredView(source, R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'");
        target.textViewPositionDescribeInput = finder.castView(view, R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe' and method 'onViewClicked'");
        target.relativeLayoutPositionDescribe = finder.castView(view, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Tenth row. At this point thirty fields and ten listeners have been set.
        view = finder.findRequiredView(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'");
        target.textViewPositionEduRight = finder.castView(view, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'");
        view = finder.findRequiredView(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'");
        target.textViewPositionEduInput = finder.castView(view, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
        target.relativeLayoutPositionEdu = finder.castView(view, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Eleventh row. The order of rows here has no effect on layout or display; it only decides
        // which fields are already set when a later lookup throws.
        view = finder.findRequiredView(source, R.id.textView_positionExp_right, "field 'textViewPositionExpRight'");
        target.textViewPositionExpRight = finder.castView(view, R.id.textView_positionExp_right, "field 'textViewPositionExpRight'");
        view = finder.findRequiredView(source, R.id.textView_positionExp_input, "field 'textViewPositionExpInput'");
        target.textViewPositionExpInput = finder.castView(view, R.id.textView_positionExp_input, "field 'textViewPositionExpInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp' and method 'onViewClicked'");
        target.relativeLayoutPositionExp = finder.castView(view, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The MinAge and MaxAge rows, like the wage pair, are bound independently, with no check
        // between them at this level.
        view = finder.findRequiredView(source, R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'");
        target.textViewPositionMinAgeRight = finder.castView(view, R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'");
        view = finder.findRequiredView(source, R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'");
        target.textViewPositionMinAgeInput = finder.castView(view, R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge' and method 'onViewClicked'");
        target.relativeLayoutPositionMinAge = finder.castView(view, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Thirteenth row. After it, thirty-nine fields are bound.
        view = finder.findRequiredView(source, R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'");
        target.textViewPositionMaxAgeRight = finder.castView(view, R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'");
        view = finder.findRequiredView(source, R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'");
        target.textViewPositionMaxAgeInput = finder.castView(view, R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge' and method 'onViewClicked'");
        target.relativeLayoutPositionMaxAge = finder.castView(view, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Fourteenth row. Its listener is a separate DebouncingOnClickListener instance, but the
        // debounce window is shared with every other row.
        view = finder.findRequiredView(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'");
        target.textViewPositionSexRight = finder.castView(view, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'");
        view = finder.findRequiredView(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'");
        target.textViewPositionSexInput = finder.castView(view, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
        target.relativeLayoutPositionSex = finder.castView(view, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Fifteenth row, bound in the same right, input, layout order as the rest.
        view = finder.findRequiredView(source, R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'");
        target.textViewPositionLanguageRight = finder.castView(view, R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'");
        view = finder.findRequiredView(source, R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'");
        target.textViewPositionLanguageInput = finder.castView(view, R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage' and method 'onViewClicked'");
        target.relativeLayoutPositionLanguage = finder.castView(view, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Sixteenth row. By its end, forty-eight fields and sixteen listeners are set.
        view = finder.findRequiredView(source, R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'");
        target.textViewPositionStatusRight = finder.castView(view, R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'");
        view = finder.findRequiredView(source, R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'");
        target.textViewPositionStatusInput = finder.castView(view, R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus' and method 'onViewClicked'");
        target.relativeLayoutPositionStatus = finder.castView(view, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The Contact row, built on positionContact, is distinct from the Contacts row further
        // down. The ids differ only by the trailing s, so swapping them would bind one row's views
        // to the other's fields.
        view = finder.findRequiredView(source, R.id.textView_positionContact_right, "field 'textViewPositionContactRight'");
        target.textViewPositionContactRight = finder.castView(view, R.id.textView_positionContact_right, "field 'textViewPositionContactRight'");
        view = finder.findRequiredView(source, R.id.textView_positionContact_input, "field 'textViewPositionContactInput'");
        target.textViewPositionContactInput = finder.castView(view, R.id.textView_positionContact_input, "field 'textViewPositionContactInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact' and method 'onViewClicked'");
        target.relativeLayoutPositionContact = finder.castView(view, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Eighteenth row, the last one before frameLayoutAnim, which is looked up between rows.
        view = finder.findRequiredView(source, R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'");
        target.textViewPositionWelfareRight = finder.castView(view, R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'");
        view = finder.findRequiredView(source, R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'");
        target.textViewPositionWelfareInput = finder.castView(view, R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare' and method 'onViewClicked'");
        target.relativeLayoutPositionWelfare = finder.castView(view, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Bound without a click listener, so its description names only the field, and a missing
        // id reports just this binding.
        view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        // Nineteenth row, positionContacts. Its lookups come after frameLayoutAnim, so a failure
        // here leaves frameLayoutAnim already assigned.
        view = finder.findRequiredView(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
        target.textViewPositionContactsRight = finder.castView(view, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
        view = finder.findRequiredView(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
        target.textViewPositionContactsInput = finder.castView(view, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
        target.relativeLayoutPositionContacts = finder.castView(view, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Twentieth row. After it, sixty fields and twenty listeners are in place, counting
        // frameLayoutAnim among the fields.
        view = finder.findRequiredView(source, R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'");
        target.textViewPositionMobileRight = finder.castView(view, R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'");
        view = finder.findRequiredView(source, R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'");
        target.textViewPositionMobileInput = finder.castView(view, R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile' and method 'onViewClicked'");
        target.relativeLayoutPositionMobile = finder.castView(view, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Twenty-first row, bound the same way as the others, with its layout passed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
        target.textViewPositionPhoneRight = finder.castView(view, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
        view = finder.findRequiredView(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
        target.textViewPositionPhoneInput = finder.castView(view, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
        target.relativeLayoutPositionPhone = finder.castView(view, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // A second view with no listener, bound before the Fax row. reset clears it at the
        // matching point.
        view = finder.findRequiredView(source, R.id.textView_drop, "field 'textViewDrop'");
        target.textViewDrop = finder.castView(view, R.id.textView_drop, "field 'textViewDrop'");
        // Twenty-second row. Its layout listener is attached only after both Fax views have been
        // found and cast.
        view = finder.findRequiredView(source, R.id.textView_positionFax_right, "field 'textViewPositionFaxRight'");
        target.textViewPositionFaxRight = finder.castView(view, R.id.textView_positionFax_right, "field 'textViewPositionFaxRight'");
        view = finder.findRequiredView(source, R.id.textView_positionFax_input, "field 'textViewPositionFaxInput'");
        target.textViewPositionFaxInput = finder.castView(view, R.id.textView_positionFax_input, "field 'textViewPositionFaxInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax' and method 'onViewClicked'");
        target.relativeLayoutPositionFax = finder.castView(view, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Last row, the twenty-third. After it, 71 fields and 23 listeners are set, and inject
        // returns without further checks.
        view = finder.findRequiredView(source, R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'");
        target.textViewPositionEmailRight = finder.castView(view, R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'");
        view = finder.findRequiredView(source, R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'");
        target.textViewPositionEmailInput = finder.castView(view, R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'");
        view = finder.findRequiredView(source, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail' and method 'onViewClicked'");
        target.relativeLayoutPositionEmail = finder.castView(view, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
      }

  /**
   * Sets to null each of the 71 fields inject assigned, in the same order, dropping the target's
   * references to the views. The click listeners set in inject are not removed here; they stay on
   * the views and still refer to the target.
   */
  @Override public void reset(T target) {
    // Each assignment is independent, so their order does not matter. The list must still match
    // every field inject sets, or a view reference stays on the target after reset.
    target.textViewPositionNameRight = null;
    target.textViewPositionNameInput = null;
    target.relativeLayoutPositionName = null;
    target.textViewPositionSortRight = null;
    target.textViewPositionSortInput = null;
    target.relativeLayoutPositionSort = null;
    target.textViewPositionIndustryRight = null;
    target.textViewPositionIndustryInput = null;
    target.relativeLayoutPositionIndustry = null;
    target.textViewPositionAddressRight = null;
    target.textViewPositionAddressInput = null;
    target.relativeLayoutPositionAddress = null;
    target.textViewPositionDepartmentRight = null;
    target.textViewPositionDepartmentInput = null;
    target.relativeLayoutPositionDepartment = null;
    target.textViewPositionNopRight = null;
    target.textViewPositionNopInput = null;
    target.relativeLayoutPositionNop = null;
    target.textViewPositionMinWageRight = null;
    target.textViewPositionMinWageInput = null;
    target.relativeLayoutPositionMinWage = null;
    target.textViewPositionMaxWageRight = null;
    target.textViewPositionMaxWageInput = null;
    target.relativeLayoutPositionMaxWage = null;
    target.textViewPositionDescribeRight = null;
    target.textViewPositionDescribeInput = null;
    target.relativeLayoutPositionDescribe = null;
    target.textViewPositionEduRight = null;
    target.textViewPositionEduInput = null;
    target.relativeLayoutPositionEdu = null;
    target.textViewPositionExpRight = null;
    target.textViewPositionExpInput = null;
    target.relativeLayoutPositionExp = null;
    target.textViewPositionMinAgeRight = null;
    target.textViewPositionMinAgeInput = null;
    target.relativeLayoutPositionMinAge = null;
    target.textViewPositionMaxAgeRight = null;
    target.textViewPositionMaxAgeInput = null;
    target.relativeLayoutPositionMaxAge = null;
    target.textViewPositionSexRight = null;
    target.textViewPositionSexInput = null;
    target.relativeLayoutPositionSex = null;
    target.textViewPositionLanguageRight = null;
    target.textViewPositionLanguageInput = null;
    target.relativeLayoutPositionLanguage = null;
    target.textViewPositionStatusRight = null;
    target.textViewPositionStatusInput = null;
    target.relativeLayoutPositionStatus = null;
    target.textViewPositionContactRight = null;
    target.textViewPositionContactInput = null;
    target.relativeLayoutPositionContact = null;
    target.textViewPositionWelfareRight = null;
    target.textViewPositionWelfareInput = null;
    target.relativeLayoutPositionWelfare = null;
    // frameLayoutAnim is nulled like the row fields even though no listener was attached to it.
    target.frameLayoutAnim = null;
    target.textViewPositionContactsRight = null;
    target.textViewPositionContactsInput = null;
    target.relativeLayoutPositionContacts = null;
    target.textViewPositionMobileRight = null;
    target.textViewPositionMobileInput = null;
    target.relativeLayoutPositionMobile = null;
    target.textViewPositionPhoneRight = null;
    target.textViewPositionPhoneInput = null;
    target.relativeLayoutPositionPhone = null;
    // textViewDrop, the other view without a listener, is cleared at the same position it was
    // bound.
    target.textViewDrop = null;
    target.textViewPositionFaxRight = null;
    target.textViewPositionFaxInput = null;
    target.relativeLayoutPositionFax = null;
    target.textViewPositionEmailRight = null;
    target.textViewPositionEmailInput = null;
    // The last field cleared matches the last one bound in inject, which keeps the two lists easy
    // to check against each other.
    target.relativeLayoutPositionEmail = null;
  }
}
