// Stand-in for libGDX's Timer (short name aj): tasks run on the main looper (the frame loop's thread).
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

public class aj {
    /** Timer task; b() cancels it. */
    public abstract static class a implements Runnable {
        private Handler handler;

        public void b() {
            if (handler != null) handler.removeCallbacks(this);
            handler = null;
        }
    }

    /** Schedules the task after delaySeconds and returns it. */
    public a a(a task, float delaySeconds) {
        // Rescheduling replaces the earlier run; libGDX's Timer throws instead.
        task.b();
        task.handler = new Handler(Looper.getMainLooper());
        task.handler.postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }

    /** Runs the task on the next frame (postTask). */
    public static a a(a task) {
        Gdx.app.a(task);
        return task;
    }
}
