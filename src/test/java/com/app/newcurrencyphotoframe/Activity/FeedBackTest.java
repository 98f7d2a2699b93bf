/*
 * Drives the feedback screen under Robolectric the way a user reaches it. The setup grants
 * GET_ACCOUNTS, registers one com.google account, starts MainActivity and clicks its feedback
 * button, then builds FeedBackActivity from the intent that click recorded. The submit helper
 * fills both fields and clicks submit. Each test then reads toasts and started intents through
 * Robolectric shadows to check validation, the mail chooser and the back button. The last test
 * calls Emailcheck directly.
 */
package com.app.newcurrencyphotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.app.newcurrencyphotoframe.Modal.Emailcheck;
import com.app.newcurrencyphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private FeedBackActivity feedback;

    @Before
    public void openFromHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the account must exist before either activity is built, because the
        // email field is expected to show the account name once setup() has run.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@gmail.com", "com.google"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_feedback).performClick();
        // Robolectric only records the started intent and launches nothing, so the next line
        // builds FeedBackActivity from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * The activity's views are reached as fields, so this helper needs them visible from this
     * package.
     */
    private void submit(String email, String text) {
        feedback.etEmail.setText(email);
        feedback.etText.setText(text);
        feedback.tvSubmit.performClick();
    }

    @Test
    public void theEmailFieldHoldsTheGoogleAccount() {
        // The field is prefilled from the account registered in the setup.
        assertEquals("user@gmail.com", feedback.etEmail.getText().toString());
    }

    @Test
    public void badInputIsRefused() {
        // An empty email is refused without any toast, so no toast exists yet. Each later check
        // then reads the newest toast.
        submit("", "text");
        assertNull(ShadowToast.getLatestToast());
        submit("user@", "text");
        assertEquals("Please enter valid Email address.", ShadowToast.getTextOfLatestToast());
        submit("user@mail.example", "");
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits may start an activity.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void aGoodFeedbackOpensTheMailChooserAndBackGoesHome() {
        submit("user@mail.example", "Nice frames");
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback%40mail.example"), mail.getData());
        assertEquals("Nice frames", mail.getStringExtra(Intent.EXTRA_TEXT));
        // A sent feedback clears the text field.
        assertEquals("", feedback.etText.getText().toString());

        feedback.iv_backpress.performClick();
        Intent home = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back to the home screen below, not a new one on top of this screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Back both starts MainActivity and finishes this screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emailRules() {
        // Plus tags and subdomains pass. A host without a dot, a missing @ and a space are each
        // refused.
        assertTrue(Emailcheck.isValidEmailAddress("first.last+tag@sub.mail.example"));
        assertFalse(Emailcheck.isValidEmailAddress("user@host"));
        assertFalse(Emailcheck.isValidEmailAddress("user.mail.example"));
        assertFalse(Emailcheck.isValidEmailAddress("user name@mail.example"));
    }
}
