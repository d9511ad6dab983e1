/*
 * Drives GameActivity under Robolectric the way a player would. start builds the activity and lets
 * 100 ms of main-looper time pass so the game's first frames have run, and frames advances that
 * clock further. images and find walk the visible scene tree from the stage root. tap and
 * tapDesign turn scene coordinates into view coordinates and send a press through the game view.
 */
package com.selvanor.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts GameActivity under Robolectric and drives it as a player would: frames, taps, keys. */
public final class GameHarness {
    public static GameActivity start() {
        return start(new Intent());
    }

    /** Starts the game; its servers are pointed at this machine unless a test set its own. */
    public static GameActivity start(Intent intent) {
        if (GameConfig.analyticsUrl.equals("http://stats.example")) {
            GameConfig.analyticsUrl = "http://127.0.0.1:9";
        }
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // The game's frames run as messages on the main looper, so nothing is drawn until this
        // idle lets the first 100 ms of them run.
        frames(100);
        return activity;
    }

    public static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static e root() {
        return Game.instance.stage.getRoot();
    }

    /** Atlas names of the visible images on screen, in scene order. */
    public static List<String> images() {
        List<String> names = new ArrayList<>();
        // A null images list makes collect gather names only.
        collect(root(), names, null);
        return names;
    }

    /** The visible image drawn with the named atlas region, or null. */
    public static c find(String region) {
        List<c> found = new ArrayList<>();
        collect(root(), new ArrayList<>(), found);
        for (c image : found) {
            // collect only gathers images whose region is an n.a, so this cast cannot fail; with
            // duplicate regions the first image in scene order is returned.
            if (region.equals(((n.a) image.t.getRegion()).name)) return image;
        }
        return null;
    }

    private static void collect(b_2 actor, List<String> names, List<c> images) {
        // A false g_3 skips the actor and its whole subtree, so a child of a hidden group is never
        // listed even if its own flag is set.
        if (!actor.g_3) return;
        if (actor instanceof c && ((c) actor).t != null && ((c) actor).t.getRegion() instanceof n.a) {
            names.add(((n.a) ((c) actor).t.getRegion()).name);
            if (images != null) images.add((c) actor);
        }
        if (actor instanceof e) {
            for (b_2 child : ((e) actor).getChildren()) collect(child, names, images);
        }
    }

    /** Taps the middle of the named image through the game view. */
    public static void tap(GameActivity activity, String region) {
        c image = find(region);
        if (image == null) throw new AssertionError("no " + region + " on screen: " + images());
        // The centre is computed in the parent's coordinates; for example, position (100, 40) with
        // size 80 by 60 gives (140, 70), which toView then maps up through every ancestor.
        float[] p = toView(image.getParent(), image.i_3 + image.f() / 2, image.j_3 + image.g() / 2);
        touch(activity, p[0], p[1]);
    }

    /** Taps a point given in design coordinates of the root screen group. */
    public static void tapDesign(GameActivity activity, float x, float y) {
        // Assumes the screen's group is the root's first child.
        e screenRoot = (e) root().getChildren().get(0);
        float[] p = toView(screenRoot, x, y);
        touch(activity, p[0], p[1]);
    }

    private static float[] toView(e group, float x, float y) {
        for (e g = group; g != null; g = g.getParent()) {
            // Applies the 2D part of the column-major matrix a().val: x' = m0*x + m4*y + m12 and
            // y' = m1*x + m5*y + m13. For example, a scale of 2 with translation (10, 20) maps (5,
            // 5) to (20, 30).
            float[] m = g.a().val;
            // nx holds the new x so that y is still computed from the old x.
            float nx = m[0] * x + m[4] * y + m[12];
            y = m[1] * x + m[5] * y + m[13];
            x = nx;
        }
        return new float[] {x, y};
    }

    private static void touch(GameActivity activity, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and the up comes 50 ms later, matching the frames run
        // between them, so the game sees the press and the release in different frames.
        activity.a_4.b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(50);
        activity.a_4.b.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(50);
    }

    public static void key(GameActivity activity, int keyCode) {
        // Activity dispatch offers the key to the focused view first and to the activity's
        // onKeyDown or onKeyUp only if the view leaves it unhandled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(50);
    }
}
