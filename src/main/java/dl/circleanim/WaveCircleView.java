/*
 * Animates a fan image inside a wave view. The wave view is set up once to draw white stroked
 * waves at a 34 dp starting radius, and two accelerating rotation animators are built for the fan.
 * startAnimation starts the wave view and both rotations, and stopAnimation stops all three. The
 * base class calls bindViews first, so the views exist when setupAnimations configures them.
 */
package dl.circleanim;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.b.common.util.DisplayUtils;
import com.n.notify.R;
import com.wx.widget.view.WaveView;

import dl.circleview.AbstractCircleView;

public class WaveCircleView extends dl.circleview.AbstractCircleView {

    private WaveView waveView;
    private ImageView fanView;
    private ImageView ringView;
    private ObjectAnimator fanRotateCcw;
    private ObjectAnimator fanRotateCw;

    public WaveCircleView(Context context) {
        super(context);
    }

    @Override
    protected void setupAnimations(View view) {
        waveView.setMaxToMin(true);
        waveView.setStyle(Paint.Style.STROKE);
        waveView.setColor(Color.WHITE);
        waveView.setDuration(1000);
        // Auto start is turned off so the waves begin only when startAnimation calls
        // waveView.start().
        waveView.setAutoStart(false);
        waveView.setInterpolator(new AccelerateInterpolator());
        // 34 dp is converted to pixels for the current screen density, so the starting ring keeps
        // its size across screens.
        waveView.setInitialRadius(DisplayUtils.dp2px(context, 34));
        waveView.setSpeed(500);

        // -18000 degrees is 50 counter-clockwise turns over 10 s, starting after 0.5 s. The
        // accelerating interpolator makes the spin speed up toward the end.
        fanRotateCcw = ObjectAnimator.ofFloat(fanView, View.ROTATION, 0f, -18000f);
        fanRotateCcw.setStartDelay(500);
        fanRotateCcw.setDuration(10 * 1000);
        fanRotateCcw.setInterpolator(new AccelerateInterpolator());

        // Same timing and easing as fanRotateCcw, but 50 turns clockwise on the same fan image.
        fanRotateCw = ObjectAnimator.ofFloat(fanView, View.ROTATION, 0f, 18000f);
        fanRotateCw.setStartDelay(500);
        fanRotateCw.setDuration(10 * 1000);
        fanRotateCw.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void bindViews(View view) {
        waveView = view.findViewById(R.id.ripple_view);
        fanView = view.findViewById(R.id.iv_fan);
        ringView = view.findViewById(R.id.iv_ring);
    }


    @Override
    public void startAnimation() {
        waveView.start();
        fanRotateCw.start();
        fanRotateCcw.start();
    }

    @Override
    public void stopAnimation() {
        waveView.stop();
        fanRotateCcw.cancel();
        fanRotateCw.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_in_circle_junk_clean;
    }
}
