/*
 * Stand-in for the ad service's full-screen ad (the real ad service is not rebuilt here). It reaches
 * no server: an ad never becomes loaded, so show() has nothing to show and the app moves on at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
