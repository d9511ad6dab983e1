// Stand-in for libGDX's TextureRegion under its real name (a subclass of o).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends o {
    public TextureRegion(Texture texture) { super(texture); }

    public TextureRegion(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }

    public void flip(boolean x, boolean y) { a(x, y); }

    /** Cuts the texture into tiles of tileWidth x tileHeight, rows first. */
    public static TextureRegion[][] split(Texture texture, int tileWidth, int tileHeight) {
        int rows = texture.getHeight() / tileHeight, cols = texture.getWidth() / tileWidth;
        TextureRegion[][] tiles = new TextureRegion[rows][cols];
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < cols; c++)
                tiles[r][c] = new TextureRegion(texture, c * tileWidth, r * tileHeight, tileWidth, tileHeight);
        return tiles;
    }
}
