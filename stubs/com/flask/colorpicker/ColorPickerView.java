/* Stand-in for the com.flask.colorpicker library (not served here): a small working colour picker. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws density hues as swatches on a circle around a disc of the selected colour; a touch on a
 * swatch selects its hue and tells the listener.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private int getHue(int index) {
        return Color.HSVToColor(new float[]{360f * index / density, 1f, 1f});
    }

    private float swatchRadius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    /** The centre of swatch index, on a circle that keeps every swatch inside the view. */
    private float[] getSwatchCentre(int index) {
        double angle = 2 * Math.PI * index / density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - swatchRadius();
        return new float[]{getWidth() / 2f + radius * (float) Math.cos(angle),
                getHeight() / 2f + radius * (float) Math.sin(angle)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = swatchRadius();
        for (int i = 0; i < density; i++) {
            float[] c = getSwatchCentre(i);
            paint.setColor(getHue(i));
            canvas.drawCircle(c[0], c[1], r * 0.8f, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = swatchRadius();
        for (int i = 0; i < density; i++) {
            float[] c = getSwatchCentre(i);
            if (Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= r) {
                setSelectedColor(getHue(i));
                listener.onColorSelected(selectedColor);
                break;
            }
        }
        return true;
    }
}
