// Stand-in for libGDX's Application interface (short name a_2), as the game calls it.
package com.badlogic.gdx;

public interface a_2 {
    /** Application type: a = Android, b = Desktop. */
    enum a { a, b }

    void a(String tag, String message);
    void log(String tag, String message);
    void a(String tag, String message, Throwable t);
    void log(String tag, String message, Throwable t);
    /** Debug log. */
    void c(String tag, String message);
    /** Runs the runnable on the next frame. */
    void a(Runnable runnable);
    a c();
    Preferences a(String name);
    /** Removes a lifecycle listener. */
    void a(l listener);
    /** Adds a lifecycle listener. */
    void b(l listener);
    void exit();
}
