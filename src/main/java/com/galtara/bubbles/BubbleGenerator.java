package com.galtara.bubbles;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.BubbleUtils.BubbleColor;
import com.galtara.scene.MathUtils;

public final class BubbleGenerator {

    /**
     * Fills the top rows with bubbles of the first colors colours at random and empties the rest.
     */
    public static void fillGrid(BubbleGrid<Bubble> grid, int rows, int colors) {
        // Loops over all grid.rows, so rows at or past rows are emptied and nothing from an
        // earlier game stays.
        for (int row = 0; row < grid.rows; row++) {
            for (int column = 0; column < grid.columns; column++) {
                grid.set(column, row, row >= rows ? null : BubbleUtils.createGridBubble(grid,
                        BubbleUtils.toBubbleType(BubbleColor.getByIndex(MathUtils.randomUpTo(colors - 1))), column, row));
            }
        }
    }

    /**
     * One of the colours at random; null when there are none.
     */
    public static BubbleColor pickColor(a_2<BubbleColor> colors) {
        // No random draw happens when there are none; callers must handle the null.
        return colors.b == 0 ? null : colors.get(MathUtils.randomUpTo(colors.b - 1));
    }
}
