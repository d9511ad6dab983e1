package com.galtara.bubbles.actions;

/**
 * Idle pulse of a menu button: a short scale bump every few seconds; never finishes.
 */
public final class MenuButtonAction extends com.badlogic.gdx.scenes.scene2d.d {
    private static final float PERIOD = 3.0f, PULSE = 0.4f;
    private float time;

    @Override
    public boolean act(float delta) {
        time += delta;
        if (time >= PERIOD) {
            time = 0;
        }
        // Scale rises to 1.05 and back within the pulse; between pulses the press effect owns it.
        if (time < PULSE) {
            // Peaks at 1.05 at time 0.2, halfway through the pulse.
            actor.d(1.0f + 0.05f * (float) Math.sin(Math.PI * time / PULSE));
        } else if (time - delta < PULSE) {
            // Runs only on the first frame past the pulse; never returning true keeps the pulse
            // repeating.
            actor.d(1.0f);
        }
        return false;
    }
}
