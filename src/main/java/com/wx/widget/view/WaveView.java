/*
 * A ticker reposts itself every 16 ms while running and records a start time whenever speed ms
 * have passed since the last wave. It then asks for a redraw. onDraw turns each start time into a
 * radius and an alpha, and it drops the waves older than duration. start and stop switch the
 * ticker on and off; attaching starts it when autoStart is set, and detaching always stops it. The
 * setters take effect on the next frame.
 */
package com.wx.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Ripples: a circle is sent out every speed ms and widens from the initial radius while it fades. */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in wall-clock ms, oldest first. With the defaults a wave lasts 2000 ms and a new
     * one starts every 500 ms, so about four are drawn at once.
     */
    private final List<Long> waveStarts = new ArrayList<>();
    private float initialRadius;
    private long duration = 2000;
    private int speed = 500;
    private boolean maxToMin;
    private boolean autoStart;
    private boolean running;
    /**
     * Zero until the first wave, so the very first tick starts one at once.
     */
    private long lastWave;
    private Interpolator interpolator = new LinearInterpolator();

    private final Runnable waveTicker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastWave >= speed) {
                waveStarts.add(now);
                lastWave = now;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxToMin(boolean maxToMin) {
        this.maxToMin = maxToMin;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * The running check stops a second call from starting a second ticker chain that would post
     * alongside the first.
     */
    public void start() {
        if (!running) {
            running = true;
            waveTicker.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(waveTicker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        int color = paint.getColor();
        Iterator<Long> it = waveStarts.iterator();
        while (it.hasNext()) {
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            // maxToMin gives the interpolator the reversed fraction, so the circle shrinks from
            // maxRadius to initialRadius instead of growing. For example, initialRadius 20,
            // maxRadius 100 and spread 0.5 give a radius of 60.
            float spread = interpolator.getInterpolation(maxToMin ? 1f - fraction : fraction);
            // Alpha falls linearly whatever the interpolator does; for example, fraction 0.25
            // gives 191.
            paint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * spread, paint);
        }
        // setAlpha rewrote the alpha of the colour, so the colour saved before the loop is put
        // back for the next frame and for anything that reads the paint.
        paint.setColor(color);
    }
}
