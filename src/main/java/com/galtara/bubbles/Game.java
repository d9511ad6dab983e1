/*
 * Starts the app. create stores the static instance, loads all assets, builds the root
 * ViewportTransform and the Screen that manages it, routes input, starts services and opens the
 * main menu. Each frame, render advances the stage and then the screens with the same frame time
 * before drawing, so both updates land before anything is shown.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.scenes.scene2d.h;
import com.galtara.bubbles.screens.MainMenuScreen;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.screens.ViewportTransform;
import com.galtara.bubbles.services.CrossPromotionService;
import com.galtara.bubbles.services.GameServices;

/**
 * The application listener: loads the assets, builds the stage and shows the main menu.
 */
public final class Game implements ApplicationListener {
    public static Game instance;
    public static a_2 app;
    public static Screen screens;
    public h stage;

    @Override
    public void create() {
        instance = this;
        app = g.a;
        AssetStore.load();
        stage = new h();
        ViewportTransform root = new ViewportTransform();
        stage.a(root);
        screens = new Screen(root);
        g.d.setInputProcessor(new InputProcessor() {
            @Override
            public boolean keyDown(int keyCode) {
                // Key codes bypass the stage and go to the current screens object.
                return screens.keyDown(keyCode);
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                return stage.touchDown(x, y, pointer, button);
            }

            @Override
            public boolean touchUp(int x, int y, int pointer, int button) {
                return stage.touchUp(x, y, pointer, button);
            }
        });
        CrossPromotionService.init();
        // GameServices.instance may be unset, so play is called only when it exists.
        if (GameServices.instance != null) {
            GameServices.instance.play();
        }
        // The main menu opens only after input, cross promotion and game services are set up.
        screens.setScreen(new MainMenuScreen());
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        stage.act(delta);
        screens.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
