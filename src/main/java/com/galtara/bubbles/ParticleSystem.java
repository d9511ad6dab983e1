/*
 * Holds live particles in a list. emit adds them with random velocities, update moves them under
 * gravity and drops them once their one-second life runs out, and draw renders each one at size 12
 * at its position. update and draw must be called each frame for particles to move and vanish.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.o;
import com.galtara.scene.MathUtils;
import com.galtara.scene.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Up to max small particles that fly out, fall and fade within a second.
 */
public final class ParticleSystem {
    private static final class Particle {
        o region;
        float x, y, vx, vy, life;
    }

    private final o region;
    private final int max;
    private final ArrayList<Particle> particles = new ArrayList<Particle>();

    /**
     * region is drawn for particles emitted without one.
     */
    public ParticleSystem(o region, int max) {
        this.region = region;
        this.max = max;
    }

    public void emit(o region, float x, float y, int n) {
        // Emission stops at max live particles, so with 3 slots left an emit of 5 adds only 3.
        for (int i = 0; i < n && particles.size() < max; i++) {
            Particle p = new Particle();
            p.region = region != null ? region : this.region;
            p.x = x;
            p.y = y;
            p.vx = MathUtils.randomFloat(-120, 120);
            p.vy = MathUtils.randomFloat(-250, -50);
            p.life = 1;
            particles.add(p);
        }
    }

    public void update(float delta) {
        // Removal goes through the iterator, so expired particles can be dropped during the loop.
        for (Iterator<Particle> i = particles.iterator(); i.hasNext(); ) {
            Particle p = i.next();
            // y grows downward, so gravity adds to vy
            p.vy += 600 * delta;
            p.x += p.vx * delta;
            p.y += p.vy * delta;
            p.life -= delta;
            if (p.life <= 0) i.remove();
        }
    }

    public void draw(b batch) {
        for (Particle p : particles) {
            SpriteDrawer.drawCentered(batch, p.x, p.y, 12, p.region);
        }
    }
}
