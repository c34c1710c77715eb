/*
 * Runs a battery-style circle animation with three animators started and cancelled together: an
 * endless rotation of the ring image, an endless pulse of the light image, and a one-shot fill of
 * the water level view. The base class calls bindViews before setupAnimations. That order is
 * required because each animator targets a view that bindViews has already found.
 */
package dl.circleanim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.vallelia.cleaner.StringDecoder;
import com.n.notify.R;
import com.wx.widget.view.WaterLevelView;

import dl.circleview.AbstractCircleView;

public class RingCircleView extends dl.circleview.AbstractCircleView {


    private ImageView ringView;
    private ImageView lightView;
    private WaterLevelView waterLevelView;
    private ObjectAnimator pulseAnimator;
    private ObjectAnimator rotateAnimator;
    private ValueAnimator progressAnimator;

    public RingCircleView(Context context) {
        super(context);
    }


    @Override
    protected void setupAnimations(View view) {
        // Swings the light image's property between 1 and 0.6 and back every 200 ms, with no end.
        pulseAnimator = ObjectAnimator.ofFloat(lightView, StringDecoder.decode(""), 1f, 0.6f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(200);
        rotateAnimator = ObjectAnimator.ofFloat(ringView, StringDecoder.decode(""), 0f, 360f);
        rotateAnimator.setDuration(500);
        // Linear interpolation with RESTART gives a full turn every 500 ms at constant speed, with
        // no easing where 360 wraps to 0.
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);

        // Fills the water level from 0 to 1 over 2 s after a 0.5 s delay, once for each
        // startAnimation call.
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.setDuration(2000);
        progressAnimator.setStartDelay(500);
        progressAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            waterLevelView.setProgress(value);
        });
    }

    @Override
    protected void bindViews(View view) {
        ringView = view.findViewById(R.id.iv_ring);
        lightView = view.findViewById(R.id.iv_light);
        waterLevelView = view.findViewById(R.id.water_level);
    }


    @Override
    public void startAnimation() {
        rotateAnimator.start();
        pulseAnimator.start();
        progressAnimator.start();
    }

    @Override
    public void stopAnimation() {
        // cancel stops each animator where it is and does not jump to the end value.
        rotateAnimator.cancel();
        pulseAnimator.cancel();
        progressAnimator.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_in_circle_battery;
    }
}
