package com.galtara.bubbles;

/**
 * Sharing the game; the platform sets the handler.
 */
public final class Sharing {

    public static interface ShareHandler {
        void share();
    }

    public static ShareHandler handler;

    public static void share() {
        // handler must be set before share is called, or this throws.
        handler.share();
    }
}
