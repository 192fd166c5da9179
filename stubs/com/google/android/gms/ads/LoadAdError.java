/*
 * Stand-in for the ad service's load error (see README): every load here ends in this error.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
