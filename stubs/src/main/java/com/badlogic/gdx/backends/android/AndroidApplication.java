// Stand-in for libGDX's AndroidApplication: a(listener, config) sets the Gdx/g statics, makes a plain
// focusable View for the game, calls create() and resize() once onCreate is over (as the GL thread
// does on a device), then runs frames on the main Looper every
// 16 ms (posted runnables, then render()). Lifecycle listeners: a() on pause, b() on resume, c() on destroy.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.l;

import java.util.ArrayList;

public class AndroidApplication extends Activity {
    /** The graphics; its field b is the game view. */
    public AndroidGraphics a_4;
    private AndroidInput input;
    private ApplicationListener listener;
    private final ArrayList<l> lifecycle = new ArrayList<>();
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;
    private boolean running, paused;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            handler.postDelayed(this, 16);
            long now = SystemClock.uptimeMillis();
            a_4.delta = lastFrame == 0 ? 1 / 60f : (now - lastFrame) / 1000f;
            lastFrame = now;
            Runnable[] due;
            synchronized (runnables) {
                due = runnables.toArray(new Runnable[0]);
                runnables.clear();
            }
            for (Runnable r : due) r.run();
            listener.render();
        }
    };

    /** The Application object (Gdx.app): a(l) removes a lifecycle listener, b(l) adds one. */
    private final class App implements a_2 {
        @Override public void a(String tag, String message) { Log.i(tag, message); }
        @Override public void log(String tag, String message) { Log.i(tag, message); }
        @Override public void a(String tag, String message, Throwable t) { Log.i(tag, message, t); }
        @Override public void log(String tag, String message, Throwable t) { Log.i(tag, message, t); }
        @Override public void c(String tag, String message) { Log.d(tag, message); }

        @Override
        public void a(Runnable runnable) {
            synchronized (runnables) {
                runnables.add(runnable);
            }
        }

        @Override public a c() { return a.a; }

        @Override
        public Preferences a(String name) {
            return new Preferences(getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        @Override
        public void a(l l) {
            synchronized (lifecycle) {
                lifecycle.remove(l);
            }
        }

        @Override
        public void b(l l) { AndroidApplication.this.a(l); }

        /**
         * finish() is called directly, whereas libGDX posts it to the main thread's handler.
         */
        @Override public void exit() { finish(); }
    }

    /** Starts the game: returns its view. */
    public View a(final ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        input = new AndroidInput();
        // This plain View draws nothing, unlike libGDX, whose game view is a GLSurfaceView
        // rendering with OpenGL ES.
        View view = new View(this) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) { return input.onKey(event); }

            @Override
            public boolean onKeyUp(int keyCode, KeyEvent event) { return input.onKey(event); }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (running) listener.resize(w, h);
            }
        };
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        a_4 = new AndroidGraphics(this, view);
        Gdx.app = Gdx.a = com.badlogic.gdx.g.a = new App();
        Gdx.graphics = com.badlogic.gdx.g.b = a_4;
        Gdx.audio = com.badlogic.gdx.g.c = new Audio(config.o);
        Gdx.input = com.badlogic.gdx.g.d = input;
        Gdx.files = com.badlogic.gdx.g.e = new Files(getAssets(), getFilesDir());
        Gdx.net = com.badlogic.gdx.g.f = new Net(this);
        running = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.create();
                listener.resize(a_4.a(), a_4.b());
            }
        });
        handler.post(frame);
        return view;
    }

    /** The input the game view's touches go to. */
    public AndroidInput e() { return input; }

    /** Adds a lifecycle listener. */
    public void a(l listener) {
        synchronized (lifecycle) {
            lifecycle.add(listener);
        }
    }

    private l[] listeners() {
        synchronized (lifecycle) {
            return lifecycle.toArray(new l[0]);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!running) return;
        running = false;
        paused = true;
        handler.removeCallbacks(frame);
        for (l l : listeners()) l.a();
        listener.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!paused) return;
        paused = false;
        for (l l : listeners()) l.b();
        listener.resume();
        running = true;
        lastFrame = 0;
        handler.post(frame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        handler.removeCallbacks(frame);
        if (listener == null) return;
        // Disposal happens in onDestroy here; libGDX disposes from onPause when the activity is
        // finishing.
        for (l l : listeners()) l.c();
        listener.dispose();
    }
}
