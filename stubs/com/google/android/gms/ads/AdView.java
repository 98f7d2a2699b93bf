/* Stand-in for the Google Mobile Ads SDK (an ad service that cannot be had here): it never loads an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view; with no ad it takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
