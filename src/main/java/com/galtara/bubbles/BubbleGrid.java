package com.galtara.bubbles;

import com.galtara.scene.MathUtils;

/**
 * Hex grid hanging from the roof at y = 0: odd rows sit half a cell to the right, and rows are
 * cellSize * 0.866 apart. offset is the x of the grid's left edge.
 */
public final class BubbleGrid<T> {
    public float cellSize;
    public int columns;
    public int rows;
    public float offset;
    private final Object[] cells;

    public BubbleGrid(float cellSize, int columns, int rows, float offset) {
        this.cellSize = cellSize;
        this.columns = columns;
        this.rows = rows;
        this.offset = offset;
        // Row-major: cell (column, row) is at row * columns + column.
        cells = new Object[columns * rows];
    }

    /**
     * Column of a cell's neighbour; sides 0 and 1 are left and right, 2 and 3 the upper left and
     * right, 4 and 5 the lower left and right.
     */
    public static int neighborColumn(int column, int row, int side) {
        // Diagonal sides add positiveRemainder(row), the same half-cell shift toX uses for odd
        // rows; e.g. side 3 gives column + positiveRemainder(row).
        return side < 2 ? column + side * 2 - 1 : column - 1 + side % 2 + MathUtils.positiveRemainder(row);
    }

    public static int neighborRow(int row, int side) {
        return side < 2 ? row : side < 4 ? row - 1 : row + 1;
    }

    public float toX(int column, int row) {
        return offset + cellSize * (column + 0.5f + MathUtils.positiveRemainder(row) / 2f);
    }

    public float toY(int row) {
        // 0.866 is about √3/2, the row spacing of touching circles packed in a hex grid.
        return cellSize * (0.5f + row * 0.866f);
    }

    /**
     * Null outside the grid.
     */
    @SuppressWarnings("unchecked")
    public T get(int column, int row) {
        return column < 0 || row < 0 || column >= columns || row >= rows ? null : (T) cells[row * columns + column];
    }

    public T getBubble(int column, int row) {
        return get(column, row);
    }

    public void set(int column, int row, T value) {
        // No bounds check: a column outside the grid writes into a neighbouring row's cell or
        // throws.
        cells[row * columns + column] = value;
    }

    public int count() {
        int n = 0;
        for (Object cell : cells) {
            if (cell != null) n++;
        }
        return n;
    }
}
