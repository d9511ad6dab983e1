// Stand-in for libGDX's PixmapIO (short name l): l.a reads and writes a Pixmap's image bytes.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class l {
    public static class a {
        public static Pixmap a(FileHandle file) { return new Pixmap(file); }

        /**
         * Writes the source bytes unchanged; libGDX encodes the pixels instead.
         */
        public static void a(FileHandle file, Pixmap pixmap) { file.writeBytes(pixmap.bytes, false); }
    }
}
