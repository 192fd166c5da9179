/*
 * Stand-in for the ad service's rewarded-ad callback (see README).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onUserEarnedReward(RewardItem reward);
}
