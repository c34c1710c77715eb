package com.mf.mainfunctions.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the function screens: layout, findView(), then initWidget(); loadInterstitialAd() on demand. */
public abstract class BaseFuncActivity extends AppCompatActivity {

    public abstract int getLayoutResID();

    protected void findView() {
    }

    protected void initWidget() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        findView();
        initWidget();
    }

    protected void loadInterstitialAd() {
    }
}
