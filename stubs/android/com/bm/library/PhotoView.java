/** Stand-in for PhotoView (com.bm.library): an ImageView that, once enabled, zooms on pinch and double tap; written for this app's callers. */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomable;
    private float scale = 1f;
    private final ScaleGestureDetector pinch;
    private final GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Turns on pinch and double-tap zoom; a single tap then still clicks. */
    public void enable() {
        zoomable = true;
    }

    /**
     * Only scales about the touch point, so a zoomed image can't be dragged here, unlike
     * PhotoView, which pans and flings it.
     */
    private void zoom(float to, float x, float y) {
        scale = Math.max(1f, Math.min(4f, to));
        setPivotX(x);
        setPivotY(y);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) return super.onTouchEvent(event);
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        return true;
    }
}
