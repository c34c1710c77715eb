/*
 * Animates a two-part rocket image inside a layout. The whole layout bounces, the top and bottom
 * halves flicker through endless 50 ms property animations, and two line views fall again and
 * again, the second offset by half a second. setupAnimations builds every animator once the views
 * are bound. startAnimation and stopAnimation then start or cancel the same five animators as a
 * group.
 */
package dl.circleanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.common.util.AnimatorUtils;
import com.vallelia.cleaner.StringDecoder;
import com.n.notify.R;

import dl.circleview.AbstractCircleView;

public class RocketCircleView extends dl.circleview.AbstractCircleView {

    private ObjectAnimator topAnimator;
    private AnimatorSet bottomAnimatorSet;
    private ImageView rocketTopView;
    private ImageView rocketBottomView;
    private ObjectAnimator bounceAnimator;
    private ObjectAnimator line1Animator;
    private ObjectAnimator line2Animator;
    private View line1;
    private View line2;
    private RelativeLayout rocketLayout;

    public RocketCircleView(Context context) {
        super(context);
    }

    // Hidden until the animation actually starts, so a delayed line does not show early.
    private ObjectAnimator createLineAnimator(View line) {
        line.setVisibility(View.GONE);
        // Moves the line from 50 px above to 200 px below its laid-out position over one second,
        // jumping back to the top on each repeat.
        ObjectAnimator animator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, -50, 200);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                line.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    @Override
    protected void setupAnimations(View view) {
        // The bounce is started here, so it runs as soon as the view is built. The later start in
        // startAnimation restarts it.
        bounceAnimator = AnimatorUtils.bounce(rocketLayout, -6, 0, -6);
        bounceAnimator.start();
        // Pulses the top image's property from 1 to 0.9 and back every 50 ms.
        topAnimator = ObjectAnimator.ofFloat(rocketTopView, StringDecoder.decode("IANJLBQ="), 1f, 0.9f);
        topAnimator.setDuration(50);
        topAnimator.setRepeatCount(ValueAnimator.INFINITE);
        topAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator bottomAnimator1 = ObjectAnimator.ofFloat(rocketBottomView, StringDecoder.decode("IANJLBQ="), 1f, 0.9f);
        bottomAnimator1.setDuration(50);
        bottomAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        bottomAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        // Unlike bottomAnimator1, this one uses RESTART, so its property snaps back to 1 each
        // cycle instead of easing back.
        ObjectAnimator bottomAnimator2 = ObjectAnimator.ofFloat(rocketBottomView, StringDecoder.decode("MgxYKBAu"), 1f, 0.95f);
        bottomAnimator2.setDuration(50);
        bottomAnimator2.setRepeatMode(ValueAnimator.RESTART);
        bottomAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        bottomAnimatorSet = new AnimatorSet();
        // with() makes both bottom animators begin together. Only the set is started and
        // cancelled, not the animators inside it.
        bottomAnimatorSet.play(bottomAnimator1).with(bottomAnimator2);

        line1Animator = createLineAnimator(line1);
        line2Animator = createLineAnimator(line2);
        // Delays the second line by half of the 1000 ms cycle, so the two lines fall out of step.
        line2Animator.setStartDelay(500);
    }

    @Override
    protected void bindViews(View view) {
        rocketLayout = view.findViewById(R.id.rl_rocket);
        rocketTopView = view.findViewById(R.id.iv_rocket_top);
        rocketBottomView = view.findViewById(R.id.iv_rocket_bottom);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
    }

    @Override
    public void stopAnimation() {
        topAnimator.cancel();
        bottomAnimatorSet.cancel();
        bounceAnimator.cancel();
        line1Animator.cancel();
        line2Animator.cancel();
    }

    @Override
    public void startAnimation() {
        topAnimator.start();
        bottomAnimatorSet.start();
        bounceAnimator.start();
        line1Animator.start();
        line2Animator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_in_circle_auto_boost;
    }
}
