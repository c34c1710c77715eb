package com.vivo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dl.app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class VivoPushHelperTest {

    @Test
    public void initTurnsPushOnAndRegistersOnlyInTheMainPackageOnAVivoPhone() {
        // The app's start ran initVivoPush already: this package is not the main package, nothing was started.
        assertTrue(ShadowLog.getLogsForTag(PushClient.TAG).isEmpty());

        // The main package's name is a hidden string (StringDecoder's stand-in hands back "").
        Context app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "";
            }
        };
        new VivoPushHelper().initVivoPush();
        assertTrue(ShadowLog.getLogsForTag(PushClient.TAG).isEmpty());

        ShadowBuild.setManufacturer("vivo");
        new VivoPushHelper().initVivoPush();
        List<String> steps = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PushClient.TAG)) {
            steps.add(item.msg);
        }
        // The app credentials are hidden strings too: the push service refuses the registration.
        assertEquals(Arrays.asList("client initialized", "push on", "push on", "register token: missing credentials"), steps);
    }
}
