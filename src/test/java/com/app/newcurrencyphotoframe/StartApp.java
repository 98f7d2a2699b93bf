package com.app.newcurrencyphotoframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.newcurrencyphotoframe.Activity.FirstPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android starts it, with the launcher activity FirstPage, and
 * draws its screen into target/first_page.png. Not part of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        FirstPage activity = Robolectric.buildActivity(FirstPage.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/first_page.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("FirstPage's screen is drawn in " + png.getAbsolutePath());
    }
}
