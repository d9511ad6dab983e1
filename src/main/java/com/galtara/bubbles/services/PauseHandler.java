package com.galtara.bubbles.services;

import com.badlogic.gdx.l;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs every registered task each time the app is paused; a task registered again under the same
 * name replaces the old one.
 */
public final class PauseHandler implements PauseHandlers.PauseHandler, l {

	/**
	 * Insertion order fixes the run order. Registering a name again replaces its task but keeps
	 * its first position.
	 */
	private final Map<String, Callable<Void>> tasks = new LinkedHashMap<String, Callable<Void>>();

	@Override
	public void register(String taskName, Callable<Void> task) {
		tasks.put(taskName, task);
	}

	@Override
	public void a() {
		for (Callable<Void> task : tasks.values()) {
			// Each task is caught on its own, so one that throws goes to Breadcrumbs.leave and the
			// rest still run.
			try {
				task.call();
			} catch (Exception e) {
				Breadcrumbs.leave(e);
			}
		}
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}
}
