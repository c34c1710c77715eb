/*
 * Extends the splash screen for launches that return into the app. onCreate reads a boolean extra
 * and, when it is set, posts event 1005 on EventBus; the same flag is what canLoadHomeInterstitial
 * returns. leave replaces the usual exit. If the intent carries a notification type, it builds
 * NotificationData with that type and a NotificationUiInfo parcel and navigates there before
 * finishing; otherwise it just finishes.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.notificationchecker.ui.componet.notification.NotificationUiInfo;

import dl.common.NotificationData;
import dl.event.EventBus;
import dl.event.EventMessage;
import dl.navigation.Navigator;

public class CallBackSplashActivity extends SplashActivity {

    private boolean isHotSplashWithOutFunction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or extra counts as false, so a plain launch neither posts the event nor
        // allows the home interstitial.
        isHotSplashWithOutFunction = intent != null && intent.getBooleanExtra(StringDecoder.decode(""), false);
        if (isHotSplashWithOutFunction) {
            EventBus.post(new EventMessage(1005));
        }
    }

    @Override
    protected boolean canLoadHomeInterstitial() {
        return isHotSplashWithOutFunction;
    }

    @Override
    public void leave() {
        Intent intent = getIntent();
        if (intent == null) {
            super.finish();
            return;
        }
        // Navigation happens only for a non-null type; the parcel may be null and is stored as it
        // is.
        String notificationType = intent.getStringExtra(StringDecoder.decode(""));
        if (notificationType != null) {
            NotificationData notificationData = new NotificationData<>();
            notificationData.setType(notificationType);
            NotificationUiInfo uiInfo = intent.getParcelableExtra(StringDecoder.decode(""));
            notificationData.setUiInfo(uiInfo);
            // Navigation starts before finishing, so the target screen is launched while this
            // activity is still running.
            Navigator.navigate(this, notificationData);
            super.finish();
        } else {
            super.finish();
        }
    }
}
