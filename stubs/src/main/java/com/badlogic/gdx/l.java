// Stand-in for libGDX's LifecycleListener (short name l): a() pause, b() resume, c() dispose.
package com.badlogic.gdx;

public interface l {
    void a();
    void b();
    void c();
}
