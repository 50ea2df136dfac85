package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for Baidu's map renderer (com.baidu.mapapi.map.MapView), written for this app's
 * BaiduMapActivity: no map tiles, only a plain background, a grid and a marker at the current point.
 * The view spans 0.01 degrees of longitude across its width around its centre; a tap moves the
 * marker there and reports the point to the listener.
 */
public class MapView extends View {
    private static final double SPAN = 0.01;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng center = new LatLng(0, 0);
    private LatLng point;
    private OnMapClickListener listener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.listener = listener;
    }

    /** Centres the map on the point and puts the marker there. */
    public void setPoint(LatLng point) {
        center = point;
        this.point = point;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawColor(Color.parseColor("#E6EED6"));
        paint.setColor(Color.parseColor("#B8C4A0"));
        paint.setStrokeWidth(1);
        for (int x = 0; x < w; x += w / 8 + 1) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = 0; y < h; y += w / 8 + 1) {
            canvas.drawLine(0, y, w, y, paint);
        }
        if (point != null) {
            float x = (float) (w / 2 + (point.longitude - center.longitude) / SPAN * w);
            float y = (float) (h / 2 - (point.latitude - center.latitude) / SPAN * w);
            paint.setColor(Color.parseColor("#E53935"));
            canvas.drawCircle(x, y, 12 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int w = getWidth();
            point = new LatLng(center.latitude - (event.getY() - getHeight() / 2) / w * SPAN,
                    center.longitude + (event.getX() - w / 2) / w * SPAN);
            invalidate();
            if (listener != null) {
                listener.onMapClick(point);
            }
        }
        return true;
    }
}
