/*
 * Stand-in for the ad service's reward (see README): no reward is ever earned here.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
