/*
 * Binds the views of one layout to fields of a PtjobCreateActivity, wires their clicks, and later
 * drops those field references. inject resolves each resource id against source through the
 * finder, casts the found view to the type of the field it fills, and stores it on the target. It
 * attaches a debouncing listener to each of the twenty clickable views, and every listener
 * forwards to the target's single onViewClicked handler. reset sets all fifty-nine fields back to
 * null. inject needs the target's views to already exist, because every lookup is required.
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
 * The bound on T lets this injector serve PtjobCreateActivity and any subclass of it. Every field
 * is assigned directly, so each one must be visible from this package and cannot be private.
 */
public class PtjobCreateActivity$$ViewInjector<T extends PtjobCreateActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Fills the fields in a fixed order, one row at a time: the row's right text view, then its
     * input text view, then its container layout, which also gets the click listener. target is
     * final because each anonymous listener captures it. Each lookup is required, so a missing id
     * or wrong type throws at that point and leaves every later field unset. For example, if
     * textView_positionTerm_input were absent, the Name and Sort rows and
     * textViewPositionTermRight would be bound, and textViewPositionTermInput and everything after
     * it would stay null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each listener is set on it right after
        // the cast and before the next findRequiredView overwrites it. That order is what puts the
        // listener on the layout that was just stored in the field.
        View view;
        // The description string is used only in the exception message when no view has this id. A
        // wrong text here would mislead whoever reads the error but would not change behaviour.
        view = finder.findRequiredView(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
        // castView returns the view typed to the field being assigned, and throws with the given
        // description if the found view is not of that type. The id is passed only for that
        // message.
        target.textViewPositionNameRight = finder.castView(view, R.id.textView_positionName_right, "field 'textViewPositionNameRight'");
        view = finder.findRequiredView(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
        target.textViewPositionNameInput = finder.castView(view, R.id.textView_positionName_input, "field 'textViewPositionNameInput'");
        // This description names both the field and onViewClicked because the same view backs
        // both. If the cast on the next line fails, its error carries the shorter, field-only
        // description.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
        target.relativeLayoutPositionName = finder.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'");
        // DebouncingOnClickListener keeps its enabled flag shared across all instances. A tap on
        // one row therefore also blocks an immediate tap on any other row until the re-enable
        // runnable posted to the view's queue runs. This keeps a fast double tap from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked layout itself, the same object stored in
                // relativeLayoutPositionName. All twenty listeners call this one method, so
                // onViewClicked has to tell the rows apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // The Sort row repeats the Name row's three steps: right text, input text, then the
        // clickable container.
        view = finder.findRequiredView(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
        target.textViewPositionSortRight = finder.castView(view, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'");
        view = finder.findRequiredView(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
        target.textViewPositionSortInput = finder.castView(view, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'");
        // If this lookup fails, the whole Name row and both Sort text views are already assigned.
        // relativeLayoutPositionSort and every field after it remain null.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
        target.relativeLayoutPositionSort = finder.castView(view, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'");
        // Each layout gets its own anonymous listener even though every body is identical. All of
        // them capture the same target instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Row ids follow the pattern textView_position<Row>_right, textView_position<Row>_input
        // and relativeLayout_position<Row>, and the fields mirror them in camel case. Adding a row
        // therefore needs all three ids in the layout and three matching fields on the activity.
        view = finder.findRequiredView(source, R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'");
        target.textViewPositionTermRight = finder.castView(view, R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'");
        view = finder.findRequiredView(source, R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'");
        target.textViewPositionTermInput = finder.castView(view, R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'");
        // Only the container gets a listener. The two text views inside it receive none from this
        // code.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm' and method 'onViewClicked'");
        target.relativeLayoutPositionTerm = finder.castView(view, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start-time row is bound with its own ids and listener.
        view = finder.findRequiredView(source, R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'");
        target.textViewPositionStartTimeRight = finder.castView(view, R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'");
        view = finder.findRequiredView(source, R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'");
        target.textViewPositionStartTimeInput = finder.castView(view, R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'");
        // Start and end time are two independent rows. Nothing in this code relates the value of
        // one to the other.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime' and method 'onViewClicked'");
        target.relativeLayoutPositionStartTime = finder.castView(view, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The end-time row keeps the same right/input/container order as every other row. reset
        // clears its fields in that same order.
        view = finder.findRequiredView(source, R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'");
        target.textViewPositionEndTimeRight = finder.castView(view, R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'");
        view = finder.findRequiredView(source, R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'");
        target.textViewPositionEndTimeInput = finder.castView(view, R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'");
        // The end-time container forwards to the same handler as the start-time container, so
        // onViewClicked receives a different view for each.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime' and method 'onViewClicked'");
        target.relativeLayoutPositionEndTime = finder.castView(view, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The TimeTable row follows the same pattern, with TimeTable spelled as it is in both its
        // ids and its fields.
        view = finder.findRequiredView(source, R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'");
        target.textViewPositionTimeTableRight = finder.castView(view, R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'");
        view = finder.findRequiredView(source, R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'");
        target.textViewPositionTimeTableInput = finder.castView(view, R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'");
        // A failure here leaves the first five rows and both TimeTable text views bound, while
        // this container and everything below it stay null.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable' and method 'onViewClicked'");
        target.relativeLayoutPositionTimeTable = finder.castView(view, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Nop row is bound like the others; its name is used as it stands in both the ids and
        // the fields.
        view = finder.findRequiredView(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'");
        target.textViewPositionNopRight = finder.castView(view, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'");
        view = finder.findRequiredView(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'");
        target.textViewPositionNopInput = finder.castView(view, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'");
        // Its container click also reaches onViewClicked, which must match this id along with the
        // other nineteen clickable ids.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
        target.relativeLayoutPositionNop = finder.castView(view, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sex row: right text view, then input text view.
        view = finder.findRequiredView(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'");
        target.textViewPositionSexRight = finder.castView(view, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'");
        view = finder.findRequiredView(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'");
        target.textViewPositionSexInput = finder.castView(view, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'");
        // The Sex container is the eighth of the twenty views that forward clicks.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
        target.relativeLayoutPositionSex = finder.castView(view, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Edu row: right text view, then input text view.
        view = finder.findRequiredView(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'");
        target.textViewPositionEduRight = finder.castView(view, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'");
        view = finder.findRequiredView(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'");
        target.textViewPositionEduInput = finder.castView(view, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'");
        // The Edu container is wired the same way; a wrong view type here fails with the
        // field-only description.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
        target.relativeLayoutPositionEdu = finder.castView(view, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Wage, WageUnit and WageWay come next as three separate rows.
        view = finder.findRequiredView(source, R.id.textView_positionWage_right, "field 'textViewPositionWageRight'");
        target.textViewPositionWageRight = finder.castView(view, R.id.textView_positionWage_right, "field 'textViewPositionWageRight'");
        view = finder.findRequiredView(source, R.id.textView_positionWage_input, "field 'textViewPositionWageInput'");
        target.textViewPositionWageInput = finder.castView(view, R.id.textView_positionWage_input, "field 'textViewPositionWageInput'");
        // Each of the three wage rows has its own container and listener, so taps on them reach
        // onViewClicked as three distinct views.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage' and method 'onViewClicked'");
        target.relativeLayoutPositionWage = finder.castView(view, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // WageUnit row text views; their ids differ from the Wage row's only in the WageUnit
        // segment.
        view = finder.findRequiredView(source, R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'");
        target.textViewPositionWageUnitRight = finder.castView(view, R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'");
        view = finder.findRequiredView(source, R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'");
        target.textViewPositionWageUnitInput = finder.castView(view, R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'");
        // The WageUnit container registers its own debounced listener.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit' and method 'onViewClicked'");
        target.relativeLayoutPositionWageUnit = finder.castView(view, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // WageWay row text views.
        view = finder.findRequiredView(source, R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'");
        target.textViewPositionWageWayRight = finder.castView(view, R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'");
        view = finder.findRequiredView(source, R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'");
        target.textViewPositionWageWayInput = finder.castView(view, R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'");
        // The WageWay container is the last of the three wage-related clickable views.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay' and method 'onViewClicked'");
        target.relativeLayoutPositionWageWay = finder.castView(view, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Area row text views.
        view = finder.findRequiredView(source, R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'");
        target.textViewPositionAreaRight = finder.castView(view, R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'");
        view = finder.findRequiredView(source, R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'");
        target.textViewPositionAreaInput = finder.castView(view, R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'");
        // The Area container forwards to the shared handler like every other row.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea' and method 'onViewClicked'");
        target.relativeLayoutPositionArea = finder.castView(view, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Address row text views.
        view = finder.findRequiredView(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
        target.textViewPositionAddressRight = finder.castView(view, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'");
        view = finder.findRequiredView(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
        target.textViewPositionAddressInput = finder.castView(view, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'");
        // The Address container registers a listener of its own.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
        target.relativeLayoutPositionAddress = finder.castView(view, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Coordinate row is bound separately from Address; nothing here copies a value between
        // the two.
        view = finder.findRequiredView(source, R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'");
        target.textViewPositionCoordinateRight = finder.castView(view, R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'");
        view = finder.findRequiredView(source, R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'");
        target.textViewPositionCoordinateInput = finder.castView(view, R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'");
        // The Coordinate container is cast to the type of relativeLayoutPositionCoordinate and
        // gets its listener right after.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate' and method 'onViewClicked'");
        target.relativeLayoutPositionCoordinate = finder.castView(view, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Content row text views.
        view = finder.findRequiredView(source, R.id.textView_positionContent_right, "field 'textViewPositionContentRight'");
        target.textViewPositionContentRight = finder.castView(view, R.id.textView_positionContent_right, "field 'textViewPositionContentRight'");
        view = finder.findRequiredView(source, R.id.textView_positionContent_input, "field 'textViewPositionContentInput'");
        target.textViewPositionContentInput = finder.castView(view, R.id.textView_positionContent_input, "field 'textViewPositionContentInput'");
        // The Content container registers the same debounced forwarding.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent' and method 'onViewClicked'");
        target.relativeLayoutPositionContent = finder.castView(view, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Contacts row text views.
        view = finder.findRequiredView(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
        target.textViewPositionContactsRight = finder.castView(view, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'");
        view = finder.findRequiredView(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
        target.textViewPositionContactsInput = finder.castView(view, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'");
        // The Contacts container forwards clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
        target.relativeLayoutPositionContacts = finder.castView(view, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone row text views.
        view = finder.findRequiredView(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
        target.textViewPositionPhoneRight = finder.castView(view, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'");
        view = finder.findRequiredView(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
        target.textViewPositionPhoneInput = finder.castView(view, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'");
        // The Phone container and the Telephone container below are separate views with separate
        // ids.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
        target.relativeLayoutPositionPhone = finder.castView(view, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Telephone is the last of the nineteen rows that follow the three-view pattern.
        view = finder.findRequiredView(source, R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'");
        target.textViewPositionTelephoneRight = finder.castView(view, R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'");
        view = finder.findRequiredView(source, R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'");
        target.textViewPositionTelephoneInput = finder.castView(view, R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'");
        // If this cast fails, the message names only relativeLayoutPositionTelephone, and
        // frameLayoutAnim and textViewDrop stay null.
        view = finder.findRequiredView(source, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone' and method 'onViewClicked'");
        target.relativeLayoutPositionTelephone = finder.castView(view, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the rows, this clickable view has no paired text views and is cast to a
        // FrameLayout field. Its clicks go to the same onViewClicked, so that method also has to
        // handle this id.
        view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        // This is the twentieth and last debounced listener, and it shares the enabled flag with
        // all the row listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The final lookup binds a text view that gets no listener. Because it comes last, a
        // failure anywhere earlier leaves it null.
        view = finder.findRequiredView(source, R.id.textView_drop, "field 'textViewDrop'");
        target.textViewDrop = finder.castView(view, R.id.textView_drop, "field 'textViewDrop'");
    }

    /**
     * Drops the activity's references to every bound view so that they are no longer reachable
     * through the target after unbinding. It only clears fields: listeners attached by inject stay
     * on the views. Calling it before inject just writes null over null.
     */
    @Override
    public void reset(T target) {
        // Fields are cleared row by row in the same order inject assigns them, three per row.
        target.textViewPositionNameRight = null;
        target.textViewPositionNameInput = null;
        target.relativeLayoutPositionName = null;
        target.textViewPositionSortRight = null;
        target.textViewPositionSortInput = null;
        target.relativeLayoutPositionSort = null;
        target.textViewPositionTermRight = null;
        target.textViewPositionTermInput = null;
        target.relativeLayoutPositionTerm = null;
        target.textViewPositionStartTimeRight = null;
        target.textViewPositionStartTimeInput = null;
        target.relativeLayoutPositionStartTime = null;
        target.textViewPositionEndTimeRight = null;
        target.textViewPositionEndTimeInput = null;
        target.relativeLayoutPositionEndTime = null;
        target.textViewPositionTimeTableRight = null;
        target.textViewPositionTimeTableInput = null;
        target.relativeLayoutPositionTimeTable = null;
        target.textViewPositionNopRight = null;
        target.textViewPositionNopInput = null;
        target.relativeLayoutPositionNop = null;
        target.textViewPositionSexRight = null;
        target.textViewPositionSexInput = null;
        target.relativeLayoutPositionSex = null;
        target.textViewPositionEduRight = null;
        target.textViewPositionEduInput = null;
        target.relativeLayoutPositionEdu = null;
        target.textViewPositionWageRight = null;
        target.textViewPositionWageInput = null;
        target.relativeLayoutPositionWage = null;
        target.textViewPositionWageUnitRight = null;
        target.textViewPositionWageUnitInput = null;
        target.relativeLayoutPositionWageUnit = null;
        target.textViewPositionWageWayRight = null;
        target.textViewPositionWageWayInput = null;
        target.relativeLayoutPositionWageWay = null;
        target.textViewPositionAreaRight = null;
        target.textViewPositionAreaInput = null;
        target.relativeLayoutPositionArea = null;
        target.textViewPositionAddressRight = null;
        target.textViewPositionAddressInput = null;
        target.relativeLayoutPositionAddress = null;
        target.textViewPositionCoordinateRight = null;
        target.textViewPositionCoordinateInput = null;
        target.relativeLayoutPositionCoordinate = null;
        target.textViewPositionContentRight = null;
        target.textViewPositionContentInput = null;
        target.relativeLayoutPositionContent = null;
        target.textViewPositionContactsRight = null;
        target.textViewPositionContactsInput = null;
        target.relativeLayoutPositionContacts = null;
        target.textViewPositionPhoneRight = null;
        target.textViewPositionPhoneInput = null;
        target.relativeLayoutPositionPhone = null;
        target.textViewPositionTelephoneRight = null;
        target.textViewPositionTelephoneInput = null;
        target.relativeLayoutPositionTelephone = null;
        // frameLayoutAnim and textViewDrop are cleared last, matching their binding order. After
        // this, using any of these fields throws NullPointerException until inject runs again.
        target.frameLayoutAnim = null;
        target.textViewDrop = null;

    }
}
