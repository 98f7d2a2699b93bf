/* Stand-in for the Google Mobile Ads SDK (an ad service that cannot be had here): it never loads an ad. */
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
