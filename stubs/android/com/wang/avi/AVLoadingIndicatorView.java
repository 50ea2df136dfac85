/** Stand-in for AVLoadingIndicatorView (com.wang.avi): a turning arc drawn while the view is shown; written for this app's callers. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        // The library instead takes the indicator's kind and colour from the layout; here the
        // attributes go unread and the colour is fixed.
        paint.setColor(0xFF2196F3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        canvas.drawArc(left, top, left + size, top + size, angle, 270, false, paint);
        angle = (angle + 12) % 360;
        if (isShown()) postInvalidateDelayed(40);
    }
}
