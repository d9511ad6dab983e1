/*
 * Routes each incoming pooled event to the listeners registered for event classes. addListener
 * files a listener under each class it is given and creates the set on first use. Because the sets
 * drop duplicates, adding a listener twice under one class has no extra effect. onEvent calls
 * every listener filed under any class the event is an instance of, so a listener filed under both
 * a class and its superclass is called twice.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.events.BaseEvent;
import com.galtara.events.EventListener;
import com.galtara.events.PooledEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher extends e implements EventListener {
	private Map<Class<? extends BaseEvent>, Set<Listener>> listeners = new HashMap<Class<? extends BaseEvent>, Set<Listener>>();

	public interface Listener {
		public void handle(BaseEvent e);
	}

	public final void addListener(
			Listener listener,
			Class<? extends BaseEvent>... classes
	) {
	 	for ( Class<? extends BaseEvent> c : classes ) {
			if ( !listeners.containsKey(c) ) {
				listeners.put(c, new HashSet<Listener>());
			}
			listeners.get(c).add(listener);
	 	}
	}

	@Override
	public final void onEvent(Object event_) {
		PooledEvent event = (PooledEvent) event_;

		if ( listeners != null ) {
	 	    for ( Class<? extends BaseEvent> clazz : listeners.keySet() ) {
	 	    	if ( clazz.isInstance(event) ) {
	 	    		for ( Listener listener : listeners.get(clazz) ) {
	 	    			listener.handle(event);
	 	    		}
	 	    	}
	 	    }
		}
	}

	@Override
	public final void e() {
		// After this the map is null, and onEvent skips all delivery.
		if ( listeners != null ) {
			listeners.clear();
			listeners = null;
		}
	}
}
