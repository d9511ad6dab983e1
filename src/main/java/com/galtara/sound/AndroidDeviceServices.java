package com.galtara.sound;

import android.app.Activity;

import com.galtara.bubbles.services.DeviceServices;

/**
 * Device services of the Android activity; the game asks it for nothing yet.
 */
public final class AndroidDeviceServices extends DeviceServices {
    /**
     * This adds nothing to DeviceServices; any activity gives the same behaviour.
     */
    public AndroidDeviceServices(Activity activity) {
    }
}
