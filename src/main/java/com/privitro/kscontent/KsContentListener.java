/*
 * Callback pair for KsContentEntryLoader: the inserted view on success, or a code-and-message
 * string on failure.
 */
package com.privitro.kscontent;

import android.view.View;

/** Result of a Kuaishou content entry load. */
public interface KsContentListener {

    void onKsContentLoaded(View view);

    void onKsContentLoadError(String error);
}
