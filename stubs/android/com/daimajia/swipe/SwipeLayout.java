/** Stand-in for SwipeLayout (com.daimajia.swipe): a row whose top (last) child slides left to reveal the first child at its right edge; written for this app's callers. */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean clickToClose, dragging, open;
    private float downX, downY, startX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true: a tap on the open row closes it instead of clicking. */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void close() {
        setOpen(false);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (bottom() != null) bottom().setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        // Always pins the bottom view to the right edge, while SwipeLayout lets setDragEdge and
        // its show modes choose where and how that view appears.
        if (b != null) b.layout(right - left - b.getMeasuredWidth(), 0, right - left, bottom - top);
    }

    private void move(float x) {
        surface().setTranslationX(x);
        bottom().setVisibility(x == 0 ? INVISIBLE : VISIBLE);
    }

    private void setOpen(boolean open) {
        if (bottom() == null) return;
        this.open = open;
        move(open ? -bottom().getWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bottom() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startX = surface().getTranslationX();
                dragging = false;
                // an open row takes taps on its surface to close
                return open && clickToClose && ev.getX() < getWidth() + startX;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        return dragging;
    }

    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bottom() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                if (dragging) move(Math.max(-bottom().getWidth(), Math.min(0, startX + ev.getX() - downX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) setOpen(surface().getTranslationX() < -bottom().getWidth() / 2f);
                else if (open && clickToClose) setOpen(false);
                dragging = false;
                break;
        }
        return true;
    }
}
