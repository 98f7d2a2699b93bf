package com.app.newcurrencyphotoframe.textdemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Gradients of random colours spread over a given size (the text view's).
 */
public class GradientManager {
    private final Random random = new Random();
    private final Point size;

    public GradientManager(Context context, Point size) {
        this.size = size;
    }

    private int[] randomColors() {
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader getRandomLinearGradient() {
        return new LinearGradient(0, 0, size.x, size.y, randomColors(), null, Shader.TileMode.MIRROR);
    }

    /** The radius must be positive, so a view not laid out yet still gets one of 1. */
    public Shader getRandomRadialGradient() {
        float radius = Math.max(1, Math.max(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomSweepGradient() {
        return new SweepGradient(size.x / 2f, size.y / 2f, randomColors(), null);
    }
}
