/*
 * Forwards breadcrumb messages and throwables to a replaceable static logger. The first use
 * creates a default logger that writes to the libGDX application log under the tag "Breadcrumb".
 */
package com.galtara.bubbles.services;

import com.badlogic.gdx.Gdx;

public final class Breadcrumbs {

	public static interface BreadcrumbLogger {

		void leave(String message);

		void leave(Throwable err);

	}

	public static BreadcrumbLogger logger;

	private static BreadcrumbLogger getLogger() {
		if (logger == null) {
			logger = new BreadcrumbLogger() {

				@Override
				public void leave(String message) {
					Gdx.app.log("Breadcrumb", message);
				}

				@Override
				public void leave(Throwable err) {
					// Only the throwable's message is logged, so its stack trace and cause are not
					// written.
					Gdx.app.log("Breadcrumb",
							err.getMessage());
				}

			};
		}
		return logger;
	}

	public static void leave(String message) {
		getLogger().leave(message);
	}

	public static void leave(Throwable err) {
		getLogger().leave(err);
	}

}
