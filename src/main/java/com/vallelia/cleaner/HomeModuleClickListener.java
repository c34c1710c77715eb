/*
 * Maps each tile click of the Wi-Fi page to a function screen, opened through Navigator from the
 * home activity given at construction. The left tile always opens junk clean. The middle and right
 * tiles choose between two screens at click time, so the choice follows the current install state
 * and the flag the page passes with the click.
 */
package com.vallelia.cleaner;

import android.app.Activity;
import android.view.View;

import com.b.common.util.AppInstallChecker;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.wl.wifilib.module.main.SXWifiFragment;

import dl.helper.Navigator;

/** The home's answer to the Wi-Fi page's three tiles: each opens the function screen its tile shows. */
class HomeModuleClickListener implements SXWifiFragment.ModuleClickListener {

    /**
     * Kept for the listener's whole life, since every screen is started from it.
     */
    private final Activity home;

    HomeModuleClickListener(Activity home) {
        this.home = home;
    }

    @Override
    public void onLeftClick(View view) {
        Navigator.open(JunkCleanActivity.class, home);
    }

    @Override
    public void onMiddleClick(View view) {
        // the middle tile shows WeChat clean when that (hidden) package is installed, phone boost otherwise
        Navigator.open(AppInstallChecker.isInstalled(StringDecoder.decode("")) ? WxJunkCleanActivity.class
                : PhoneBoostActivity.class, home);
    }

    @Override
    public void onRightClick(View view, boolean showApkClean) {
        Navigator.open(showApkClean ? ApkManagerActivity.class : CpuCoolerActivity.class, home);
    }
}
