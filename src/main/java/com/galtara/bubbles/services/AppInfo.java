/*
 * Exposes app identity through a replaceable static provider. If none has been assigned, the first
 * getProvider call creates a debug provider with a random "DEV_" id, channel "unknown" and -1 for
 * both version numbers, so isTestMode returns true by default.
 */
package com.galtara.bubbles.services;

import java.util.UUID;

public final class AppInfo {

	public static interface AppInfoProvider {

		String getId();

		String getChannel();

		int getVersionCode();

		boolean isDebug();

		int getSdkVersion();

	}

	public static AppInfoProvider provider;

	public static AppInfoProvider getProvider() {

		if (provider == null) {
			provider = new AppInfoProvider() {

				// Generated once per default provider, so repeated getId calls return the same id
				// for the life of the process.
				private final String id = "DEV_"+UUID.randomUUID();
				
				@Override
				public boolean isDebug() {
					return true;
				}

				@Override
				public String getId() {
					return id;
				}

				@Override
				public String getChannel() {
					return "unknown";
				}

				@Override
				public int getVersionCode() {
					return -1;
				}

				@Override
				public int getSdkVersion() {
					return -1;
				}
			};
		}

		return provider;
	}

	public static String getChannel() {
		return getProvider().getChannel();
	}

	public static boolean isTestMode() {
		return getProvider().isDebug();
	}
}
