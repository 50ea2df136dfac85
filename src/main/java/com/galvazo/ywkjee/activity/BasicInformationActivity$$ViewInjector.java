/*
 * Connects the activity's fields and click handling to its inflated layout. inject looks up each
 * required view by resource id through the supplied Finder, casts it to the field's declared type
 * and stores it on the target. For the title's right-hand text and the seven company-detail rows,
 * it also attaches a debouncing listener that forwards the click to target.onViewClicked. reset
 * sets the same nineteen fields back to null, so the target stops referring to those views. inject
 * has to run after the layout is set, because a required id that is missing from the source makes
 * the lookup fail.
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
 * The type parameter ties the injector to BasicInformationActivity or a subclass, so every field
 * assignment below compiles against that class's package-visible view fields.
 */
public class BasicInformationActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.BasicInformationActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * Source is the object searched for views, here the activity itself. The quoted description
   * strings name the field or method and only appear in the error raised when a view is missing or
   * has the wrong type.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The title text is only bound, with no listener, since onViewClicked has no case for it.
    View view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    // The same view variable is reused for each lookup, so the listener set just after is attached
    // to exactly the view that was stored in the field on the previous line.
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    // Each clickable view gets its own debouncing listener, which swallows rapid repeat taps so
    // one quick double tap does not dispatch the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        // All eight listeners call the same handler, which tells the views apart by switching on
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
    target.relativeLayoutComName = finder.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand' and method 'onViewClicked'");
    target.relativeLayoutComBrand = finder.castView(view, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry' and method 'onViewClicked'");
    target.relativeLayoutComIndustry = finder.castView(view, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature' and method 'onViewClicked'");
    target.relativeLayoutComNature = finder.castView(view, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear' and method 'onViewClicked'");
    target.relativeLayoutComYear = finder.castView(view, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff' and method 'onViewClicked'");
    target.relativeLayoutComStaff = finder.castView(view, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract' and method 'onViewClicked'");
    target.relativeLayoutComAbstract = finder.castView(view, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, the views only display values or are shown and hidden by the activity, so they
    // are bound without listeners.
    view = finder.findRequiredView(source, R.id.textView_com_name, "field 'textViewComName'");
    target.textViewComName = finder.castView(view, R.id.textView_com_name, "field 'textViewComName'");
    view = finder.findRequiredView(source, R.id.textView_com_brand, "field 'textViewComBrand'");
    target.textViewComBrand = finder.castView(view, R.id.textView_com_brand, "field 'textViewComBrand'");
    view = finder.findRequiredView(source, R.id.textView_com_industry, "field 'textViewComIndustry'");
    target.textViewComIndustry = finder.castView(view, R.id.textView_com_industry, "field 'textViewComIndustry'");
    view = finder.findRequiredView(source, R.id.textView_com_nature, "field 'textViewComNature'");
    target.textViewComNature = finder.castView(view, R.id.textView_com_nature, "field 'textViewComNature'");
    view = finder.findRequiredView(source, R.id.textView_com_year, "field 'textViewComYear'");
    target.textViewComYear = finder.castView(view, R.id.textView_com_year, "field 'textViewComYear'");
    view = finder.findRequiredView(source, R.id.textView_com_staff, "field 'textViewComStaff'");
    target.textViewComStaff = finder.castView(view, R.id.textView_com_staff, "field 'textViewComStaff'");
    view = finder.findRequiredView(source, R.id.textView_com_abstract, "field 'textViewComAbstract'");
    target.textViewComAbstract = finder.castView(view, R.id.textView_com_abstract, "field 'textViewComAbstract'");
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    // This layout gets its click listener from the activity itself, and only in the manage flow.
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    // The overlay's touch-blocking listener is also set by the activity, not here.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }
  
  /**
   * Clears each field set by inject, with no listeners removed, so views are no longer reachable
   * through the target after reset.
   */
  public void reset(T target)
  {
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.relativeLayoutComName = null;
    target.relativeLayoutComBrand = null;
    target.relativeLayoutComIndustry = null;
    target.relativeLayoutComNature = null;
    target.relativeLayoutComYear = null;
    target.relativeLayoutComStaff = null;
    target.relativeLayoutComAbstract = null;
    target.textViewComName = null;
    target.textViewComBrand = null;
    target.textViewComIndustry = null;
    target.textViewComNature = null;
    target.textViewComYear = null;
    target.textViewComStaff = null;
    target.textViewComAbstract = null;
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.frameLayoutAnim = null;
  }
}
