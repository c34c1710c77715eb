/*
 * Checks the About screen. Its service link starts WebActivity, which loads the URL passed in its
 * intent and finishes on back, and four quick taps on the toolbar reveal a hidden text line.
 */
package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.applog.OooO00o;
import com.rainbow.wifi.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void linksOpenTheWebPageWhichBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", about.toolbar.getTitle().toString());
        about.findViewById(R.id.tv_service).performClick();
        // The click only records the intent; the test builds WebActivity from that intent itself.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // the URL is a hidden string: the page loads what it was given
        assertEquals(page.getStringExtra(StringDecoder.decode("")), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void fourQuickTapsOnTheToolbarShowTheHiddenLine() throws InterruptedException {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView hidden = about.findViewById(R.id.tv_hide);
        about.toolbar.performClick();
        Thread.sleep(550); // a slow tap starts a new series
        // The first tap came before the gap, so these three open a new series that is still one
        // tap short.
        for (int i = 0; i < 3; i++) {
            about.toolbar.performClick();
        }
        assertEquals(View.GONE, hidden.getVisibility());
        about.toolbar.performClick();
        assertEquals(View.VISIBLE, hidden.getVisibility());
        // The revealed text must be exactly what OooO00o.OooOO0O() returns.
        assertEquals(OooO00o.OooOO0O(), hidden.getText().toString());
    }
}
