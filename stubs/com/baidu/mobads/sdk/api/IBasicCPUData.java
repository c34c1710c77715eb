package com.baidu.mobads.sdk.api;

import android.view.View;

/** Stand-in for the Baidu content SDK (a content/ad service, not rebuilt; see NativeCPUManager): one feed item. */
public interface IBasicCPUData {

    String getType();

    String getTitle();

    String getAuthor();

    /** The item was shown in the given view. */
    void onImpression(View view);

    /** The item was tapped: the service opens its content. */
    void handleClick(View view);
}
