/*
 * Base class for circle animations. The constructor inflates the subclass layout, then calls
 * bindViews and then setupAnimations, so subclasses must find their views before building
 * animators.
 */
package dl.circleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class AbstractCircleView {

    protected Context context;
    private View view;

    public AbstractCircleView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // These hooks run before the subclass constructor body, so any subclass field initializer
        // would overwrite the values they assign.
        this.bindViews(view);
        this.setupAnimations(view);
    }

    public View getView() {
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void setupAnimations(View view);

    protected abstract void bindViews(View view);

    public abstract void startAnimation();

    public abstract void stopAnimation();

}
