package com.galtara.bubbles;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.o;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.screens.Screen;
import com.galtara.scene.SpriteDrawer;

/**
 * Springs the grid bubbles back to their cells after pushes, and draws them row by row from the
 * roof for as long as canContinue allows.
 */
public abstract class BubbleLayer {
    private float cellSize;
    private float offset;
    private BubbleGrid<Bubble> grid;

    public BubbleLayer(float cellSize) {
        this.cellSize = cellSize;
    }

    /**
     * Whether drawing goes on with the index-th bubble, h above the screen bottom; remember is set
     * in the first column.
     */
    protected abstract boolean canContinue(int index, float h, int column, boolean remember);

    /**
     * acceleration is the spring strength, offset the vertical draw offset and decay the part
     * of the velocity kept per update (0 to 1).
     */
    public void update(BubbleGrid<Bubble> grid, float deltaTime, float acceleration, float offset, float decay) {
        // draw uses the grid and offset stored here, so it shows nothing until update has run
        // once.
        this.grid = grid;
        this.offset = offset;
        for (int row = 0; row < grid.rows; row++) {
            for (int column = 0; column < grid.columns; column++) {
                Bubble bubble = grid.get(column, row);
                if (bubble != null) BubbleUtils.attractBubble(bubble, grid, acceleration, decay, deltaTime);
            }
        }
    }

    /**
     * Draws each bubble's own region over bubbleRegion, its shadow.
     */
    public void draw(b batch, float parentAlpha, o bubbleRegion) {
        if (grid == null) return;
        // index counts only bubbles reaching canContinue, not empty cells.
        int index = 0;
        for (int row = 0; row < grid.rows; row++) {
            for (int column = 0; column < grid.columns; column++) {
                Bubble bubble = grid.get(column, row);
                if (bubble == null) continue;
                float x = bubble.position.x, y = bubble.position.y + offset;
                // y grows downward, so Screen.height - y is the height above the bottom. The first
                // refusal ends the whole pass, and later bubbles in row order are not drawn.
                if (!canContinue(index++, Screen.height - y, column, column == 0)) return;
                // The shadow goes first, two units down and right, so the bubble covers it.
                SpriteDrawer.drawCentered(batch, x + 2, y + 2, cellSize, bubbleRegion);
                SpriteDrawer.drawCentered(batch, x, y, cellSize, AssetStore.textureFor(bubble.type));
            }
        }
    }
}
