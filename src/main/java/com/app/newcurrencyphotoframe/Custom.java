/*
 * Static helpers and settings shared across the app: ad placement IDs and store links read by
 * activities, a connectivity check, a recursive video file search, and two helpers that attach a
 * banner from the Facebook or Google ads library to a given LinearLayout and load it. The only
 * state is the public static fields, which any caller can overwrite.
 */
package com.app.newcurrencyphotoframe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class Custom {

    public static Uri uu;
    public static String facebook_Banner = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebook_Interstitial = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String google_Banner = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String google_Interstitial = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String facebook_native = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebook_Banner_Native = "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";
    public static String more_apps = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String village_apps = "https://play.google.com/store/apps/details?id=com.app.allvillage";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which yields false
        // here rather than a NullPointerException.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Walks the tree breadth-first with a queue and returns only files whose names end in one of
     * the listed video suffixes. The suffix test is case-sensitive: clip.mp4 and clip.MOV match,
     * clip.MP4 and clip.mov do not. A directory that cannot be listed contributes nothing, so an
     * unreadable parentDir gives an empty list.
     */
    public static List<File> getListFiles2(File parentDir) {
        List<File> inFiles = new ArrayList<>();
        Queue<File> files = new LinkedList<>();
        if (parentDir.listFiles() != null)
            files.addAll(Arrays.asList(parentDir.listFiles()));
        while (!files.isEmpty()) {
            File file = files.remove();
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null)
                    files.addAll(Arrays.asList(children));
            } else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".3gp") || file.getName().endsWith(".MOV") || file.getName().endsWith(".WMV") || file.getName().endsWith(".FLV") || file.getName().endsWith(".AVI")) {
                inFiles.add(file);
            }
        }
        return inFiles;
    }

    public static void fb_Banner(final Context ctx, LinearLayout layout) {
        // BANNER_HEIGHT_50 fixes the height at 50 dp; the view is added before loading so it
        // appears once the ad arrives.
        AdView adView = new AdView(ctx, Custom.facebook_Banner, AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are shown to the user as a long toast carrying the library's error
                // message.
                Toast.makeText(ctx, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.setAdListener(adListener);
        adView.loadAd();
    }

    public static void google_banner(Context ctx, LinearLayout layout) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(ctx);
        adView.setAdUnitId(google_Banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        layout.addView(adView);
        // A default request with no targeting; the unit ID and size must be set before loadAd, as
        // they are above.
        adView.loadAd(new AdRequest.Builder().build());
    }

}
