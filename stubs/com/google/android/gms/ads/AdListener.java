/*
 * Stand-in for the ad service's listener (see README): the stand-in only ever reports failed loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
