/*
 * The sticker's whole transform comes from four values: centre, scale, angle and the bitmap's
 * size. stickerMatrix rebuilds the matrix from them for drawing, for the corner handles and for
 * hit tests. ACTION_DOWN picks a mode (drag or scale-and-turn) and its baseline, or fires the
 * delete callback. ACTION_MOVE then changes the centre, or the scale and angle, from that
 * baseline. The OperationListener lets the host delete the sticker, make it the one in edit and
 * raise it.
 */
package com.app.newcurrencyphotoframe.textdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo: its bitmap at a position, scale and angle of its own, first in the
 * middle of the view. In edit it also shows a border, a delete handle (top left corner) and a
 * scale-and-turn handle (bottom right corner). A touch on the sticker selects it, brings it to
 * the top and drags it; the handles delete it, or scale and turn it about its centre. A touch
 * anywhere else is not taken, so it reaches the views below.
 */
public class StickerView extends View {

    /**
     * onDeleteClick fires on a touch on the delete handle. onEdit and then onTop fire, in that
     * order, when the sticker body is touched.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * The gesture chosen at ACTION_DOWN. It stays in force until up or cancel.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_TURN = 2;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the handles, both for drawing and for hit tests, set at 12 dp.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    /**
     * Ensures only the first size change centres the sticker. Later resizes keep its moved
     * position.
     */
    private boolean placed;
    private float centerX, centerY, scale = 1, angle;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * Baselines of a gesture: the last finger point for dragging, and the finger's distance and
     * angle from the centre with the sticker's scale and angle at the start of scale-and-turn.
     */
    private float lastX, lastY, startDistance, startAngle, startScale, startStickerAngle;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed) {
            placed = true;
            centerX = w / 2f;
            centerY = h / 2f;
        }
    }

    /**
     * The bitmap's centre is moved to the origin, scaled and turned there, and then moved to the
     * centre, so scaling and turning happen about the sticker's centre. Example: a 100x60 bitmap
     * at scale 2, angle 0 and centre (300,200) puts its top-left corner at (-50,-30), then
     * (-100,-60), then (200,140).
     */
    private Matrix stickerMatrix() {
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    /** The corners top left, top right, bottom right and bottom left, as x, y pairs. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        stickerMatrix().mapPoints(points);
        return points;
    }

    /**
     * Mapping the point back into bitmap coordinates makes the hit test follow the sticker's
     * rotation and scale. A bounding box would not.
     */
    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        stickerMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    /**
     * atan2 in screen coordinates, where y grows downward, gives angles that increase clockwise.
     * That matches the direction of postRotate.
     */
    private float angleFromCentre(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, stickerMatrix(), null);
        if (inEdit) {
            float[] c = corners();
            // Joins each corner to the next. The modulo wraps the last edge from bottom left back
            // to top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // Delete is drawn at corner 0 (top left) and scale-and-turn at corner 2 (bottom
            // right), the same points the touch test uses.
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap, no touches are taken, so they reach the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are taken at the down event. The handles are tested before the body, so
                // a handle overlapping the body wins, and delete is tested before scale-and-turn.
                float[] c = corners();
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    operationListener.onDeleteClick();
                } else if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                    mode = SCALE_TURN;
                    // Baselines for the move. For example, a handle 50 from the centre dragged to
                    // 100 from it doubles the start scale.
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = angleFromCentre(x, y);
                    startScale = scale;
                    startStickerAngle = angle;
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                } else {
                    // Declining the down event means this view gets none of the rest of the
                    // gesture.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE_TURN) {
                    // Scale comes from the ratio of the distances and angle from the change in
                    // direction, both measured from the centre fixed at the down event.
                    scale = startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    angle = startStickerAngle + angleFromCentre(x, y) - startAngle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resets the mode, so later moves without a new down change nothing.
                mode = NONE;
                return true;
        }
        return true;
    }
}
