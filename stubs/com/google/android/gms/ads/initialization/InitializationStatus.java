/*
 * Stand-in for the ad service's start-up status (see README).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
