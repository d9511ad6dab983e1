// Stand-in for libGDX's Animation (short name a): a(stateTime) picks the key frame for play mode c.
package com.badlogic.gdx.graphics.g2d;

public class a {
    /**
     * Only four play modes here; libGDX's Animation also has LOOP_PINGPONG and LOOP_RANDOM.
     */
    public enum a_2 { NORMAL, REVERSED, LOOP, LOOP_REVERSED }

    private final float frameDuration;
    private final o[] frames;
    public a_2 c;

    public a(float frameDuration, com.badlogic.gdx.utils.a_2<? extends o> keyFrames, a_2 playMode) {
        this.frameDuration = frameDuration;
        frames = new o[keyFrames.b];
        for (int i = 0; i < frames.length; i++) frames[i] = keyFrames.get(i);
        c = playMode;
    }

    public o a(float stateTime) {
        int n = frames.length, i = (int) (stateTime / frameDuration);
        switch (c) {
            case NORMAL: i = Math.min(n - 1, i); break;
            case REVERSED: i = Math.max(n - i - 1, 0); break;
            case LOOP: i = i % n; break;
            default: i = n - i % n - 1; break;
        }
        return frames[i];
    }
}
