/*
 * Mutable holder of an o value with position and size; viewWidth and viewHeight are static, one
 * pair shared by every instance.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.g2d.o;

public final class ScreenElement {
	public o sprite;
	public float positionX;
	public float positionY;
    public float width;
    public float height;
    public static float viewWidth;
    public static float viewHeight;
}
