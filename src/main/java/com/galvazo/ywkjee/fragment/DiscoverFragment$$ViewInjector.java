/*
 * Connects a DiscoverFragment's view fields to the views in its inflated layout and routes taps to
 * its onViewClicked handler. inject looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. For eighteen of the twenty-one views it also attaches
 * a debouncing click listener that forwards the tapped view. reset clears the same twenty-one
 * fields. The fragment calls ButterKnife.inject with its inflated root in onCreateView and
 * ButterKnife.reset in onDestroyView, so the fields are set only between those two calls.
 */
package com.galvazo.ywkjee.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

/**
 * The type parameter T lets one binder serve DiscoverFragment and any subclass, because every
 * access goes through inherited fields. Those fields must stay non-private, since this class
 * assigns them directly from the same package.
 */
public class DiscoverFragment$$ViewInjector<T extends DiscoverFragment> implements ButterKnife.Injector<T> {
  /**
   * finder decides how views are searched inside source, here the fragment's inflated root.
   * Lookups run in field order. A missing id stops the method with an exception from
   * findRequiredView whose message quotes the description, so views bound before the failure stay
   * set and later fields are left unassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target and receives the clicked
    // view as p0, so reassigning this variable later never changes earlier listeners.
    View view;
    // The banner image is bound without click handling. initView later sets its height from the
    // screen width.
    view = finder.findRequiredView(source, R.id.imageView_discover_bg, "field 'imageViewDiscoverBg'");
    // castView converts the found view to the field's declared type. A layout element of another
    // class fails here, with the id and description in the error text.
    target.imageViewDiscoverBg = finder.castView(view, R.id.imageView_discover_bg, "field 'imageViewDiscoverBg'");
    // The description names both the field and the method because this view feeds both. It only
    // affects the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.textView_discover_search, "field 'textViewDiscoverSearch' and method 'onViewClicked'");
    target.textViewDiscoverSearch = finder.castView(view, R.id.textView_discover_search, "field 'textViewDiscoverSearch'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been released on the main thread, so a fast double tap reaches
    // onViewClicked once. The same pattern repeats for every clickable view below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onViewClicked tells views apart by p0.getId(), which is why all eighteen listeners can
          // share one handler.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_sellers, "field 'relativeLayoutDiscoverSellers' and method 'onViewClicked'");
    target.relativeLayoutDiscoverSellers = finder.castView(view, R.id.relativeLayout_discover_sellers, "field 'relativeLayoutDiscoverSellers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_trade, "field 'relativeLayoutDiscoverTrade' and method 'onViewClicked'");
    target.relativeLayoutDiscoverTrade = finder.castView(view, R.id.relativeLayout_discover_trade, "field 'relativeLayoutDiscoverTrade'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_design, "field 'relativeLayoutDiscoverDesign' and method 'onViewClicked'");
    target.relativeLayoutDiscoverDesign = finder.castView(view, R.id.relativeLayout_discover_design, "field 'relativeLayoutDiscoverDesign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_clerk, "field 'relativeLayoutDiscoverClerk' and method 'onViewClicked'");
    target.relativeLayoutDiscoverClerk = finder.castView(view, R.id.relativeLayout_discover_clerk, "field 'relativeLayoutDiscoverClerk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_service, "field 'relativeLayoutDiscoverService' and method 'onViewClicked'");
    target.relativeLayoutDiscoverService = finder.castView(view, R.id.relativeLayout_discover_service, "field 'relativeLayoutDiscoverService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_accountant, "field 'relativeLayoutDiscoverAccountant' and method 'onViewClicked'");
    target.relativeLayoutDiscoverAccountant = finder.castView(view, R.id.relativeLayout_discover_accountant, "field 'relativeLayoutDiscoverAccountant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_warehousekeeper, "field 'relativeLayoutDiscoverWarehousekeeper' and method 'onViewClicked'");
    target.relativeLayoutDiscoverWarehousekeeper = finder.castView(view, R.id.relativeLayout_discover_warehousekeeper, "field 'relativeLayoutDiscoverWarehousekeeper'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_more, "field 'relativeLayoutDiscoverMore' and method 'onViewClicked'");
    target.relativeLayoutDiscoverMore = finder.castView(view, R.id.relativeLayout_discover_more, "field 'relativeLayoutDiscoverMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_recommend, "field 'relativeLayoutDiscoverRecommend' and method 'onViewClicked'");
    target.relativeLayoutDiscoverRecommend = finder.castView(view, R.id.relativeLayout_discover_recommend, "field 'relativeLayoutDiscoverRecommend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_location, "field 'relativeLayoutDiscoverLocation' and method 'onViewClicked'");
    target.relativeLayoutDiscoverLocation = finder.castView(view, R.id.relativeLayout_discover_location, "field 'relativeLayoutDiscoverLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_discover_ptJob, "field 'relativeLayoutDiscoverPtJob' and method 'onViewClicked'");
    target.relativeLayoutDiscoverPtJob = finder.castView(view, R.id.relativeLayout_discover_ptJob, "field 'relativeLayoutDiscoverPtJob'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The badge image and its close button follow the same pattern. Their ids have cases in
    // onViewClicked that open the centered share dialog or hide the badge.
    view = finder.findRequiredView(source, R.id.imageView_hb, "field 'imageViewHb' and method 'onViewClicked'");
    target.imageViewHb = finder.castView(view, R.id.imageView_hb, "field 'imageViewHb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_hb_close, "field 'imageViewHbClose' and method 'onViewClicked'");
    target.imageViewHbClose = finder.castView(view, R.id.imageView_hb_close, "field 'imageViewHbClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The badge container gets no listener. The fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.relativeLayout_share_small, "field 'relativeLayoutShareSmall'");
    target.relativeLayoutShareSmall = finder.castView(view, R.id.relativeLayout_share_small, "field 'relativeLayoutShareSmall'");
    // These four views come from the fragment's own layout. The centered share dialog has views
    // with the same ids but looks them up in its own window, so these bindings never reach the
    // dialog's copies.
    view = finder.findRequiredView(source, R.id.imageView_hb_gone, "field 'imageViewHbGone' and method 'onViewClicked'");
    target.imageViewHbGone = finder.castView(view, R.id.imageView_hb_gone, "field 'imageViewHbGone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = finder.castView(view, R.id.textView_share, "field 'textViewShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_share, "field 'imageViewShare' and method 'onViewClicked'");
    target.imageViewShare = finder.castView(view, R.id.imageView_share, "field 'imageViewShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_share, "field 'frameLayoutShare' and method 'onViewClicked'");
    target.frameLayoutShare = finder.castView(view, R.id.frameLayout_share, "field 'frameLayoutShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The loading overlay is bound without a listener here. initView gives it an empty one so that
    // it swallows taps while visible.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the fragment drops its views after
   * onDestroyView. Code that runs later can then test a field for null, as the network callbacks
   * do with frameLayoutAnim. Listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.imageViewDiscoverBg = null;
    target.textViewDiscoverSearch = null;
    target.relativeLayoutDiscoverSellers = null;
    target.relativeLayoutDiscoverTrade = null;
    target.relativeLayoutDiscoverDesign = null;
    target.relativeLayoutDiscoverClerk = null;
    target.relativeLayoutDiscoverService = null;
    target.relativeLayoutDiscoverAccountant = null;
    target.relativeLayoutDiscoverWarehousekeeper = null;
    target.relativeLayoutDiscoverMore = null;
    target.relativeLayoutDiscoverRecommend = null;
    target.relativeLayoutDiscoverLocation = null;
    target.relativeLayoutDiscoverPtJob = null;
    target.imageViewHb = null;
    target.imageViewHbClose = null;
    target.relativeLayoutShareSmall = null;
    target.imageViewHbGone = null;
    target.textViewShare = null;
    target.imageViewShare = null;
    target.frameLayoutShare = null;
    target.frameLayoutAnim = null;
  }
}
