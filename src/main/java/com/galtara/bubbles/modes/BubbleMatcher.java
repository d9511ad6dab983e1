package com.galtara.bubbles.modes;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleGrid;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.BubbleUtils.BubbleColor;
import com.galtara.bubbles.BubbleUtils.GridCell;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds same-colour groups, the bubbles still hanging from the roof and the colours in a grid.
 */
public final class BubbleMatcher {

    /**
     * Colours present in the grid.
     */
    public a_2<BubbleColor> colors(BubbleGrid<Bubble> grid) {
        a_2<BubbleColor> colors = new a_2<BubbleColor>();
        for (int row = 0; row < grid.rows; row++) {
            for (int column = 0; column < grid.columns; column++) {
                Bubble bubble = grid.get(column, row);
                // Colourless bubbles are skipped, and each colour is added only once.
                if (bubble != null && bubble.color != null && !colors.a(bubble.color, true)) colors.a(bubble.color);
            }
        }
        return colors;
    }

    /**
     * The distinct ones of the two colours that are present in the grid.
     */
    public a_2<BubbleColor> colors(BubbleGrid<Bubble> grid, BubbleColor first, BubbleColor second) {
        a_2<BubbleColor> present = colors(grid), result = new a_2<BubbleColor>();
        if (present.a(first, true)) result.a(first);
        // The check against first keeps a colour from appearing twice when both arguments match.
        if (second != first && present.a(second, true)) result.a(second);
        return result;
    }

    /**
     * The bubble and every bubble of its colour connected to it.
     */
    public List<Bubble> group(BubbleGrid<Bubble> grid, Bubble bubble) {
        List<Bubble> found = new ArrayList<Bubble>();
        found.add(bubble);
        // A null colour lets flood take any neighbour, so a colourless bubble's group is
        // everything connected to it.
        return flood(grid, found, bubble.color);
    }

    /**
     * Every bubble connected to the top row.
     */
    public List<Bubble> hanging(BubbleGrid<Bubble> grid) {
        List<Bubble> found = new ArrayList<Bubble>();
        for (int column = 0; column < grid.columns; column++) {
            // Row 0 touches the roof, so its bubbles seed the search.
            if (grid.get(column, 0) != null) found.add(grid.get(column, 0));
        }
        return flood(grid, found, null);
    }

    /**
     * Grows found by neighbours, of the given colour unless it is null.
     */
    private static List<Bubble> flood(BubbleGrid<Bubble> grid, List<Bubble> found, BubbleColor color) {
        Set<Bubble> seen = new HashSet<Bubble>(found);
        // found grows while this loop runs, making a breadth-first search, and seen stops a bubble
        // being added twice. Neighbours off the grid come back null.
        for (int i = 0; i < found.size(); i++) {
            GridCell cell = found.get(i).gridCell;
            for (int side = 0; side < 6; side++) {
                Bubble next = grid.getBubble(BubbleGrid.neighborColumn(cell.column, cell.row, side), BubbleGrid.neighborRow(cell.row, side));
                if (next != null && (color == null || next.color == color) && seen.add(next)) found.add(next);
            }
        }
        return found;
    }
}
