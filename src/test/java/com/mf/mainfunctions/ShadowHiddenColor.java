/*
 * Swaps in a parseColor whose only change is one early return; every other call reaches the
 * platform code through a reflector.
 */
package com.mf.mainfunctions;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric host only (robolectric.properties): colour strings that the code hides come out of the
 * StringDecoder stand-in empty, and Color.parseColor("") throws. Here an empty string parses as
 * transparent, so that screens parsing a hidden colour can be shown; every other string parses as on Android.
 */
@Implements(Color.class)
public class ShadowHiddenColor extends ShadowColor {

    @Implementation
    protected static int parseColor(String colorString) {
        // The empty check runs first, so the real parser never sees "" and cannot throw for it.
        if (colorString.isEmpty()) {
            return Color.TRANSPARENT;
        }
        // The @Direct reflector calls the real Color.parseColor past this shadow; calling
        // Color.parseColor here would land back in this method and recurse.
        return reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
