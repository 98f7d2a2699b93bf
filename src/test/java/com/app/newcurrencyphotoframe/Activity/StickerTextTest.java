/*
 * Tests the editor's sticker and text tools on the NewNotePhotoActivity that EditorTest.openEditor
 * returns. It reuses EditorTest's touch helpers and its layout() to run pending layout between
 * steps. Results are judged on pixels: frame() draws main_frame into a bitmap, and stickerColor
 * samples a sticker drawable, so a matching frame pixel shows that sticker is drawn there. Text
 * tests open the text dialog, fill it with enterText and drive the colour picker AlertDialog by
 * typing into its hex field.
 */
package com.app.newcurrencyphotoframe.Activity;

import static com.app.newcurrencyphotoframe.Activity.EditorTest.drag;
import static com.app.newcurrencyphotoframe.Activity.EditorTest.layout;
import static com.app.newcurrencyphotoframe.Activity.EditorTest.tap;
import static com.app.newcurrencyphotoframe.Activity.EditorTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.textdemo.FontFace;
import com.app.newcurrencyphotoframe.textdemo.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    private NewNotePhotoActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = EditorTest.openEditor();
    }

    /**
     * Only StickerView children are counted, so any other child of main_frame is ignored.
     */
    private int stickerCount() {
        int count = 0;
        for (int i = 0; i < activity.main_frame.getChildCount(); i++) {
            if (activity.main_frame.getChildAt(i) instanceof StickerView) {
                count++;
            }
        }
        return count;
    }

    /**
     * Taps the horizontal middle of the row, 10 px down; a row spanning 0 to 120 is tapped at x =
     * 60. The layout afterwards lets the added sticker be measured before the next step.
     */
    private void tapRow(int position) {
        View row = activity.hl_stickerlist.getChildAt(position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        tap(activity.hl_stickerlist, x, 10);
        layout();
    }

    private Bitmap frame() {
        // The bitmap has main_frame's size, so its pixels match main_frame touch coordinates one
        // to one. The frame must already be laid out with a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(activity.main_frame.getWidth(), activity.main_frame.getHeight(), Bitmap.Config.ARGB_8888);
        activity.main_frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int stickerColor(int drawable) {
        // Samples the decoded drawable at (48, 48), the colour compared with the frame at a
        // sticker's centre. The tests treat a sticker as 96 px across, with its corners 48 px from
        // its centre.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(48, 48);
    }

    @Test
    public void stickersAreAddedSelectedMovedAndDeleted() {
        activity.stickers.performClick();
        layout();
        // The sticker list holds 16 rows, and each tapped row adds one sticker.
        assertEquals(16, activity.hl_stickerlist.getChildCount());
        tapRow(0);
        tapRow(1);
        assertEquals(2, stickerCount());

        // Both start in the middle; the second, on top, is dragged 100 to the right.
        float cx = activity.main_frame.getWidth() / 2f, cy = activity.main_frame.getHeight() / 2f;
        // A drag from the shared centre moves only the top sticker, the one added last, so st1
        // stays at the centre and st2 ends 100 px to the right.
        drag(activity.main_frame, cx, cy, cx + 100, cy);
        Bitmap drawn = frame();
        assertEquals(stickerColor(R.drawable.st1), drawn.getPixel((int) cx, (int) cy));
        assertEquals(stickerColor(R.drawable.st2), drawn.getPixel((int) cx + 100, (int) cy));
        // Only the second, in edit, shows its red delete handle at its top left corner.
        assertEquals(Color.RED, drawn.getPixel((int) cx + 100 - 48, (int) cy - 48));
        assertNotEquals(Color.RED, drawn.getPixel((int) cx - 48, (int) cy - 48));

        // The first sticker's corner, out of edit, selects it instead of deleting it ...
        tap(activity.main_frame, cx - 48, cy - 48);
        // A first tap on the corner of the sticker that is not in edit only selects it, so both
        // stickers remain.
        assertEquals(2, stickerCount());
        // ... and then its delete handle removes it.
        touch(activity.main_frame, MotionEvent.ACTION_DOWN, cx - 48, cy - 48);
        // A bare ACTION_DOWN on the handle of the now selected sticker deletes it, with no up
        // event needed.
        assertEquals(1, stickerCount());
        // The sticker left is st2, still at its dragged position.
        assertEquals(stickerColor(R.drawable.st2), frame().getPixel((int) cx + 100, (int) cy));
    }

    @Test
    public void theCornerHandleScalesAndTurnsASticker() {
        activity.stickers.performClick();
        layout();
        tapRow(0);
        float cx = activity.main_frame.getWidth() / 2f, cy = activity.main_frame.getHeight() / 2f;
        // Before scaling, (cx + 80, cy) lies outside the sticker, which reaches only 48 px from
        // its centre.
        assertNotEquals(stickerColor(R.drawable.st1), frame().getPixel((int) cx + 80, (int) cy));

        // From the bottom right corner, twice as far from the centre and a quarter turn on.
        drag(activity.main_frame, cx + 48, cy + 48, cx - 96, cy + 96);
        Bitmap drawn = frame();
        // The corner moved from (48, 48) to (-96, 96) from the centre: its distance grew from
        // about 67.9 to 135.8 and its angle from 45° to 135°. The sticker is now 192 px across, so
        // x + 80 is inside it.
        assertEquals(stickerColor(R.drawable.st1), drawn.getPixel((int) cx + 80, (int) cy));
        // The delete handle went with the top left corner, now at the top right.
        assertEquals(Color.RED, drawn.getPixel((int) cx + 96, (int) cy - 96));
    }

    private Dialog openTextDialog() {
        activity.text.performClick();
        layout();
        // The text button opens a dialog, and this returns the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text and clicks done, then lays out so the dialog's visibility changes apply.
     */
    private void enterText(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.ET_text)).setText(text);
        dialog.findViewById(R.id.ed_done).performClick();
        layout();
    }

    @Test
    public void textIsRefusedWhenEmptyAndPreviewedWhenDone() {
        Dialog dialog = openTextDialog();
        enterText(dialog, "");
        // Empty text puts an error on the field and keeps the setdata block hidden.
        assertEquals("Please Enter Text", ((EditText) dialog.findViewById(R.id.ET_text)).getError().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.setdata).getVisibility());

        dialog.findViewById(R.id.colorpic).performClick();
        // With no text yet, the colour button shows this toast instead of opening the picker.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());

        enterText(dialog, "Hello");
        TextView preview = dialog.findViewById(R.id.TV_Text);
        assertEquals("Hello", preview.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.setdata).getVisibility());

        ((Spinner) dialog.findViewById(R.id.spinnerFont)).setSelection(3);
        layout();
        // Spinner position 3 maps to FontFace.f6. assertSame passes only if f6 returns the same
        // Typeface object on each call.
        assertSame(FontFace.f6(activity), preview.getTypeface());
    }

    @Test
    public void aPickedColourColoursTheTextAndCloseMakesItASticker() {
        Dialog dialog = openTextDialog();
        enterText(dialog, "Note");
        dialog.findViewById(R.id.colorpic).performClick();
        layout();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The hex field has no id, so it is found by searching the picker's decor view.
        EditText hex = findEditText((ViewGroup) picker.getWindow().getDecorView());
        // A full #AARRGGBB value sets the picker's colour through its text watcher, and the
        // positive button then passes that colour on.
        hex.setText("#FF00C853");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout();
        // 0xFF00C853 is an int literal with its sign bit set, matching the ARGB int the TextView
        // returns.
        assertEquals(0xFF00C853, ((TextView) dialog.findViewById(R.id.TV_Text)).getCurrentTextColor());

        dialog.findViewById(R.id.dailog_close).performClick();
        layout();
        assertFalse(dialog.isShowing());
        // Closing the dialog turns the text into a single sticker in main_frame.
        assertEquals(1, stickerCount());
        // The text sticker is drawn in the frame in the picked colour.
        Bitmap drawn = frame();
        boolean found = false;
        // The scan stops at the first pixel that exactly equals the colour, so blended edge pixels
        // do not matter.
        for (int x = 0; x < drawn.getWidth() && !found; x++) {
            for (int y = 0; y < drawn.getHeight() && !found; y++) {
                found = drawn.getPixel(x, y) == 0xFF00C853;
            }
        }
        assertTrue(found);
    }

    /**
     * Searches depth first and returns the first EditText found, or null if there is none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            EditText inChild = child instanceof ViewGroup ? findEditText((ViewGroup) child) : null;
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }
}
