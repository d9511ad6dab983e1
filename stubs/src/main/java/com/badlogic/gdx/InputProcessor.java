// Stand-in for libGDX's InputProcessor: key and touch events (screen pixels, y down); unhandled by default.
package com.badlogic.gdx;

public interface InputProcessor {
    /**
     * Defaults here; libGDX declares none.
     */
    default boolean keyDown(int keycode) { return false; }
    default boolean keyUp(int keycode) { return false; }
    default boolean touchDown(int x, int y, int pointer, int button) { return false; }
    default boolean touchUp(int x, int y, int pointer, int button) { return false; }
    default boolean touchDragged(int x, int y, int pointer) { return false; }
}
