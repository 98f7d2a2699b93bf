package com.app.newcurrencyphotoframe.Activity;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effect list. Each one replaces the image's colour filter, so effects
 * do not add up; applyEffectNone takes the filter off.
 */
public class Effects {

    private static void apply(ImageView imageView, ColorMatrix matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /** Each colour channel times gain, plus offset. */
    private static ColorMatrix linear(float gain, float offset) {
        return new ColorMatrix(new float[]{
                gain, 0, 0, 0, offset,
                0, gain, 0, 0, offset,
                0, 0, gain, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Turns the colours about one of the axes red (0), green (1) or blue (2). */
    private static ColorMatrix rotate(int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        return matrix;
    }

    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView imageView) {
        apply(imageView, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView imageView) {
        ColorMatrix matrix = saturation(0);
        matrix.postConcat(scale(1f, 0.85f, 0.65f));
        apply(imageView, matrix);
    }

    /** Negative. */
    public static void applyEffect3(ImageView imageView) {
        apply(imageView, linear(-1, 255));
    }

    /** Warm. */
    public static void applyEffect4(ImageView imageView) {
        apply(imageView, scale(1.2f, 1f, 0.8f));
    }

    /** Cool. */
    public static void applyEffect5(ImageView imageView) {
        apply(imageView, scale(0.8f, 1f, 1.2f));
    }

    /** Vivid. */
    public static void applyEffect6(ImageView imageView) {
        apply(imageView, saturation(2));
    }

    /** Faded. */
    public static void applyEffect7(ImageView imageView) {
        apply(imageView, saturation(0.4f));
    }

    /** Brighter. */
    public static void applyEffect8(ImageView imageView) {
        apply(imageView, linear(1, 50));
    }

    /** Darker. */
    public static void applyEffect9(ImageView imageView) {
        apply(imageView, scale(0.6f, 0.6f, 0.6f));
    }

    /** More contrast. */
    public static void applyEffect10(ImageView imageView) {
        apply(imageView, linear(1.5f, -64));
    }

    /** Hue turned about the red axis. */
    public static void applyEffect11(ImageView imageView) {
        apply(imageView, rotate(0, 90));
    }

    /** Hue turned about the green axis. */
    public static void applyEffect12(ImageView imageView) {
        apply(imageView, rotate(1, 90));
    }

    /** Hue turned about the blue axis. */
    public static void applyEffect13(ImageView imageView) {
        apply(imageView, rotate(2, 90));
    }

    /** Red and blue swapped. */
    public static void applyEffect14(ImageView imageView) {
        apply(imageView, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Green tint. */
    public static void applyEffect15(ImageView imageView) {
        apply(imageView, scale(0.7f, 1.2f, 0.7f));
    }
}
