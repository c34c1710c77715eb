/*
 * Checks that VivoPushHelper.initVivoPush sets up the push client only when the app context
 * reports the main package name. The result is read through the client's turnOnPush answer, which
 * is 1 before initialization and 0 after it.
 */
package com.vivo.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import dl.common.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class VivoPushHelperTest {

    @Test
    public void initInitializesThePushClientOnlyInTheMainPackageOnAVivoPhone() {
        // The manufacturer is set before either init call, so the helper's checks see it on both
        // calls.
        ShadowBuild.setManufacturer("vivo");
        Context app = RuntimeEnvironment.getApplication();
        // This package is not the main package: the client is left alone, push cannot be turned on.
        new VivoPushHelper().initVivoPush();
        assertEquals(1, pushState(app));

        // The main package's name is a hidden string (StringDecoder's stand-in hands back "").
        AppContextHolder.context = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "";
            }
        };
        new VivoPushHelper().initVivoPush();
        assertEquals(0, pushState(app));
    }

    /** What the client answers when push is turned on: 0 once the app has initialized it. */
    private static int pushState(Context context) {
        // The one-element array lets the lambda store the answer. It is read right after
        // turnOnPush returns, so this relies on the callback running synchronously; if it did not,
        // 0 would be returned.
        int[] state = new int[1];
        PushClient.getInstance(context).turnOnPush(answer -> state[0] = answer);
        return state[0];
    }
}
