package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** The launcher: shows the splash, then leaves to the home. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // leave after the subclass's onCreate has run
        new Handler(Looper.getMainLooper()).post(this::leave);
    }

    /** Whether the home may show its interstitial after this splash; a cold start does not. */
    protected boolean canLoadHomeInterstitial() {
        return false;
    }

    public void leave() {
        startActivity(new Intent(this, AbsHomeActivity.class));
        finish();
    }
}
