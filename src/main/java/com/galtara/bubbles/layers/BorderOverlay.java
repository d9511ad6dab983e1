/*
 * Lays a background and a pair of vertical border images onto the layer when a start, win or lose
 * event reaches onEvent. The constructor looks up misc/vborder in AssetStore.atlas once. When the
 * region is found, it builds both images from GameConfig values and sets bordersBuilt, which every
 * later event checks before handing the images to b. When the region is missing and a border flag
 * is set, construction fails if g.a.c() equals a_2.a.b; otherwise the layer runs without borders.
 * Each handled case calls e(), then adds a background through BackgroundUtils, then the borders.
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
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;

public final class BorderOverlay extends e  implements EventListener {
    
    private o vBorderTexture;
    private c leftBorder;
    private c rightBorder;
    private boolean bordersBuilt;
    
    public BorderOverlay() {
	vBorderTexture = AssetStore.atlas.a("misc/vborder");
	bordersBuilt = false;
	
	// Border images are built once here and reused for every event.
	if (vBorderTexture != null) {
	    leftBorder = new c(vBorderTexture);
	    leftBorder.a(GameConfig.leftBorderX, GameConfig.leftBorderY, GameConfig.leftBorderWidth, GameConfig.leftBorderHeight);

	    rightBorder = new c(vBorderTexture);
	    // The right image's first coordinate is Screen.width plus rightBorderOffsetX, so a width
	    // of 480 with an offset of -20 gives 460.
	    rightBorder.a(Screen.width + GameConfig.rightBorderOffsetX, GameConfig.rightBorderY, GameConfig.rightBorderWidth, GameConfig.rightBorderHeight);
	    bordersBuilt = true;        
	} else {
	    if ((GameConfig.bordersInGame || GameConfig.bordersOnWin || GameConfig.bordersOnLose) && g.a.c() == a_2.a.b) {
		throw new IllegalStateException("vBorder texture is missing");
	    } else {
		bordersBuilt = false;
	    }
	}	
    }
    
    
    @Override
    public final void onEvent(Object event) {
	// An event that is not a PooledEvent fails this cast with ClassCastException; types that are
	// not EventType values are ignored.
	PooledEvent pooledEvent = (PooledEvent)event;
	if (pooledEvent.getType() instanceof EventType) {
	    switch ((EventType)pooledEvent.getType()) {
	    case START_GAME:
		e();
		BackgroundUtils.addBackgroundToGroup(this, BackgroundUtils.Background.INGAME);
	
		if (GameConfig.bordersInGame && bordersBuilt) {
		    b(leftBorder);
		    b(rightBorder);
		}
		break;
	    case WIN_GAME:
		// Without winBackgroundEnabled the layer is left as it was, keeping the in-game background.
		if (GameConfig.winBackgroundEnabled) {
		    e();
		    BackgroundUtils.addBackgroundToGroup(this, BackgroundUtils.Background.GAME_WIN);
		    
		    if (GameConfig.bordersOnWin && bordersBuilt) {
			b(leftBorder);
			b(rightBorder);
		    }
		}
		
		break;
	    case LOSE_GAME:
		// Without loseBackgroundEnabled the layer keeps its current content on a loss.
		if (GameConfig.loseBackgroundEnabled) {
		    e();
		    BackgroundUtils.addBackgroundToGroup(this, BackgroundUtils.Background.GAME_OVER);
		    
		    if (GameConfig.bordersOnLose && bordersBuilt) {
			b(leftBorder);
			b(rightBorder);
		    }
		}
		break;
	    }
	}
    }
    
}
