/*
 * Binds PtResumeActivity's annotated view fields to the views of an inflated layout and later
 * unbinds them. inject looks up each view by its resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. It also attaches the click handler for the
 * loading overlay. reset sets the same fields back to null. inject needs the layout to be in place
 * already, which PtResumeActivity.onCreate provides by calling ButterKnife.inject right after
 * setContentView.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.view.MyGridView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets one injector fill any subclass of PtResumeActivity, since it only
 * touches fields declared there; those fields must not be private, or these direct assignments
 * would not compile.
 */
public class PtResumeActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.PtResumeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step is a pair of calls. findRequiredView locates the view under source and throws an
   * exception whose message includes the quoted description when the id is absent. castView then
   * converts the view to the field type and likewise fails if the view is of another class. So one
   * missing or mistyped view aborts the whole injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView to castView
    // and, for the overlay, on to setOnClickListener.
    View view;
    // Avatar image: initView loads a default round picture into it, and FillData swaps in the
    // picture that matches the sex field.
    view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    target.imageViewResumeAvatar = finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = finder.findRequiredView(source, R.id.textView_resume_name, "field 'textViewResumeName'");
    target.textViewResumeName = finder.castView(view, R.id.textView_resume_name, "field 'textViewResumeName'");
    // Phone number text; unlike the QQ and WeChat rows, FillData never hides the phone row.
    view = finder.findRequiredView(source, R.id.textView_resume_phone, "field 'textViewResumePhone'");
    target.textViewResumePhone = finder.castView(view, R.id.textView_resume_phone, "field 'textViewResumePhone'");
    // The Icon text views get the iconfont typeface in initView, so their characters render as
    // glyphs from that font.
    view = finder.findRequiredView(source, R.id.textView_resume_phoneIcon, "field 'textViewResumePhoneIcon'");
    target.textViewResumePhoneIcon = finder.castView(view, R.id.textView_resume_phoneIcon, "field 'textViewResumePhoneIcon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'");
    target.relativeLayoutResumePhone = finder.castView(view, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'");
    view = finder.findRequiredView(source, R.id.textView_resume_qq, "field 'textViewResumeQq'");
    target.textViewResumeQq = finder.castView(view, R.id.textView_resume_qq, "field 'textViewResumeQq'");
    view = finder.findRequiredView(source, R.id.textView_resume_qqIcon, "field 'textViewResumeQqIcon'");
    target.textViewResumeQqIcon = finder.castView(view, R.id.textView_resume_qqIcon, "field 'textViewResumeQqIcon'");
    // The QQ row container; FillData sets it to GONE when the QQ value is an empty string, so the
    // row disappears instead of showing blank.
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'");
    target.relativeLayoutResumeQq = finder.castView(view, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'");
    view = finder.findRequiredView(source, R.id.textView_resume_weChat, "field 'textViewResumeWeChat'");
    target.textViewResumeWeChat = finder.castView(view, R.id.textView_resume_weChat, "field 'textViewResumeWeChat'");
    view = finder.findRequiredView(source, R.id.textView_resume_weChatIcon, "field 'textViewResumeWeChatIcon'");
    target.textViewResumeWeChatIcon = finder.castView(view, R.id.textView_resume_weChatIcon, "field 'textViewResumeWeChatIcon'");
    // WeChat row container, hidden by FillData under the same empty-string rule as the QQ row.
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_weChat, "field 'relativeLayoutResumeWeChat'");
    target.relativeLayoutResumeWeChat = finder.castView(view, R.id.relativeLayout_resume_weChat, "field 'relativeLayoutResumeWeChat'");
    view = finder.findRequiredView(source, R.id.linearLayout_resume_qqAndWeChat, "field 'linearLayoutResumeQqAndWeChat'");
    target.linearLayoutResumeQqAndWeChat = finder.castView(view, R.id.linearLayout_resume_qqAndWeChat, "field 'linearLayoutResumeQqAndWeChat'");
    // Header container that groups the avatar, name and contact rows.
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_header, "field 'relativeLayoutResumeHeader'");
    target.relativeLayoutResumeHeader = finder.castView(view, R.id.relativeLayout_resume_header, "field 'relativeLayoutResumeHeader'");
    view = finder.findRequiredView(source, R.id.textView_resume_basicIcon, "field 'textViewResumeBasicIcon'");
    target.textViewResumeBasicIcon = finder.castView(view, R.id.textView_resume_basicIcon, "field 'textViewResumeBasicIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_basicTitle, "field 'textViewResumeBasicTitle'");
    target.textViewResumeBasicTitle = finder.castView(view, R.id.textView_resume_basicTitle, "field 'textViewResumeBasicTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basicTitle, "field 'relativeLayoutResumeBasicTitle'");
    target.relativeLayoutResumeBasicTitle = finder.castView(view, R.id.relativeLayout_resume_basicTitle, "field 'relativeLayoutResumeBasicTitle'");
    // basic1 to basic4 receive, in order, the age, sex, education, school and height summary, then
    // the location, the student status and the school time range that FillData writes.
    view = finder.findRequiredView(source, R.id.textView_resume_basic1, "field 'textViewResumeBasic1'");
    target.textViewResumeBasic1 = finder.castView(view, R.id.textView_resume_basic1, "field 'textViewResumeBasic1'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic2, "field 'textViewResumeBasic2'");
    target.textViewResumeBasic2 = finder.castView(view, R.id.textView_resume_basic2, "field 'textViewResumeBasic2'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic3, "field 'textViewResumeBasic3'");
    target.textViewResumeBasic3 = finder.castView(view, R.id.textView_resume_basic3, "field 'textViewResumeBasic3'");
    view = finder.findRequiredView(source, R.id.textView_resume_basic4, "field 'textViewResumeBasic4'");
    target.textViewResumeBasic4 = finder.castView(view, R.id.textView_resume_basic4, "field 'textViewResumeBasic4'");
    // Content box for the four basic lines, separate from the title row bound just above it.
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basicContent, "field 'relativeLayoutResumeBasicContent'");
    target.relativeLayoutResumeBasicContent = finder.castView(view, R.id.relativeLayout_resume_basicContent, "field 'relativeLayoutResumeBasicContent'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_basic, "field 'relativeLayoutResumeBasic'");
    target.relativeLayoutResumeBasic = finder.castView(view, R.id.relativeLayout_resume_basic, "field 'relativeLayoutResumeBasic'");
    view = finder.findRequiredView(source, R.id.textView_resume_freeTimeIcon, "field 'textViewResumeFreeTimeIcon'");
    target.textViewResumeFreeTimeIcon = finder.castView(view, R.id.textView_resume_freeTimeIcon, "field 'textViewResumeFreeTimeIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_freeTimeTitle, "field 'textViewResumeFreeTimeTitle'");
    target.textViewResumeFreeTimeTitle = finder.castView(view, R.id.textView_resume_freeTimeTitle, "field 'textViewResumeFreeTimeTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_freeTimeTitle, "field 'relativeLayoutResumeFreeTimeTitle'");
    target.relativeLayoutResumeFreeTimeTitle = finder.castView(view, R.id.relativeLayout_resume_freeTimeTitle, "field 'relativeLayoutResumeFreeTimeTitle'");
    // The free-time grid; initView gives it TableAdapter, whose cells are the header row and the
    // weekday rows built by addHeader and addData.
    view = finder.findRequiredView(source, R.id.gridView_choosePtTime, "field 'gridViewChoosePtTime'");
    target.gridViewChoosePtTime = finder.castView(view, R.id.gridView_choosePtTime, "field 'gridViewChoosePtTime'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_freeTime, "field 'relativeLayoutResumeFreeTime'");
    target.relativeLayoutResumeFreeTime = finder.castView(view, R.id.relativeLayout_resume_freeTime, "field 'relativeLayoutResumeFreeTime'");
    view = finder.findRequiredView(source, R.id.textView_resume_wantIcon, "field 'textViewResumeWantIcon'");
    target.textViewResumeWantIcon = finder.castView(view, R.id.textView_resume_wantIcon, "field 'textViewResumeWantIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_wantTitle, "field 'textViewResumeWantTitle'");
    target.textViewResumeWantTitle = finder.castView(view, R.id.textView_resume_wantTitle, "field 'textViewResumeWantTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_wantTitle, "field 'relativeLayoutResumeWantTitle'");
    target.relativeLayoutResumeWantTitle = finder.castView(view, R.id.relativeLayout_resume_wantTitle, "field 'relativeLayoutResumeWantTitle'");
    // Intention text, filled from the resume's intention name in FillData.
    view = finder.findRequiredView(source, R.id.textView_resume_want, "field 'textViewResumeWant'");
    target.textViewResumeWant = finder.castView(view, R.id.textView_resume_want, "field 'textViewResumeWant'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_want, "field 'relativeLayoutResumeWant'");
    target.relativeLayoutResumeWant = finder.castView(view, R.id.relativeLayout_resume_want, "field 'relativeLayoutResumeWant'");
    view = finder.findRequiredView(source, R.id.textView_resume_addressIcon, "field 'textViewResumeAddressIcon'");
    target.textViewResumeAddressIcon = finder.castView(view, R.id.textView_resume_addressIcon, "field 'textViewResumeAddressIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_addressTitle, "field 'textViewResumeAddressTitle'");
    target.textViewResumeAddressTitle = finder.castView(view, R.id.textView_resume_addressTitle, "field 'textViewResumeAddressTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_addressTitle, "field 'relativeLayoutResumeAddressTitle'");
    target.relativeLayoutResumeAddressTitle = finder.castView(view, R.id.relativeLayout_resume_addressTitle, "field 'relativeLayoutResumeAddressTitle'");
    // Filled from the resume's place name.
    view = finder.findRequiredView(source, R.id.textView_resume_address, "field 'textViewResumeAddress'");
    target.textViewResumeAddress = finder.castView(view, R.id.textView_resume_address, "field 'textViewResumeAddress'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'");
    target.relativeLayoutResumeAddress = finder.castView(view, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'");
    view = finder.findRequiredView(source, R.id.textView_resume_meIcon, "field 'textViewResumeMeIcon'");
    target.textViewResumeMeIcon = finder.castView(view, R.id.textView_resume_meIcon, "field 'textViewResumeMeIcon'");
    view = finder.findRequiredView(source, R.id.textView_resume_meTitle, "field 'textViewResumeMeTitle'");
    target.textViewResumeMeTitle = finder.castView(view, R.id.textView_resume_meTitle, "field 'textViewResumeMeTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_meTitle, "field 'relativeLayoutResumeMeTitle'");
    target.relativeLayoutResumeMeTitle = finder.castView(view, R.id.relativeLayout_resume_meTitle, "field 'relativeLayoutResumeMeTitle'");
    // Self description; FillData copies the resume content here.
    view = finder.findRequiredView(source, R.id.textView_resume_me, "field 'textViewResumeMe'");
    target.textViewResumeMe = finder.castView(view, R.id.textView_resume_me, "field 'textViewResumeMe'");
    view = finder.findRequiredView(source, R.id.relativeLayout_resume_me, "field 'relativeLayoutResumeMe'");
    target.relativeLayoutResumeMe = finder.castView(view, R.id.relativeLayout_resume_me, "field 'relativeLayoutResumeMe'");
    // The loading indicator and its container are bound for the activity; the loading state itself
    // is switched through frameLayoutAnim.
    view = finder.findRequiredView(source, R.id.load_anim, "field 'loadAnim'");
    target.loadAnim = finder.castView(view, R.id.load_anim, "field 'loadAnim'");
    view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    // This is the only view that also gets a listener, so its description names both the field and
    // the method; the one lookup is reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    // Attaching a click listener makes the overlay clickable, so while it is visible during a
    // request it consumes taps instead of letting them reach the views beneath.
    // DebouncingOnClickListener also drops repeat clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; the listener only forwards
          // to the activity's empty onViewClicked.
          target.onViewClicked();
        }
      });
    // A view that FillData makes focusable and requests focus on once the resume is shown.
    view = finder.findRequiredView(source, R.id.textView_line, "field 'textViewLine'");
    target.textViewLine = finder.castView(view, R.id.textView_line, "field 'textViewLine'");
  }

  /**
   * Clears every field that inject assigned, in the same order, so the activity no longer holds
   * references into the old view tree. The listener attached to the overlay stays on that view and
   * is not removed here.
   */
  @Override public void reset(T target) {
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumePhone = null;
    target.textViewResumePhoneIcon = null;
    target.relativeLayoutResumePhone = null;
    target.textViewResumeQq = null;
    target.textViewResumeQqIcon = null;
    target.relativeLayoutResumeQq = null;
    target.textViewResumeWeChat = null;
    target.textViewResumeWeChatIcon = null;
    target.relativeLayoutResumeWeChat = null;
    target.linearLayoutResumeQqAndWeChat = null;
    target.relativeLayoutResumeHeader = null;
    target.textViewResumeBasicIcon = null;
    target.textViewResumeBasicTitle = null;
    target.relativeLayoutResumeBasicTitle = null;
    target.textViewResumeBasic1 = null;
    target.textViewResumeBasic2 = null;
    target.textViewResumeBasic3 = null;
    target.textViewResumeBasic4 = null;
    target.relativeLayoutResumeBasicContent = null;
    target.relativeLayoutResumeBasic = null;
    target.textViewResumeFreeTimeIcon = null;
    target.textViewResumeFreeTimeTitle = null;
    target.relativeLayoutResumeFreeTimeTitle = null;
    target.gridViewChoosePtTime = null;
    target.relativeLayoutResumeFreeTime = null;
    target.textViewResumeWantIcon = null;
    target.textViewResumeWantTitle = null;
    target.relativeLayoutResumeWantTitle = null;
    target.textViewResumeWant = null;
    target.relativeLayoutResumeWant = null;
    target.textViewResumeAddressIcon = null;
    target.textViewResumeAddressTitle = null;
    target.relativeLayoutResumeAddressTitle = null;
    target.textViewResumeAddress = null;
    target.relativeLayoutResumeAddress = null;
    target.textViewResumeMeIcon = null;
    target.textViewResumeMeTitle = null;
    target.relativeLayoutResumeMeTitle = null;
    target.textViewResumeMe = null;
    target.relativeLayoutResumeMe = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.frameLayoutAnim = null;
    target.textViewLine = null;
  }
}
