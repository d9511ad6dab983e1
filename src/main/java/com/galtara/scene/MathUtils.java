/*
 * Stateless float helpers for angles, clamping, distances and wave shaping, random values drawn
 * from one shared Random, and two helpers that write into a Matrix4 or a Rectangle.
 */
package com.galtara.scene;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.l;

import java.util.Random;

public final class MathUtils {

    private static Random random = new Random();

    /**
     * atan2Degrees(0, -1) is -90, so the result is -90 minus the angle of (x, y). For example, (0,
     * -1) gives 0 and (1, 0) gives -90.
     */
    public static float angleFromDown(float x, float y)
    {
        return atan2Degrees(0, -1) - atan2Degrees(x, y);
    }

    public static float cosine(float a)
    {
        return (float) Math.cos(a);
    }

    public static float clamp(float x, float min, float max) {
        if (x < min) return min;
        else if (x > max) return max;
        return x;
    }

    public static float sine(float a)
    {
        return (float) Math.sin(a);
    }

    /**
     * Maps 0 to 0.2 and 1 to 1.0, never reaching zero for inputs in [0, 1].
     */
    public static float mapToScale(float volume01)
    {
        return 0.2f + 0.8f * volume01;
    }

    public static boolean isBetween(float num, float min, float max) {
        return num >= min && num <= max;
    }

    public static float distanceSquared(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return dx*dx + dy*dy;
    }

    /**
     * Period 1: value 0 gives sin(1.5π) = -1, so 0; value 0.5 gives 1.
     */
    public static float sineWave01(float value)
    {
        return 0.5f * (float)(1 + Math.sin(1.5f * Math.PI + 2 * Math.PI * value));
    }

    /**
     * Both bounds are inclusive; with min greater than max the bound is not positive and nextInt
     * throws.
     */
    public static int randomIntBetween(int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * x modulo 2 as 0 or 1, also for negative x. For example, -3 gives 1.
     */
    public static int positiveRemainder(int x) {
        int r = x % 2;
        return r < 0 ? r + 2 : r;
    }

    public static int randomAnyInt() { return random.nextInt(); }

    public static float randomFloat(float min, float max)
    {
        return min + (max - min)*random.nextFloat();
    }

    /**
     * A negative odd nextInt leaves remainder -1, which also returns -1.
     */
    public static float randomSign()
    {
        return random.nextInt() % 2 == 0 ? 1 : -1;
    }

    /**
     * The sum of three values in [-1, 1) gives a result in [-4, 8), centred on 2.
     */
    public static float randomBell()
    {
        float x = 2*random.nextFloat() - 1;
        float y = 2*random.nextFloat() - 1;
        float z = 2*random.nextFloat() - 1;
        return 2 + 2*(x + y + z);
    }

    public static int randomUpTo(int max) { return random.nextInt(max+1); }

    public static float random01()
    {
        return random.nextFloat();
    }

    private static float atan2Degrees(float x, float y) {
        return (float) Math.atan2(y, x) / (float)Math.PI * 180f;
    }

    public static l rotateToward(l source, l dest, float maxDegrees)
    {
        l sourceDir = source.a().b();
        l destDir = dest.a().b();

        float degrees = (float) (Math.acos(sourceDir.a(destDir)) / Math.PI * 180);
        // source is returned unchanged when the acos angle is at most maxDegrees.
        if (degrees > maxDegrees) {
            l cw = new l(-destDir.e, destDir.d);
            if (cw.a(source) > 0) {
                cw.a(source.d, source.e);
                source = cw.c(maxDegrees - degrees);
            } else {
                cw.a(source.d, source.e);
                source = cw.c(degrees - maxDegrees);
            }
        }

        return source;
    }

    public static void setLineMatrix(Matrix4 matrix, float srcW, float srcH, float x1, float y1, float x2, float y2) {
        // Scale is span over source size: srcW 10 with x1 0 and x2 50 gives 5.
        float x_scale = (x2 - x1) / srcW;
        float y_scale = (y2 - y1) / srcH;

        matrix.a();
        matrix.a(x1 - x_scale * 0, y1 - y_scale * 0, 0);
        matrix.b(x_scale, y_scale, 1);
    }

    /**
     * Changes only src's size, keeping its ratio. A 2x1 src in a 100x100 dst has ratio 2, which is
     * not below 1, so it becomes 100x50.
     */
    public static void fitInside(Rectangle src, Rectangle dst) {
        float ratio = src.width / src.height;
        if (ratio < dst.width / dst.height) {
            src.width = ratio * dst.height;
            src.height = dst.height;
        } else {
            src.width = dst.width;
            src.height = dst.width / ratio;
        }
    }

    public static float clamp01(float value)
    {
        if (value < 0) value = 0;
        else if (value > 1) value = 1;
        return value;
    }
}
