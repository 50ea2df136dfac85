package com.galvazo.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class BasicInformationActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.BasicInformationActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = ((TextView)finder.castView(view, R.id.textView_Title, "field 'textViewTitle'"));
    view = (View)finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = ((TextView)finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
    target.relativeLayoutComName = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand' and method 'onViewClicked'");
    target.relativeLayoutComBrand = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_brand, "field 'relativeLayoutComBrand'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry' and method 'onViewClicked'");
    target.relativeLayoutComIndustry = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_industry, "field 'relativeLayoutComIndustry'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature' and method 'onViewClicked'");
    target.relativeLayoutComNature = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_nature, "field 'relativeLayoutComNature'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear' and method 'onViewClicked'");
    target.relativeLayoutComYear = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_year, "field 'relativeLayoutComYear'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff' and method 'onViewClicked'");
    target.relativeLayoutComStaff = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_staff, "field 'relativeLayoutComStaff'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract' and method 'onViewClicked'");
    target.relativeLayoutComAbstract = ((RelativeLayout)finder.castView(view, R.id.relativeLayout_com_abstract, "field 'relativeLayoutComAbstract'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.textView_com_name, "field 'textViewComName'");
    target.textViewComName = ((TextView)finder.castView(view, R.id.textView_com_name, "field 'textViewComName'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_brand, "field 'textViewComBrand'");
    target.textViewComBrand = ((TextView)finder.castView(view, R.id.textView_com_brand, "field 'textViewComBrand'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_industry, "field 'textViewComIndustry'");
    target.textViewComIndustry = ((TextView)finder.castView(view, R.id.textView_com_industry, "field 'textViewComIndustry'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_nature, "field 'textViewComNature'");
    target.textViewComNature = ((TextView)finder.castView(view, R.id.textView_com_nature, "field 'textViewComNature'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_year, "field 'textViewComYear'");
    target.textViewComYear = ((TextView)finder.castView(view, R.id.textView_com_year, "field 'textViewComYear'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_staff, "field 'textViewComStaff'");
    target.textViewComStaff = ((TextView)finder.castView(view, R.id.textView_com_staff, "field 'textViewComStaff'"));
    view = (View)finder.findRequiredView(source, R.id.textView_com_abstract, "field 'textViewComAbstract'");
    target.textViewComAbstract = ((TextView)finder.castView(view, R.id.textView_com_abstract, "field 'textViewComAbstract'"));
    view = (View)finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = ((TextView)finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'"));
    view = (View)finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = ((RelativeLayout)finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'"));
    view = (View)finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = ((FrameLayout)finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'"));
  }
  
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
