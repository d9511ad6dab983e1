// Stand-in for libGDX's Files: b(path) internal = Android assets, c(path) local = the app's files dir.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class Files {
    public enum FileType { Classpath, Internal, External, Absolute, Local }

    private final AssetManager assets;
    private final File localDir;

    public Files(AssetManager assets, File localDir) {
        this.assets = assets;
        this.localDir = localDir;
    }

    public FileHandle b(String path) {
        return new com.badlogic.gdx.backends.android.g(assets, path);
    }

    public FileHandle c(String path) {
        return new FileHandle(new File(localDir, path), FileType.Local);
    }
}
