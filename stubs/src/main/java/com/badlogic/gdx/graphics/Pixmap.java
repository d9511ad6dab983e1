// Stand-in for libGDX's Pixmap: keeps the encoded image bytes; width/height read from the PNG IHDR or JPEG SOF header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.h;

import java.util.Arrays;

public class Pixmap {
    final byte[] bytes;
    private final int width, height;

    public Pixmap(byte[] data, int offset, int length) {
        bytes = Arrays.copyOfRange(data, offset, offset + length);
        int[] size = size(bytes);
        if (size == null) throw new h("Couldn't load pixmap from image data");
        width = size[0];
        height = size[1];
    }

    public Pixmap(FileHandle file) { this(file.readBytes()); }

    private Pixmap(byte[] data) { this(data, 0, data.length); }

    private static int u16(byte[] d, int i) { return (d[i] & 255) << 8 | d[i + 1] & 255; }

    /**
     * libGDX's Pixmap decodes the pixels, but this stub reads only the size from PNG or JPEG
     * headers and throws on any other format.
     */
    private static int[] size(byte[] d) {
        if (d.length >= 24 && (d[0] & 255) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G')
            return new int[] {u16(d, 16) << 16 | u16(d, 18), u16(d, 20) << 16 | u16(d, 22)};
        if (d.length < 4 || (d[0] & 255) != 0xFF || (d[1] & 255) != 0xD8) return null;
        for (int i = 2; i + 9 < d.length; ) {
            if ((d[i] & 255) != 0xFF) return null;
            int m = d[i + 1] & 255;
            if (m == 0xFF) { i++; continue; }
            if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC)
                return new int[] {u16(d, i + 7), u16(d, i + 5)};
            i += 2 + (m == 0xD8 || m >= 0xD0 && m <= 0xD7 ? 0 : u16(d, i + 2));
        }
        return null;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
