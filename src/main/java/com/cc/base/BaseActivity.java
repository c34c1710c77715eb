/*
 * Template for screens: onCreate sets the layout from getLayoutResID(), binds annotated views,
 * then calls initWidget() and then initData(), so both hooks can use the bound views. The binding
 * is released in onDestroy before the activity itself is torn down.
 */
package com.cc.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the app's screens: layout, view binding, then initWidget() and initData(). */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutResID();

    protected void initWidget() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // Binding must follow setContentView(), because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initWidget();
        initData();
    }

    /** Lets the window draw under a translucent status bar and moves the given bar below it. */
    public void fitStatusBar(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The height is read from the platform's own dimension resource. If that resource is
        // missing, the height is 0 and the padding is left unchanged.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Adds to the current top padding, so calling this twice on the same view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
