/*
 * A ViewPager that offers only the constructor layout inflation calls, so it can be declared in
 * XML; otherwise it behaves exactly as ViewPager.
 */
package com.cc.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The home's page holder. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
