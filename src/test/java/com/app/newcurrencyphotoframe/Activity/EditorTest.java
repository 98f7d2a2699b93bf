/*
 * Robolectric tests of the photo editor, NewNotePhotoActivity. Each test opens the editor on a
 * generated 200x150 photo, half green and half blue. The photo is passed through Glob.crop_Image
 * the same way MainActivity does it. Small helpers dispatch taps, drags and two-finger events,
 * then run the main looper so posted layout work happens. The tests check touch transforms, the
 * frame list and its scrolling, the colour effects, flipping, closing panels, saving with
 * MyCreation's share, and transparent-edge cropping.
 */
package com.app.newcurrencyphotoframe.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.Subfile.Glob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private NewNotePhotoActivity activity;

    /** A 200 x 150 photo file, half green and half blue, as the picked image. */
    static void pickPhoto() throws Exception {
        // The left half (x 0 to 99) stays green and x 100 to 199 is painted blue.
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.GREEN);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri in the cache folder stands for the gallery's result.
        Glob.crop_Image = Uri.fromFile(file);
    }

    static void layout() {
        // Runs the tasks queued on the main looper, including layout passes, so views have their
        // sizes and positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void touch(View view, int action, float x, float y) {
        // A one-pointer event with both down time and event time at 0 and no meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        // The scroll only calls requestLayout, so running the looper makes the new positions show.
        layout();
    }

    static NewNotePhotoActivity openEditor() throws Exception {
        pickPhoto();
        // setup drives the activity through create, start, resume and visible, as a real launch
        // would.
        NewNotePhotoActivity activity = Robolectric.buildActivity(NewNotePhotoActivity.class).setup().get();
        layout();
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        activity = openEditor();
    }

    @Test
    public void showsThePhotoAndOneFingerMovesIt() {
        Bitmap shown = ((BitmapDrawable) activity.main_image.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        // (150,75) lies in the blue half, which shows that the bitmap is the picked photo itself.
        assertEquals(Color.BLUE, shown.getPixel(150, 75));

        drag(activity.main_image, 50, 50, 90, 70);
        // 90 - 50 = 40 and 70 - 50 = 20, because one-finger drags move the view by the finger's
        // full travel.
        assertEquals(40, activity.main_image.getTranslationX(), 0.01);
        assertEquals(20, activity.main_image.getTranslationY(), 0.01);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids 0 and 1 mark the two fingers as separate.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // Two pointers, with no meta or button state, a precision of 1 on both axes, and device,
        // edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersScaleAndTurnThePhoto() {
        ImageView photo = activity.main_image;
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        // The pointer index is shifted into the action, marking pointer 1 as the one that went
        // down.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 100, 50));
        // The fingers, 50 apart side by side, end 100 apart one above the other.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50, 50, 50, 150));
        // Spacing goes from 50 to 100, so the scale goes from 1 to 2. The line's angle goes from
        // 0° to 90°, so the rotation goes to 90.
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        assertEquals(90, photo.getRotation(), 0.01);
    }

    @Test
    public void aTappedFrameGoesOnTheSecondImage() {
        activity.findViewById(R.id.gallery).performClick();
        layout();
        assertEquals(View.VISIBLE, activity.ll_frame.getVisibility());
        // All 12 frame entries are laid out as rows, including those off screen.
        assertEquals(12, activity.hl_framelist.getChildCount());

        // The last row shows only once the list is scrolled to its end.
        View last = activity.hl_framelist.getChildAt(11);
        assertTrue(last.getLeft() >= activity.hl_framelist.getWidth());
        // Each drag moves 300 to the left. Together they scroll past the end, and the offset is
        // clamped so the last row's right edge meets the list's edge.
        drag(activity.hl_framelist, 300, 10, 0, 10);
        drag(activity.hl_framelist, 300, 10, 0, 10);
        assertEquals(activity.hl_framelist.getWidth(), last.getRight());
        float x = (last.getLeft() + last.getRight()) / 2f;
        // The tap is at the centre of the last row, and y plays no part in the hit test.
        tap(activity.hl_framelist, x, 10);

        Bitmap frame = ((BitmapDrawable) activity.image2.getDrawable()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg10);
        // sameAs compares pixels, so this checks the frame that the image shows and not just its
        // id.
        assertTrue(expected.sameAs(frame));
    }

    /**
     * Reads the matrix out of the view's filter. This works only when the filter is a
     * ColorMatrixColorFilter.
     */
    private static float[] colorMatrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectsColourThePhotoAsTheirThumbnails() {
        activity.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, activity.effect_list.getVisibility());

        activity.ef1.performClick();
        // After a click, the photo's matrix is exactly the one its thumbnail shows.
        assertArrayEquals(colorMatrix(activity.ef1), colorMatrix(activity.main_image), 0);
        activity.ef12.performClick();
        // A fresh view gives the matrix that applyEffect12 alone produces, for comparison.
        ImageView effect12 = new ImageView(activity);
        Effects.applyEffect12(effect12);
        assertArrayEquals(colorMatrix(effect12), colorMatrix(activity.main_image), 0);
        assertArrayEquals(colorMatrix(activity.ef12), colorMatrix(activity.main_image), 0);

        activity.ef_original.performClick();
        // The original effect removes the filter rather than setting an identity one.
        assertNull(activity.main_image.getColorFilter());
    }

    @Test
    public void flipMirrorsThePhotoAndBack() {
        activity.flip.performClick();
        assertEquals(180, activity.main_image.getRotationY(), 0);
        activity.flip.performClick();
        // Each flip adds 180, so the second one gives 360 rather than going back to 0.
        assertEquals(360, activity.main_image.getRotationY(), 0);
    }

    @Test
    public void aTapOnTheFrameClosesThePanels() {
        activity.stickers.performClick();
        assertEquals(View.VISIBLE, activity.ll_stickerlist.getVisibility());
        // A tap on the frame area hides the open sticker panel.
        activity.main_frame.performClick();
        assertEquals(View.GONE, activity.ll_stickerlist.getVisibility());
    }

    @Test
    public void saveWritesAJpegAndOpensMyCreation() throws Exception {
        activity.save.performClick();

        File dir = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        File[] saved = dir.listFiles();
        // A single file in the folder shows that the save wrote exactly one image.
        assertEquals(1, saved.length);
        // The file name is eight digits, an underscore, six digits and the .jpeg extension.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(saved[0].getAbsolutePath(), Glob.shareuri);
        // The first broadcast carries the saved file's Uri, so the media store learns of it.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Trimmed to the photo, the only thing drawn in the frame.
        assertEquals(200, jpeg.getWidth());
        assertEquals(150, jpeg.getHeight());
        assertEquals(MyCreation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // MyCreation is built on its own and reads the path that the save left in Glob.shareuri.
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        creation.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cropKeepsTheVisiblePixelsOnly() {
        Bitmap source = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A bitmap with no opaque pixel gives null rather than an empty bitmap.
        assertNull(activity.CropBitmapTransparency(source));

        source.setPixel(3, 2, Color.BLACK);
        source.setPixel(7, 4, Color.BLACK);
        Bitmap cropped = activity.CropBitmapTransparency(source);
        assertNotNull(cropped);
        // The bounds include both edges. x runs from 3 to 7, giving a width of 5, and y runs from
        // 2 to 4, giving a height of 3.
        assertEquals(5, cropped.getWidth());
        assertEquals(3, cropped.getHeight());
        assertEquals(Color.BLACK, cropped.getPixel(0, 0));
        // The two marked pixels land on opposite corners of the crop, (0,0) and (4,2).
        assertEquals(Color.BLACK, cropped.getPixel(4, 2));
    }
}
