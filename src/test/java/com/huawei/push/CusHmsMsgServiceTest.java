/*
 * Checks that the manifest routes the push messaging action to CusHmsMsgService and that the
 * service, driven by Robolectric start commands, records received messages through AnalyticsProxy.
 * Each push event is an intent carrying its type in EXTRA_EVENT, fed in order with its own start
 * id.
 */
package com.huawei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.kunyu.lib.app_proxy.analytics.ReportedEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CusHmsMsgServiceTest {

    @Test
    public void pushEventsReachTheDeclaredServiceAndMessagesAreReported() {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(HmsMessageService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName()), 0);
        // Requires CusHmsMsgService to be the first service in this package answering
        // ACTION_MESSAGING_EVENT.
        assertEquals(CusHmsMsgService.class.getName(), services.get(0).serviceInfo.name);

        ServiceController<CusHmsMsgService> service = Robolectric.buildService(CusHmsMsgService.class).create();
        // The token event has no assertion of its own: it only has to be handled without throwing
        // before the messages arrive.
        service.withIntent(event(HmsMessageService.EVENT_NEW_TOKEN).putExtra(HmsMessageService.EXTRA_TOKEN, "token-1"))
                .startCommand(0, 1);

        Bundle message = new Bundle();
        // This JSON text must come back as the second item of the report's params list.
        message.putString(RemoteMessage.KEY_DATA, "{\"id\":7}");
        message.putString(RemoteMessage.KEY_TITLE, "title");
        service.withIntent(event(HmsMessageService.EVENT_MESSAGE).putExtra(HmsMessageService.EXTRA_MESSAGE, message))
                .startCommand(0, 2);
        // reported under a hidden event name with a hidden first parameter, then the message's data
        assertEquals(" {params=[, {\"id\":7}]}", lastReport());

        // No message: reported as such, logged as an error, nothing else is done.
        service.withIntent(event(HmsMessageService.EVENT_MESSAGE)).startCommand(0, 3);
        assertEquals(" {params=[, null]}", lastReport());
        // Passes if any entry logged under that tag is an error.
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(item -> item.type == Log.ERROR));
    }

    private static Intent event(String type) {
        return new Intent(HmsMessageService.ACTION_MESSAGING_EVENT).putExtra(HmsMessageService.EXTRA_EVENT, type);
    }

    /**
     * The last line AnalyticsProxy logged in this test, so each assertion sees the event of the
     * start command just before it.
     */
    private static String lastReport() {
        List<String> events = ReportedEvents.lines();
        return events.get(events.size() - 1);
    }
}
