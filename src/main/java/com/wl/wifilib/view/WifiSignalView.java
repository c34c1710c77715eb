/*
 * The setters store colour, lit bar count and lock flag, then invalidate. onDraw lays out four
 * rising bars inside the padding and, when locked, a padlock in the bottom-right corner.
 */
package com.wl.wifilib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** Wi-Fi signal icon: four bars lit by the signal level (RSSI in dBm), drawn in one colour, with a lock badge. */
public class WifiSignalView extends View {
    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int wifiColor = Color.GRAY;
    private int litBars = BARS;
    private boolean locked;

    public WifiSignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWifiColor(int color) {
        wifiColor = color;
        invalidate();
    }

    /** @param level signal strength in dBm, as a scan result gives it */
    public void setWifiState(int level) {
        // Five levels give 0 to 4 lit bars: -55 dBm or stronger lights all four, and -100 dBm or
        // weaker lights none.
        litBars = WifiManager.calculateSignalLevel(level, BARS + 1);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Four bars with three gaps of one bar width make seven widths, so bar i starts 2i widths
        // in.
        float barWidth = w / (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            paint.setColor(wifiColor);
            // setColor resets alpha, so the alpha must follow it on each bar; unlit bars are drawn
            // faint, not skipped.
            paint.setAlpha(i < litBars ? 255 : 60);
            float left = getPaddingLeft() + i * 2 * barWidth;
            // Bar i is (i + 1) quarters of the height tall, and all bars rest on the bottom.
            rect.set(left, getPaddingTop() + h * (BARS - 1 - i) / BARS, left + barWidth, getPaddingTop() + h);
            canvas.drawRect(rect, paint);
        }
        if (locked) {
            float size = Math.min(w, h) / 3;
            float right = getWidth() - getPaddingRight();
            float bottom = getHeight() - getPaddingBottom();
            paint.setColor(Color.DKGRAY);
            rect.set(right - size, bottom - size * 0.7f, right, bottom);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 6);
            rect.set(right - size * 0.8f, bottom - size * 1.2f, right - size * 0.2f, bottom - size * 0.4f);
            // The top half of the oval, swept 180° clockwise from nine o'clock, forms the shackle
            // above the body.
            canvas.drawArc(rect, 180, 180, false, paint);
            // The paint is shared, so FILL is restored for the next draw's bars.
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
