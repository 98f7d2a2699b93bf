/* Stand-in for the Facebook Audience Network SDK (an ad service that cannot be had here): it never loads an ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view; with no ad it takes no room. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }
}
