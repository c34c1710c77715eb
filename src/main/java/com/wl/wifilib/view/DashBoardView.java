/*
 * setSpeed turns bytes per second into a needle fraction, stores the caption and invalidates.
 * onDraw draws the grey track, a blue arc up to that fraction, the needle and the caption.
 */
package com.wl.wifilib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** Speed gauge: a 240° dial whose needle follows the download speed on a log scale (full at 100 MB/s). */
public class DashBoardView extends View {
    private static final float START_ANGLE = 150, SWEEP_ANGLE = 240;
    private static final double FULL_SCALE_KB = 100 * 1024;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float fraction;
    private String speedText = "";

    public DashBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(long bytesPerSecond, String speedText) {
        double kb = Math.max(0, bytesPerSecond) / 1024d;
        // log1p keeps 0 at 0 and spreads out low speeds. Example: 1 MB/s is 1024 KB, and
        // ln(1025)/ln(102401) ≈ 0.60 puts the needle at 150 + 240 × 0.60 ≈ 294°; 100 MB/s or more
        // pins the fraction at 1.
        fraction = (float) Math.min(1, Math.log1p(kb) / Math.log1p(FULL_SCALE_KB));
        this.speedText = speedText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // The radius leaves one stroke width of margin, so the stroke, which straddles the arc
        // path, stays inside the smaller side.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Angles run clockwise from three o'clock, so the dial starts at the lower left and its
        // 240° sweep ends at the lower right, leaving the gap at the bottom.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, paint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        paint.setStrokeWidth(stroke / 3);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * r * 0.8), cy + (float) (Math.sin(angle) * r * 0.8), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 10);
        canvas.drawText(speedText == null ? "" : speedText, cx, cy + r * 0.6f, paint);
    }
}
