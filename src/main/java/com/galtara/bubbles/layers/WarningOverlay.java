/*
 * Keeps a layer of borders, roof and warning line that is rebuilt on game start and on a key
 * press, and extended on a win or loss. buildLayout runs from the constructor, on START_GAME and
 * on key code 46. Each run calls e(), creates fresh border images when misc/vborder is found, and
 * adds the roof and warning line when GameConfig enables them. On a win or loss, the result of
 * BackgroundUtils.addBackgroundToGroup decides between a centred skin image and re-adding the
 * current borders and line.
 */
package com.galtara.bubbles.layers;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.widgets.PromoWidgets;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.KeyboardPressEvent;
import com.galtara.events.PooledEvent;

public final class WarningOverlay extends e  implements EventListener {
    
    private o vBorderTexture;
    private o warningLineTexture;
    private o roofTexture;
    
    c warningLine;
    c leftBorder;
    c rightBorder;
    c roof;
    
    private boolean bordersAdded;
    
    public WarningOverlay() {
	vBorderTexture = AssetStore.atlas.a("misc/vborder");
	roofTexture = AssetStore.atlas.a("misc/roof");
	warningLineTexture = AssetStore.atlas.a("misc/warning-line");
	
	warningLine = new c(warningLineTexture);
	// buildLayout replaces these border images whenever misc/vborder is found; only without it do
	// these instances stay in the fields.
	leftBorder = new c(vBorderTexture);
	rightBorder = new c(vBorderTexture);
	roof = new c(roofTexture);
	
	bordersAdded = false;
	
	buildLayout();
    }
    
    private void buildLayout() {	
	e();
	
	if (vBorderTexture != null) {
	    leftBorder = new c(vBorderTexture);
	    leftBorder.a(GameConfig.leftBorderX, GameConfig.leftBorderY, GameConfig.leftBorderWidth, GameConfig.leftBorderHeight);
	    b(leftBorder);

	    rightBorder = new c(vBorderTexture);
	    rightBorder.a(Screen.width + GameConfig.rightBorderOffsetX, GameConfig.rightBorderY, GameConfig.rightBorderWidth, GameConfig.rightBorderHeight);
	    b(rightBorder);
	    bordersAdded = true;        
	} else {
	    if ((GameConfig.bordersInGame || GameConfig.bordersOnWin || GameConfig.bordersOnLose) && g.a.c() == a_2.a.b) {
		throw new IllegalStateException("vBorder texture is missing");
	    } else {
		bordersAdded = false;
	    }
	}

	if (GameConfig.roofEnabled) {
	    roof.a(0f, -roof.g(), Screen.width, roof.g());
	    b(roof);
	}

	if (GameConfig.warningLineEnabled) {
	    warningLine.a(0, GameConfig.warningLineY, Screen.width, warningLine.g());
	    b(warningLine);
	}
    }

    @Override
    public final void onEvent(Object event) {
	PooledEvent pooledEvent = (PooledEvent)event;
	if (pooledEvent.getType() instanceof EventType) {
	    switch ((EventType)pooledEvent.getType()) {
	    case START_GAME:
		buildLayout();
		break;
	    case WIN_GAME:
		// A false result adds the you-win image from uiSkin, centred at half the width and a third
		// of the height, for example (240, 266.7) on a 480 by 800 screen.
		if (!BackgroundUtils.addBackgroundToGroup(this, BackgroundUtils.Background.GAME_WIN)) {
		    c youWinImg = new c(AssetStore.uiSkin, "you-win");
		    PromoWidgets.setCenteredPosition(youWinImg, Screen.width/2f, Screen.height/3f);
		    b(youWinImg);
		    b(warningLine);
		} else {
		    // This branch re-adds whichever border pair buildLayout made last, without checking
		    // bordersOnWin or the other border flags.
		    b(leftBorder);
		    b(rightBorder);
		    b(warningLine);
		}
		break;
	    case LOSE_GAME:
		if (!BackgroundUtils.addBackgroundToGroup(this, BackgroundUtils.Background.GAME_OVER)) {
		    c gameOverImg = new c(AssetStore.uiSkin, "game-over");
		    PromoWidgets.setCenteredPosition(gameOverImg, Screen.width/2f, Screen.height/3f);
		    // Unlike the win case, the loss fallback adds only the game-over image and not the
		    // warning line.
		    b(gameOverImg);
		} else {
		    b(leftBorder);
		    b(rightBorder);
		    b(warningLine);
		}
		break;
	    case KEYBOARD_PRESS:
		KeyboardPressEvent keyboardPressEvent = (KeyboardPressEvent) pooledEvent;
		// key code 46 is R: rebuild the layout
		if (keyboardPressEvent.keyCode == 46) {
		    buildLayout();
		}
		break;
	    }
	}
    }
    
}
