/*
 * Sets up a toolbar whose back arrow finishes the screen, then loads the page named by the
 * intent's string extra into the layout's WebView.
 */
package com.vallelia.cleaner;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.cc.base.BaseActivity;
import com.rainbow.wifi.speed.R;

/** A web page (privacy policy, service agreement): the URL in its extra, in a WebView under a toolbar. */
public class WebActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        fitStatusBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // AboutActivity puts the URL under this key
        WebView webView = findViewById(R.id.web_view);
        // The caller must put the URL in this extra.
        webView.loadUrl(getIntent().getStringExtra(StringDecoder.decode("")));
    }
}
