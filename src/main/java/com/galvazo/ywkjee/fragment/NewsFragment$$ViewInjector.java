/*
 * Binds the fields of a NewsFragment to views found in a source view and wires one click handler,
 * as the generated ButterKnife injector for that class. `inject` looks up each required view by
 * id, casts it to the field's type and stores it on the target. It then attaches a debouncing
 * listener to the no-news image, which forwards clicks to `target.onViewClicked()`. `reset` sets
 * the same nine fields back to null, so the fragment holds no views after its view is torn down.
 */
package com.galvazo.ywkjee.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvazo.ywkjee.R;

public class NewsFragment$$ViewInjector<T extends NewsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each `findRequiredView` result is cast and
        // assigned before the next lookup overwrites it.
        View view;
        // The quoted description names the field being bound and is used in the error raised when
        // the id is not present in `source`.
        view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
        target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
        view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView_news, "field 'recyclerViewNews'");
        target.recyclerViewNews = finder.castView(view, R.id.recyclerView_news, "field 'recyclerViewNews'");
        view = finder.findRequiredView(source, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'");
        target.frameLayoutNewsNoNews = finder.castView(view, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'");
        view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
        target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
        target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
        view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
        view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight'");
        target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
        view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
        target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
        //注册绑定的view点击事件
        view = finder.findRequiredView(source, R.id.imageView_news_noNews, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not fire two
        // requests through `onViewClicked`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked();

            }
        });
    }

    /**
     * Called through `ButterKnife.reset` from `NewsFragment.onDestroyView`, it clears only the
     * injected fields and leaves the click listener on the image in place.
     */
    @Override
    public void reset(T target) {
        target.textViewTitleLeft = null;
        target.textViewTitle = null;
        target.recyclerViewNews = null;
        target.frameLayoutNewsNoNews = null;
        target.relativeLayoutLoadAnim = null;
        target.xrefreshview = null;
        target.frameLayoutAnim = null;
        target.textViewTitleRight = null;
        target.baseBackLayout = null;
    }
}
