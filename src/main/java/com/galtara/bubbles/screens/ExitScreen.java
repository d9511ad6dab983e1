package com.galtara.bubbles.screens;

import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.GameMode;
import com.galtara.bubbles.ads.AdEventHandler;
import com.galtara.bubbles.ads.ExitHandler;
import com.galtara.events.ExitGameEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

/**
 * Shows the exit background and sends an exit event; the app finishes after the exit delay.
 */
public final class ExitScreen extends BaseScreen {
    /**
     * Seconds, handed to ExitHandler.
     */
    private static final float EXIT_DELAY = 1.0f;

    @Override
    public final void show(e root) {
        BackgroundUtils.addBackgroundToGroup(root, BackgroundUtils.Background.EXIT);
        PooledEventDispatcher<PooledEvent> dispatcher = new PooledEventDispatcher<PooledEvent>(this);
        // All listeners are added before start() and before the single dispatch.
        dispatcher.addListener(new ExitHandler(EXIT_DELAY));
        // The ads use CLASSIC whatever game was played before.
        AdEventHandler ads = new AdEventHandler.Builder(dispatcher).setMode(GameMode.CLASSIC).build();
        dispatcher.addListener(ads);
        root.b(ads);
        // The dispatcher starts only after every listener is in place.
        dispatcher.start();
        ExitGameEvent exit = PooledEvent.obtain(ExitGameEvent.class);
        // The ad handler skips the ad for an exit carrying this value.
        exit.value = GameConfig.noAdExitValue;
        dispatcher.dispatch(exit);
    }
}
