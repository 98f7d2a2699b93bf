/*
 * Covers the launch flow and the home screen. FirstPage reads the int "first" in the my_pref
 * preferences: with no value stored it shows the intro, and with 0 stored it forwards to
 * MainActivity. Its next button writes 0 there. SecondPage's start button leads home. The home
 * pick button asks the gallery for an image and passes the result to NewNotePhotoActivity through
 * the static Glob.crop_Image. The last test checks the Custom and Glob helpers directly, and every
 * check reads started intents through shadows because nothing is really launched.
 */
package com.app.newcurrencyphotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.newcurrencyphotoframe.Custom;
import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.Subfile.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the next recorded intent off the queue, so two calls read two successive starts. The
     * call throws NullPointerException if nothing was started.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheIntroAndNextLeadsToSecondPage() {
        FirstPage intro = Robolectric.buildActivity(FirstPage.class).setup().get();
        // On a fresh run nothing is started, and the intro stays on screen.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.findViewById(R.id.btn_next).performClick();
        // The default of 1 only applies if the key is missing, so reading 0 proves the click wrote
        // it.
        assertEquals(0, context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getInt("first", 1));
        assertEquals(SecondPage.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());

        SecondPage second = Robolectric.buildActivity(SecondPage.class).setup().get();
        second.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(second));
    }

    @Test
    public void aReturningUserIsSentHome() {
        // commit() writes synchronously, so FirstPage reads 0 when it is built on the next line.
        context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putInt("first", 0).commit();
        FirstPage intro = Robolectric.buildActivity(FirstPage.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void homePicksAPhotoForTheEditorAndOpensFeedback() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_pick).performClick();
        // receiveResult needs the same intent the activity started for a result, which is why the
        // pick request is kept.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked Uri travels through the static Glob.crop_Image, not through intent extras,
        // before the editor starts.
        assertEquals(photo, Glob.crop_Image);
        assertEquals(NewNotePhotoActivity.class.getName(), nextStarted(home));

        home.findViewById(R.id.btn_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void helpers() throws Exception {
        File dir = new File(context.getCacheDir(), "videos");
        new File(dir, "sub").mkdirs();
        // getListFiles2 walks into subfolders and keeps only two of these five files: "My
        // clip.mp4" and "sub/b.MOV". "c.MP4", "d.mov" and "e.txt" are left out, so the case of the
        // extension matters.
        for (String name : new String[]{"My clip.mp4", "sub/b.MOV", "c.MP4", "d.mov", "e.txt"}) {
            new File(dir, name).createNewFile();
        }
        List<String> names = new ArrayList<>();
        for (File file : Custom.getListFiles2(dir)) {
            names.add(file.getPath());
        }
        // Sorting by natural String order makes the comparison independent of the order the file
        // system lists files in.
        names.sort(null);
        assertEquals(Arrays.asList(new File(dir, "My clip.mp4").getPath(), new File(dir, "sub/b.MOV").getPath()), names);

        // getPref gives 1 for a key that was never set, while a stored 0 reads back as 0, not as
        // the default.
        assertEquals(1, Glob.getPref(context, "never_set"));
        Glob.setPref(context, "count", 0);
        assertEquals(0, Glob.getPref(context, "count"));

        // Robolectric reports a connected network by default. Once the active network info is
        // null, isNetworkAvailable returns false.
        assertTrue(Custom.isNetworkAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Custom.isNetworkAvailable(context));
    }
}
