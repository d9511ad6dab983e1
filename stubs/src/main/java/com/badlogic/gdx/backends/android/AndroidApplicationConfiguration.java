// Stand-in for libGDX's AndroidApplicationConfiguration: o = max simultaneous sounds (SoundPool
// streams); h, j = accelerometer / compass use (no sensors are read here).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int o = 16;
    public boolean h, j;
}
