/*
 * Collects a feedback message and hands it to an email app, after filling the sender field from a
 * Google account on the device and showing two ads. onCreate inflates the layout, adds a banner
 * through Custom.fb_Banner, starts a native banner load whose callback builds its view later, then
 * wires the form in init. The account lookup needs GET_ACCOUNTS, so on API 23 and up it waits for
 * the permission result callback when that permission is not already granted. Going back, from the
 * toolbar icon or the system key, starts MainActivity with CLEAR_TOP and finishes this activity.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.newcurrencyphotoframe.Custom;
import com.app.newcurrencyphotoframe.Modal.Emailcheck;
import com.app.newcurrencyphotoframe.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends AppCompatActivity {

    private LinearLayout adView;
    /**
     * Kept in a field so the listener callback can read ad data from the same instance that loadAd
     * fills.
     */
    private NativeBannerAd nativeBannerAd;
    private RelativeLayout nativeBannerAdContainer;
    EditText etEmail;
    EditText etText;
    Toolbar toolbar;
    TextView tvSubmit;
    ImageView iv_backpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must run after setContentView, since the banner container is looked up in the inflated
        // layout; the banner itself loads asynchronously.
        Custom.fb_Banner(getApplication(), (LinearLayout) findViewById(R.id.banner_container));
        banner_Native();
        init();
    }

    /**
     * Builds the native banner request and returns at once; the view is inflated only in
     * onAdLoaded, so the container stays empty if the load fails, because onError does nothing.
     */
    public void banner_Native() {
        nativeBannerAd = new NativeBannerAd(this, Custom.facebook_Banner_Native);
        nativeBannerAd.setAdListener(
                new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Drops any earlier view registration so clicks and impressions are
                        // tracked only on the view built below.
                        nativeBannerAd.unregisterView();
                        nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
                        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                        // Inflated with the container as parent for its layout params but not
                        // attached, then added explicitly; each successful load adds another child
                        // to the container.
                        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeBannerAdContainer, false);
                        nativeBannerAdContainer.addView(adView);
                        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
                        // Index 0 places the AdChoices view first among its container's children.
                        adChoicesContainer.addView(adChoicesView, 0);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift when the ad has no call to action.
                        nativeAdCallToAction.setVisibility(
                                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // Only the title and the call-to-action button take clicks; the icon view
                        // is passed separately to show the ad's icon.
                        nativeBannerAd.registerViewForInteraction(
                                adView,
                                nativeAdIconView,
                                clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
        nativeBannerAd.loadAd();
    }

    public void init() {
        etEmail = findViewById(R.id.etEmail);
        etText = findViewById(R.id.etText);
        tvSubmit = findViewById(R.id.tvSubmit);
        iv_backpress = findViewById(R.id.iv_backpress);
        iv_backpress.setOnClickListener(new BackClickListener());
        tvSubmit.setOnClickListener(new SubmitClickListener());
        // Below API 23 GET_ACCOUNTS is granted at install, so the field is filled directly;
        // otherwise it is filled now only if already granted, else later from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23) {
            SetEmailAddress();
        } else if (Grant_Permission()) {
            SetEmailAddress();
        }
    }


    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // onBackPressed here opens MainActivity.
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With an empty email field the tap does nothing; a filled one must pass Emailcheck,
            // and then the message must be non-empty before sendEmail runs.
            if (etEmail.getText().length() != 0) {
                if (!Emailcheck.isValidEmailAddress(etEmail.getText().toString()))
                    Toast.makeText(FeedBackActivity.this, "Please enter valid Email address.", Toast.LENGTH_SHORT).show();
                else if (etText.getText().length() != 0)
                    sendEmail(etText.getText().toString());
                else
                    Toast.makeText(FeedBackActivity.this, "Please enter text!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void sendEmail(String text) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses;
        // Uri.encode escapes the address for the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode("feedback@mail.example")));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedbacks");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // If no app can take the intent, startActivity throws ActivityNotFoundException, which
            // is shown as a toast instead of crashing.
            startActivity(Intent.createChooser(intent, "Send email via..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
        // Runs after the try, so the message is cleared whether or not an email app opened.
        etText.setText("");
    }

    /**
     * Ties the GET_ACCOUNTS request made in Grant_Permission to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 124;

    /**
     * Each Google account overwrites the field, so with two accounts the second one listed is
     * shown; with none, the field keeps whatever it had. The cursor is moved to the end of the
     * text.
     */
    public void SetEmailAddress() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        for (Account account : accounts) {
            etEmail.setText(account.name);
            etEmail.setSelection(etEmail.getText().length());
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only for request code 1 returning RESULT_OK.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            // Passes the success on to whichever activity started this one.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_ASK_PERMISSIONS) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        } else if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // Filled only when the single requested permission came back granted; a denial or an
            // empty result array, as on a cancelled request, leaves the field for manual entry.
            SetEmailAddress();
            return;
        }
    }

    /**
     * Returns true only when GET_ACCOUNTS is already granted; otherwise it starts the request,
     * whose answer arrives asynchronously, and returns false so the caller waits.
     */
    public boolean Grant_Permission() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)
            return true;
        // Activity.requestPermissions exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23)
            requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_CODE_ASK_PERMISSIONS);

        return false;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP goes back to the MainActivity below instead of stacking a new one, and this
        // activity finishes.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

}
