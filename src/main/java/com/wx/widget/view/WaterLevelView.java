/*
 * Draws a filled circle centred in the view and clips away everything above the progress line, so
 * the fill rises from the bottom; setProgress clamps the value into range and asks for a redraw.
 */
package com.wx.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round gauge filled from the bottom up to its progress (0..1). */
public class WaterLevelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public WaterLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x8000E5FF);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.save();
        // The clip top runs from the circle's bottom at 0 to its top at 1. In a 200x100 view the
        // radius is 50 and cy is 50, so progress 0.3 gives 50 + 50 - 30 = 70, which shows the
        // lowest 30 px.
        canvas.clipRect(0, cy + radius - 2 * radius * progress, getWidth(), getHeight());
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.restore();
    }
}
