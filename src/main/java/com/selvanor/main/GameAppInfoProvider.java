/*
 * Supplies fixed app metadata to the game through AppInfo, and GameActivity.onCreate installs it
 * as AppInfo.provider. Every getter returns a constant except getVersionCode.
 */
package com.selvanor.main;

import com.galtara.bubbles.services.AppInfo;

final class GameAppInfoProvider implements AppInfo.AppInfoProvider {
    final GameActivity activity;

    GameAppInfoProvider(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getId() {
        return "1.0.0";
    }

    @Override
    public final String getChannel() {
        return "smart.bubble.blast";
    }

    @Override
    public final int getVersionCode() {
        // Comes from BuildInfo, not from a literal in this class.
        return BuildInfo.VERSION_CODE;
    }

    @Override
    public final boolean isDebug() {
        return false;
    }

    @Override
    public final int getSdkVersion() {
        return 1;
    }
}
