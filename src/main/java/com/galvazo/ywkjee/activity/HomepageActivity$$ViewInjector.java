/*
 * Binds each widget field of HomepageActivity to its view in the inflated layout, and later clears
 * those fields. inject goes through twenty-one resource ids in a fixed order. For each one it
 * looks the view up through the ButterKnife Finder, casts it to the field's declared type and
 * assigns it on the target. reset nulls the same twenty-one fields. The fields are
 * package-private, so this class must stay in the activity's package, and inject can only succeed
 * once the layout has been set on the source.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.view.MyListView;

/**
 * Bounding T by HomepageActivity lets the assignments below write the activity's package-private
 * fields directly, without reflection.
 */
public class HomepageActivity$$ViewInjector<T extends HomepageActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in (the activity itself for
   * ButterKnife.inject(this)), and finder decides how that search is done. The quoted string only
   * names the field in the error raised when an id is absent or a view has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries a view from
    // findRequiredView to castView.
    View view;
    // findRequiredView throws rather than returning null, so a layout missing any of these ids
    // stops inject at that point and leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    // castView converts to the type inferred from the assignment target, here ImageView.
    target.imageViewResumeAvatar = finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
    view = finder.findRequiredView(source, R.id.textView_homepage_comName, "field 'textViewHomepageComName'");
    target.textViewHomepageComName = finder.castView(view, R.id.textView_homepage_comName, "field 'textViewHomepageComName'");
    view = finder.findRequiredView(source, R.id.textView_homepage_comData, "field 'textViewHomepageComData'");
    target.textViewHomepageComData = finder.castView(view, R.id.textView_homepage_comData, "field 'textViewHomepageComData'");
    view = finder.findRequiredView(source, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'");
    target.textViewHomepageComWelfare = finder.castView(view, R.id.textView_homepage_comWelfare, "field 'textViewHomepageComWelfare'");
    view = finder.findRequiredView(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    target.textViewHomepageComIntroduce = finder.castView(view, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
    view = finder.findRequiredView(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    target.textViewHomepageContacts = finder.castView(view, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
    view = finder.findRequiredView(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    target.textViewHomepageMobile = finder.castView(view, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
    view = finder.findRequiredView(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    target.textViewHomepagePhone = finder.castView(view, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
    view = finder.findRequiredView(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    target.textViewHomepageEmail = finder.castView(view, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
    view = finder.findRequiredView(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    target.textViewHomepageQq = finder.castView(view, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
    view = finder.findRequiredView(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    target.textViewHomepageArea = finder.castView(view, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
    view = finder.findRequiredView(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    target.textViewHomepageAddress = finder.castView(view, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
    view = finder.findRequiredView(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    target.textViewHomepageBusLine = finder.castView(view, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
    // The view with this id must be a MyListView or a subclass of it, or the cast fails.
    view = finder.findRequiredView(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    target.myListViewHomepagePosition = finder.castView(view, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view = finder.findRequiredView(source, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'");
    target.imageViewHomepageBg = finder.castView(view, R.id.imageView_homepage_bg, "field 'imageViewHomepageBg'");
    // The contact rows and the position row are bound as containers so the activity can show or
    // hide each whole row apart from the text view inside it.
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    target.relativeLayoutHomepageMobile = finder.castView(view, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    target.relativeLayoutHomepagePhone = finder.castView(view, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    target.relativeLayoutHomepageEmail = finder.castView(view, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    target.relativeLayoutHomepageQq = finder.castView(view, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
    view = finder.findRequiredView(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
    target.relativeLayoutHomepagePosition = finder.castView(view, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
  }

  /**
   * Drops every reference that inject set, so the target stops holding views from a layout being
   * discarded; it performs no lookups.
   */
  @Override public void reset(T target) {
    target.imageViewResumeAvatar = null;
    target.textViewHomepageComName = null;
    target.textViewHomepageComData = null;
    target.textViewHomepageComWelfare = null;
    target.textViewHomepageComIntroduce = null;
    target.textViewHomepageContacts = null;
    target.textViewHomepageMobile = null;
    target.textViewHomepagePhone = null;
    target.textViewHomepageEmail = null;
    target.textViewHomepageQq = null;
    target.textViewHomepageArea = null;
    target.textViewHomepageAddress = null;
    target.textViewHomepageBusLine = null;
    target.myListViewHomepagePosition = null;
    target.frameLayoutAnim = null;
    target.imageViewHomepageBg = null;
    target.relativeLayoutHomepageMobile = null;
    target.relativeLayoutHomepagePhone = null;
    target.relativeLayoutHomepageEmail = null;
    target.relativeLayoutHomepageQq = null;
    target.relativeLayoutHomepagePosition = null;
  }
}
