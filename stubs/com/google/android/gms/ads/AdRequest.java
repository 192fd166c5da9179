/*
 * Stand-in for the ad service's request class (see README): the ad service is not part of this
 * build, and no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
