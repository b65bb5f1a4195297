package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK (not served): a plain map view. No tiles can be loaded here, so it
 * draws a plain background and, when "my location" is on and set, a marker in its middle with the
 * point's coordinates.
 */
public class MapView extends View {

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this, options != null ? options.mapStatus : null);
        setBackgroundColor(Color.rgb(0xe8, 0xe4, 0xd8));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData loc = map.getShownLocation();
        if (loc == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(0x2f, 0x80, 0xed));
        canvas.drawCircle(cx, cy, 8 * density, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", loc.latitude, loc.longitude), cx, cy + 24 * density, paint);
    }
}
