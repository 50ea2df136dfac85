/** Stand-in for XRefreshView (com.andview.refreshview): a container that calls its listener when its list is pulled down (refresh) or pulled up at its end (load more); written for this app's callers. */
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XRefreshView extends FrameLayout {
    private final TextView header;
    private final int touchSlop;
    private final int threshold;
    private View content;
    private View target;
    private XRefreshViewFooter footer;
    private SimpleXRefreshListener listener;
    private boolean pullLoadEnable, autoLoadMore = true, moveForHorizontal, loadComplete, refreshing, loading;
    private int pinnedTime;
    private float downX, downY;
    private boolean dragging, pullDown, ignoreGesture;

    /** What the screens implement: onRefresh after a pull-down, onLoadMore at the list's end. */
    public static class SimpleXRefreshListener {
        /**
         * Only onRefresh and onLoadMore exist in this stub, and onRefresh is always passed true.
         * The library's listener has further callbacks, such as onRelease and onHeaderMove, which
         * nothing here calls.
         */
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) return;
        content = getChildAt(1);
        // Only a RecyclerView found inside the content gets automatic loading when scrolling
        // reaches the end, and live footer text. Other content, such as the ListView or ScrollView
        // the library also supports, loads more only on a pull-up here.
        target = findList(content);
        if (target == null) {
            target = content;
            return;
        }
        RecyclerView list = (RecyclerView) target;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) startLoadMore(true);
            }
        });
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof XRefreshViewFooter) {
                    footer = (XRefreshViewFooter) view;
                    updateFooter();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private static View findList(View v) {
        if (v instanceof RecyclerView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** How long (ms) the header stays after stopRefresh. */
    public void setPinnedTime(int time) {
        pinnedTime = time;
    }

    /** true: a drag that starts sideways is left to the children. */
    public void setMoveForHorizontal(boolean leave) {
        moveForHorizontal = leave;
    }

    /** true: no more pages, the footer says so and pulls up no longer load. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) loading = false;
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        header.setText("刷新完成");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !dragging) offset(0);
            }
        }, pinnedTime);
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    private boolean canLoadMore() {
        return pullLoadEnable && !loadComplete && !loading && !refreshing;
    }

    private void startLoadMore(boolean silence) {
        if (!canLoadMore()) return;
        loading = true;
        updateFooter();
        if (listener != null) listener.onLoadMore(silence);
    }

    private void updateFooter() {
        if (footer != null) footer.setText(loadComplete ? "没有更多数据" : loading ? "正在加载..." : "上拉加载更多");
    }

    private void offset(float y) {
        if (content == null) return;
        content.setTranslationY(y);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
    }

    /** Starts a pull when the drag goes past the slop and the list cannot scroll further that way. */
    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (ignoreGesture || target == null || (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop)) return;
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            ignoreGesture = true;
            return;
        }
        if (dy > 0 && !refreshing && !target.canScrollVertically(-1)) {
            dragging = pullDown = true;
        } else if (dy < 0 && canLoadMore() && !target.canScrollVertically(1)) {
            dragging = true;
            pullDown = false;
        }
        if (dragging) downY = ev.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = ignoreGesture = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            checkDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(ev);
                } else {
                    float y = (ev.getY() - downY) / 2;
                    y = pullDown ? Math.max(0, y) : Math.min(0, y);
                    offset(y);
                    if (pullDown) header.setText(y >= threshold ? "释放立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return true;
    }

    private void release() {
        float y = content.getTranslationY();
        if (pullDown && y >= threshold) {
            refreshing = true;
            offset(threshold);
            header.setText("正在刷新...");
            if (listener != null) listener.onRefresh(true);
        } else {
            offset(0);
            if (!pullDown && -y >= touchSlop) startLoadMore(false);
        }
    }
}
