/* Stand-in for the Facebook Audience Network SDK (an ad service that cannot be had here): it never loads an ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
