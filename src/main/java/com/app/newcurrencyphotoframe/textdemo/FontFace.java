/*
 * Gives the text dialog its Typefaces by name. Each method builds a new Typeface from the matching
 * asset file in the fonts folder, through one shared loader. Nothing is cached, so each call reads
 * the asset again.
 */
package com.app.newcurrencyphotoframe.textdemo;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The fonts of the text dialog, each loaded from its asset under fonts/.
 */
public class FontFace {

    /**
     * Typeface.createFromAsset throws a RuntimeException when the asset is not there, so a
     * misnamed file fails when the font is asked for.
     */
    private static Typeface load(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
    }

    public static Typeface f3(Context context) {
        return load(context, "f3.ttf");
    }

    public static Typeface f4(Context context) {
        return load(context, "f4.ttf");
    }

    public static Typeface f5(Context context) {
        return load(context, "f5.ttf");
    }

    public static Typeface f6(Context context) {
        return load(context, "f6.ttf");
    }

    public static Typeface f16(Context context) {
        return load(context, "f16.ttf");
    }

    public static Typeface f18(Context context) {
        return load(context, "f18.ttf");
    }

    public static Typeface f19(Context context) {
        return load(context, "f19.ttf");
    }

    public static Typeface f20(Context context) {
        return load(context, "f20.ttf");
    }

    public static Typeface f24(Context context) {
        return load(context, "f24.ttf");
    }

    public static Typeface f26(Context context) {
        return load(context, "f26.ttf");
    }

    public static Typeface f28(Context context) {
        return load(context, "f28.ttf");
    }
}
