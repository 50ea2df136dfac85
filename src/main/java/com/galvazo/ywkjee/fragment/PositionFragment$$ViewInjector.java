/*
 * Wires a PositionFragment to its layout. inject looks up eight required views in the given source
 * and casts each into the matching field of the target. For four of those views it also attaches a
 * click listener that forwards the clicked view to the target's onViewClicked. reset clears the
 * same eight fields back to null, so the two methods must cover the same set of fields. inject has
 * to run before the fragment touches any of them.
 */
package com.galvazo.ywkjee.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class PositionFragment$$ViewInjector<T extends com.galvazo.ywkjee.fragment.PositionFragment> implements ButterKnife.Injector<T> {

  /**
   * The finder hides how source is searched. The description string passed with each id names the
   * field, and the method where there is one, so a missing or wrongly typed view can be reported
   * by name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft' and method 'onViewClicked'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    // DebouncingOnClickListener delivers clicks through doClick. The single target.onViewClicked
    // handler tells the four clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so only its field is assigned.
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    target.recyclerViewPosition = finder.castView(view, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    view = finder.findRequiredView(source, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition' and method 'onViewClicked'");
    target.frameLayoutPositionNoposition = finder.castView(view, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition' and method 'onViewClicked'");
    target.imageViewPositionNoposition = finder.castView(view, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * PositionFragment.onDestroyView calls this through ButterKnife.reset. Once frameLayoutAnim is
   * null, the fragment's network callbacks treat the view as gone and return early.
   */
  @Override public void reset(T target) {
    target.textViewTitleLeft = null;
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.recyclerViewPosition = null;
    target.frameLayoutPositionNoposition = null;
    target.xrefreshview = null;
    target.imageViewPositionNoposition = null;
    target.frameLayoutAnim = null;
  }
}
