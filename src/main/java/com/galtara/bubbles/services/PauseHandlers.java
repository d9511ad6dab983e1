/*
 * Declares a contract for registering tasks to run on pause, plus a static slot for the active
 * handler. The mock handler only logs the task name; it neither stores nor runs the task.
 */
package com.galtara.bubbles.services;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.Callable;

public final class PauseHandlers { 

	public static interface PauseHandler {

		void register(String taskName, Callable<Void> task);

	}

	/**
	 * No default is installed, so this stays null until setup code assigns a handler.
	 */
	public static PauseHandler handler;

	public static final class MockPauseHandler implements PauseHandler {

		@Override
		public void register(String taskName, Callable<Void> task) {
			Gdx.app
					.log("PAUSE_HANDLER", "mockup service register on pause: " + taskName);
		}
	}

}
