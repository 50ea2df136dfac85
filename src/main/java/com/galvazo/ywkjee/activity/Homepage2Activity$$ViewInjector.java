/*
 * Binds the views of the company homepage screen to fields of a Homepage2Activity, or a subclass
 * of it, and later clears them again. inject looks up each layout id through the ButterKnife
 * Finder, so the same code works whatever source object the Finder searches. It then assigns each
 * cast result to the matching field, and reset sets those same fields back to null. Both methods
 * must stay in step with each other and with the activity's @InjectView fields. A field added to
 * one but not the others is either never bound or keeps its view after reset.
 */
package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.view.MyListView;

/**
 * The type bound lets ButterKnife use this injector for Homepage2Activity and any subclass. The
 * fields it writes have package access, so this class only compiles while it sits in the same
 * package as the activity.
 */
public class Homepage2Activity$$ViewInjector<T extends Homepage2Activity> implements ButterKnife.Injector<T> {
    /**
     * The activity calls ButterKnife.inject(this) right after setContentView in onCreate, which
     * lands here. If it ran before the content view exists, the first required lookup would fail.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. It only carries the result of
        // findRequiredView into the castView call on the next line, so its earlier value never
        // matters.
        View view;
        // When the id is absent from source, findRequiredView throws an exception whose message
        // uses the quoted field description. A missing id therefore stops injection at that field,
        // and every field after it stays unset.
        view = finder.findRequiredView(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
        // castView converts the found view to the declared type of the target field, here
        // ImageView. If the layout holds a different widget under this id, the cast fails with an
        // exception naming the same field, not with a ClassCastException later inside the
        // activity.
        target.imageViewResumeAvatar = finder.castView(view, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'");
        view = finder.findRequiredView(source, R.id.textView_comName, "field 'textViewComName'");
        target.textViewComName = finder.castView(view, R.id.textView_comName, "field 'textViewComName'");
        view = finder.findRequiredView(source, R.id.textView_comName2, "field 'textViewComName2'");
        target.textViewComName2 = finder.castView(view, R.id.textView_comName2, "field 'textViewComName2'");
        view = finder.findRequiredView(source, R.id.textView_comNature, "field 'textViewComNature'");
        target.textViewComNature = finder.castView(view, R.id.textView_comNature, "field 'textViewComNature'");
        view = finder.findRequiredView(source, R.id.textView_comNum, "field 'textViewComNum'");
        target.textViewComNum = finder.castView(view, R.id.textView_comNum, "field 'textViewComNum'");
        view = finder.findRequiredView(source, R.id.textView_comYear, "field 'textViewComYear'");
        target.textViewComYear = finder.castView(view, R.id.textView_comYear, "field 'textViewComYear'");
        view = finder.findRequiredView(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
        // The field's type is the library TagContainerLayout, so the layout element behind this id
        // must be that class or a subclass of it for the cast to succeed.
        target.tagcontainerLayoutAllWelfare = finder.castView(view, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
        view = finder.findRequiredView(source, R.id.textView_homepage_comIntroduceIcon, "field 'textViewHomepageComIntroduceIcon'");
        target.textViewHomepageComIntroduceIcon = finder.castView(view, R.id.textView_homepage_comIntroduceIcon, "field 'textViewHomepageComIntroduceIcon'");
        view = finder.findRequiredView(source, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
        target.textViewHomepageComIntroduce = finder.castView(view, R.id.textView_homepage_comIntroduce, "field 'textViewHomepageComIntroduce'");
        view = finder.findRequiredView(source, R.id.textView_homepage_contactIcon, "field 'textViewHomepageContactIcon'");
        target.textViewHomepageContactIcon = finder.castView(view, R.id.textView_homepage_contactIcon, "field 'textViewHomepageContactIcon'");
        view = finder.findRequiredView(source, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
        target.textViewHomepageContacts = finder.castView(view, R.id.textView_homepage_contacts, "field 'textViewHomepageContacts'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_contacts, "field 'relativeLayoutHomepageContacts'");
        target.relativeLayoutHomepageContacts = finder.castView(view, R.id.relativeLayout_homepage_contacts, "field 'relativeLayoutHomepageContacts'");
        view = finder.findRequiredView(source, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
        target.textViewHomepageMobile = finder.castView(view, R.id.textView_homepage_mobile, "field 'textViewHomepageMobile'");
        // The mobile, phone, email and qq rows are bound as containers as well as through their
        // text views, because the activity sets the visibility of each whole row.
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
        target.relativeLayoutHomepageMobile = finder.castView(view, R.id.relativeLayout_homepage_mobile, "field 'relativeLayoutHomepageMobile'");
        view = finder.findRequiredView(source, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
        target.textViewHomepagePhone = finder.castView(view, R.id.textView_homepage_phone, "field 'textViewHomepagePhone'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
        target.relativeLayoutHomepagePhone = finder.castView(view, R.id.relativeLayout_homepage_phone, "field 'relativeLayoutHomepagePhone'");
        view = finder.findRequiredView(source, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
        target.textViewHomepageEmail = finder.castView(view, R.id.textView_homepage_email, "field 'textViewHomepageEmail'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
        target.relativeLayoutHomepageEmail = finder.castView(view, R.id.relativeLayout_homepage_email, "field 'relativeLayoutHomepageEmail'");
        view = finder.findRequiredView(source, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
        target.textViewHomepageQq = finder.castView(view, R.id.textView_homepage_qq, "field 'textViewHomepageQq'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
        target.relativeLayoutHomepageQq = finder.castView(view, R.id.relativeLayout_homepage_qq, "field 'relativeLayoutHomepageQq'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_contact, "field 'relativeLayoutHomepageContact'");
        target.relativeLayoutHomepageContact = finder.castView(view, R.id.relativeLayout_homepage_contact, "field 'relativeLayoutHomepageContact'");
        view = finder.findRequiredView(source, R.id.textView_homepage_addressIcon, "field 'textViewHomepageAddressIcon'");
        target.textViewHomepageAddressIcon = finder.castView(view, R.id.textView_homepage_addressIcon, "field 'textViewHomepageAddressIcon'");
        view = finder.findRequiredView(source, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
        target.textViewHomepageArea = finder.castView(view, R.id.textView_homepage_area, "field 'textViewHomepageArea'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_area, "field 'relativeLayoutHomepageArea'");
        target.relativeLayoutHomepageArea = finder.castView(view, R.id.relativeLayout_homepage_area, "field 'relativeLayoutHomepageArea'");
        view = finder.findRequiredView(source, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
        target.textViewHomepageAddress = finder.castView(view, R.id.textView_homepage_address, "field 'textViewHomepageAddress'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_address, "field 'relativeLayoutHomepageAddress'");
        target.relativeLayoutHomepageAddress = finder.castView(view, R.id.relativeLayout_homepage_address, "field 'relativeLayoutHomepageAddress'");
        view = finder.findRequiredView(source, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
        target.textViewHomepageBusLine = finder.castView(view, R.id.textView_homepage_busLine, "field 'textViewHomepageBusLine'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_busLine, "field 'relativeLayoutHomepageBusLine'");
        target.relativeLayoutHomepageBusLine = finder.castView(view, R.id.relativeLayout_homepage_busLine, "field 'relativeLayoutHomepageBusLine'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_comAddress, "field 'relativeLayoutHomepageComAddress'");
        target.relativeLayoutHomepageComAddress = finder.castView(view, R.id.relativeLayout_homepage_comAddress, "field 'relativeLayoutHomepageComAddress'");
        view = finder.findRequiredView(source, R.id.textView_homepage_positioIcon, "field 'textViewHomepagePositioIcon'");
        target.textViewHomepagePositioIcon = finder.castView(view, R.id.textView_homepage_positioIcon, "field 'textViewHomepagePositioIcon'");
        // MyListView is a project view class. The cast only checks that the element at this id is
        // a MyListView; the activity later sets an adapter on it.
        view = finder.findRequiredView(source, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
        target.myListViewHomepagePosition = finder.castView(view, R.id.myListView_homepage_position, "field 'myListViewHomepagePosition'");
        view = finder.findRequiredView(source, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
        target.relativeLayoutHomepagePosition = finder.castView(view, R.id.relativeLayout_homepage_position, "field 'relativeLayoutHomepagePosition'");
        // The activity uses frameLayoutAnim, bound next, as a loading overlay. It shows the
        // overlay before its request and hides it afterwards, so this binding must succeed before
        // that request starts.
        view = finder.findRequiredView(source, R.id.scrollview_homepage, "field 'scrollviewHomepage'");
        target.scrollviewHomepage = finder.castView(view, R.id.scrollview_homepage, "field 'scrollviewHomepage'");
        view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    }

    /**
     * reset is the counterpart of inject and drops every view reference these fields hold. After
     * it runs, any use of these fields throws a NullPointerException until inject runs again.
     */
    @Override
    public void reset(T target) {
        // The fields are cleared in the same order inject assigns them. This makes a missing entry
        // easy to spot when a field is added or renamed.
        target.imageViewResumeAvatar = null;
        target.textViewComName = null;
        target.textViewComName2 = null;
        target.textViewComNature = null;
        target.textViewComNum = null;
        target.textViewComYear = null;
        target.tagcontainerLayoutAllWelfare = null;
        target.textViewHomepageComIntroduceIcon = null;
        target.textViewHomepageComIntroduce = null;
        target.textViewHomepageContactIcon = null;
        target.textViewHomepageContacts = null;
        target.relativeLayoutHomepageContacts = null;
        target.textViewHomepageMobile = null;
        target.relativeLayoutHomepageMobile = null;
        target.textViewHomepagePhone = null;
        target.relativeLayoutHomepagePhone = null;
        target.textViewHomepageEmail = null;
        target.relativeLayoutHomepageEmail = null;
        target.textViewHomepageQq = null;
        target.relativeLayoutHomepageQq = null;
        target.relativeLayoutHomepageContact = null;
        target.textViewHomepageAddressIcon = null;
        target.textViewHomepageArea = null;
        target.relativeLayoutHomepageArea = null;
        target.textViewHomepageAddress = null;
        target.relativeLayoutHomepageAddress = null;
        target.textViewHomepageBusLine = null;
        target.relativeLayoutHomepageBusLine = null;
        target.relativeLayoutHomepageComAddress = null;
        target.textViewHomepagePositioIcon = null;
        target.myListViewHomepagePosition = null;
        target.relativeLayoutHomepagePosition = null;
        target.scrollviewHomepage = null;
        target.frameLayoutAnim = null;
    }
}
