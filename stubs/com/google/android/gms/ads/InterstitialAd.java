/*
 * Stand-in for the ad service's interstitial ad, which is not rebuilt here: only the members that
 * pagePrincipale calls. loadAd marks the ad loaded at once, with no network; show logs that an ad
 * shows and leaves the ad not loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    private boolean loaded;

    /**
     * Ignores the context, which the library's class uses to load and show ads.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // The library opens a full-screen ad here instead of logging; the tests count these log
        // lines.
        Log.i("InterstitialAd", "ad shown: " + adUnitId);
        loaded = false;
    }
}
