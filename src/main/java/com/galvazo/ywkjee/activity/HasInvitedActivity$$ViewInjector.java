/*
 * Binds six views found in source to fields of an activity target through the finder, and routes
 * clicks on two of them to the target's onViewClicked. Each view is looked up first and then cast
 * to its field's type, so inject must run after the target's layout is in place. reset later
 * clears the same six fields.
 */
package com.galvazo.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.galvazo.ywkjee.R;

public class HasInvitedActivity$$ViewInjector<T extends com.galvazo.ywkjee.activity.HasInvitedActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails rather than returning null when an id is absent, and the quoted
	 * description names the field in that failure. target is final so the listeners below can
	 * capture it.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
		target.recyclerViewInvited = finder.castView(view, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
		view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
		target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
		view = finder.findRequiredView(source, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited' and method 'onViewClicked'");
		target.imageViewInvitedNoInvited = finder.castView(view, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited'");
		// Both clickable views share one handler, and the debouncing listener drops clicks that
		// come in too quickly after one it has accepted.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited' and method 'onViewClicked'");
		target.frameLayoutInvitedNoInvited = finder.castView(view, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
		target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
		view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
		target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
	}

	/**
	 * Sets the fields back to null but leaves the click listeners on the views.
	 */
	@Override public void reset(T target) {
		target.recyclerViewInvited = null;
		target.xrefreshview = null;
		target.imageViewInvitedNoInvited = null;
		target.frameLayoutInvitedNoInvited = null;
		target.relativeLayoutLoadAnim = null;
		target.frameLayoutAnim = null;
	}
}
