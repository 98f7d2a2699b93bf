/*
 * The listener keeps only the state of one gesture. lastX and lastY hold the previous point for
 * one-finger dragging. The start fields hold the spacing, angle, scale and rotation taken when the
 * second finger lands. Every move event recomputes scale and rotation from those start values
 * instead of adding up small steps, so rounding errors do not build up.
 */
package com.app.newcurrencyphotoframe.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and turns it with two. Finger positions
 * are taken in the parent's coordinates, so the view's own changing transform does not feed back
 * into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpacing, startAngle, startScale, startRotation;

    /**
     * Maps a pointer from the view's own coordinates through its transform matrix. The result is
     * measured from the view's untransformed layout box, which differs from the parent's
     * coordinates only by a fixed offset. Differences and angles are therefore the same as in the
     * parent.
     */
    private static float[] inParent(View view, MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(point);
        return point;
    }

    private static float spacing(float[] a, float[] b) {
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static float angle(float[] a, float[] b) {
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] first = inParent(view, event, 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = first[0];
                lastY = first[1];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Start values are taken only when the second finger lands. A third finger does
                // not reset them, and index 1 stays the second finger used.
                if (event.getPointerCount() == 2) {
                    float[] second = inParent(view, event, 1);
                    startSpacing = spacing(first, second);
                    startAngle = angle(first, second);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float[] second = inParent(view, event, 1);
                    // When both fingers were on the same point at the start, the spacing is zero.
                    // Scaling is then skipped to avoid dividing by it, but rotation still applies.
                    if (startSpacing > 0) {
                        // For example, fingers 50 apart at the start that are now 100 apart, with
                        // a start scale of 1, give a scale of 2.
                        float scale = startScale * spacing(first, second) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // The change in the angle of the line between the fingers is added to the
                    // start rotation. Side by side (0°) turning to one above the other (90°) adds
                    // 90.
                    view.setRotation(startRotation + angle(first, second) - startAngle);
                } else {
                    // The finger's mapped position does not move when the view is translated, so
                    // adding the raw difference moves the view exactly under the finger. A drag
                    // from (50,50) to (90,70) adds 40 and 20.
                    view.setTranslationX(view.getTranslationX() + first[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + first[1] - lastY);
                }
                // The last point is updated during two-finger moves as well, so a later drag would
                // not jump. POINTER_UP sets it again anyway.
                lastX = first[0];
                lastY = first[1];
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                float[] staying = inParent(view, event, event.getActionIndex() == 0 ? 1 : 0);
                lastX = staying[0];
                lastY = staying[1];
                break;
        }
        // Every event is consumed, so the view keeps getting the rest of each gesture.
        return true;
    }
}
