/*
 * Base for events recycled through per-class libGDX pools; obtain draws an instance from its class
 * pool.
 */
package com.galtara.events;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public abstract class PooledEvent extends BaseEvent implements Pool.Poolable {

    Pool pool;

    @SuppressWarnings("unchecked")
    public static <T extends PooledEvent> T obtain(Class<T> clazz) {
        // get pool for class
        Pool pool = Pools.get(clazz);

        // get event from pool
        PooledEvent e = (PooledEvent) pool.obtain();
        // Stored so the event can later be freed back to its own pool.
        e.pool = pool;

        return (T) e;
    }
}
