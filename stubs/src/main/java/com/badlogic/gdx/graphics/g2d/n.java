// Stand-in for libGDX's TextureAtlas (short name n): one region per PNG under an assets folder,
// named by its path below that folder without ".png"; a(name) finds one or returns null.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.m;

import java.util.HashMap;

public class n {
    /** AtlasRegion. */
    public static class a extends o {
        public String name;

        public a(m texture) { super(texture); }
    }

    private final HashMap<String, a> regions = new HashMap<>();

    public n(FileHandle dir) { add(dir, dir.path().length() + 1); }

    // Android lists direct children; Robolectric's asset manager may list nested files as "sub/x.png".
    private void add(FileHandle dir, int rootLength) {
        for (FileHandle f : dir.list()) {
            String name = f.path().substring(rootLength);
            if (name.endsWith(".png")) {
                a region = new a(new m(f));
                region.name = name.substring(0, name.length() - 4);
                regions.put(region.name, region);
            } else if (f.isDirectory()) add(f, rootLength);
        }
    }

    public a a(String name) { return regions.get(name); }
}
