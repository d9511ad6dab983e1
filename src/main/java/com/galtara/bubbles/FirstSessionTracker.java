package com.galtara.bubbles;

import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.PauseHandlers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Records the order in which the game modes are first started during the
 * first session and logs that sequence to analytics once, through a callback
 * registered under "FirstSessionMainMenuLogger".
 */
public final class FirstSessionTracker {
    /** True on the first launch while the sequence has not been logged yet. */
    private static boolean isFirstSession =
            AppSettings.getSessionCount() == 1 &&
            ! AppSettings.getInstance().getFlag("FirstSessionMainMenuLogger");
    /**
     * One slot per mode, in the index order set below. "0" means the mode has not started yet;
     * otherwise the slot holds that mode's position in the start order. For example, starting
     * classic then puzzle gives [2, 0, 1, 0, 0].
     */
    private static String[] startOrder = {"0", "0", "0", "0", "0"};
    private static int startCounter = 0;
    private static final Map<Analytics.StartMode, Integer> modeIndexByStart =
            new HashMap<Analytics.StartMode, Integer>();

    static {
        modeIndexByStart.put(Analytics.StartMode.START_PUZZLE, 0);
        modeIndexByStart.put(Analytics.StartMode.START_ARCADE, 1);
        modeIndexByStart.put(Analytics.StartMode.START_CLASSIC, 2);
        modeIndexByStart.put(Analytics.StartMode.START_BLASTER, 3);
        modeIndexByStart.put(Analytics.StartMode.START_POPPER, 4);
        // Registers the callback only when this is the first session. Later launches never log the
        // sequence.
        if (isFirstSession) {
            Callable<Void> callback = new Callable<Void>() {
                @Override public Void call() {
                    // Checked again inside the callback so the event is logged at most once, even
                    // if the callback runs several times.
                    if (!AppSettings.getInstance().getFlag("FirstSessionMainMenuLogger")) {
                        Analytics.logEvent("FirstSession", Arrays.toString(startOrder), "", 0L);
                        Analytics.logEvent("FirstSession", Arrays.toString(startOrder));
                        AppSettings.getInstance().setFlag("FirstSessionMainMenuLogger", true);
                    }
                    return null;
                }
            };
            // Creates the shared queue if it is missing, so registration does not fail on null.
            if (PauseHandlers.handler == null) {
                PauseHandlers.handler = new PauseHandlers.MockPauseHandler();
            }
            PauseHandlers.handler.register("FirstSessionMainMenuLogger", callback);
        }
    }

    /** Loads the class so that the static initializer runs. */
    public static void init() {}

    public static void recordStart(Analytics.StartMode mode) {
        if (!AppSettings.getInstance().getFlag("FirstSessionMainMenuLogger")) {
            // A mode with no entry in the map would unbox null and throw a NullPointerException.
            int index = modeIndexByStart.get(mode);
            // Only a mode's first start is recorded, and later starts of the same mode keep the
            // earlier position.
            if (startOrder[index].equals("0")) {
                startOrder[index] = Integer.toString(++startCounter);
            }
        }
    }
}
