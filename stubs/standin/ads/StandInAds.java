package standin.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in core shared by the ad network stand-ins in stubs/ (Pangle, GroMore, GDT, Kuaishou, Mintegral, Baidu,
 * Sigmob). Ad services are not rebuilt: a load answers on the main thread through the callbacks the app
 * registered, filled or not as {@link #fill} says (tests switch it); a filled ad shows a plain placeholder
 * (in the app's container, or full screen in a dialog) and reports show at once, click when the placeholder
 * is tapped, and close when its close button is tapped (a back press closes it as skipped).
 */
public final class StandInAds {
    /** Whether the stand-in networks fill a request. */
    public static boolean fill = true;
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MESSAGE = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Events {
        void onShow();

        void onClick();

        /** @param completed false when the ad was left early (skipped) */
        void onClose(boolean completed);
    }

    private StandInAds() {
    }

    /** Answers a load request on the main thread: filled or no fill. */
    public static void answer(Runnable filled, Runnable noFill) {
        MAIN.post(fill ? filled : noFill);
    }

    /** Shows the placeholder ad; container null: full screen, over any context the SDK was given. */
    public static boolean show(Context context, ViewGroup container, Events events) {
        Context ctx = container != null ? container.getContext() : context;
        LinearLayout ad = new LinearLayout(ctx);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setBackgroundColor(Color.rgb(0x42, 0x6a, 0x8c));
        TextView body = new TextView(ctx);
        body.setText("Ad");
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setMinHeight(160);
        body.setOnClickListener(v -> events.onClick());
        TextView close = new TextView(ctx);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(0xf2, 0xc1, 0x4e));
        close.setGravity(Gravity.CENTER);
        ad.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ad.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (container != null) {
            container.removeAllViews();
            container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            close.setOnClickListener(v -> {
                container.removeView(ad);
                events.onClose(true);
            });
        } else {
            Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(ad);
            boolean[] completed = {false};
            close.setOnClickListener(v -> {
                completed[0] = true;
                dialog.dismiss();
            });
            dialog.setOnDismissListener(d -> events.onClose(completed[0]));
            dialog.show();
        }
        MAIN.post(events::onShow);
        return true;
    }
}
