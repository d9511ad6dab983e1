// Stand-in for libGDX's AndroidFileHandle (short name g): an internal file read from the Android assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.h;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class g extends FileHandle {
    private final AssetManager assets;

    public g(AssetManager assets, String path) {
        super(new File(path), Files.FileType.Internal);
        this.assets = assets;
    }

    private String[] names() {
        try {
            String[] n = assets.list(path());
            return n == null ? new String[0] : n;
        } catch (IOException ex) {
            return new String[0];
        }
    }

    @Override
    public boolean exists() {
        try {
            assets.open(path()).close();
            return true;
        } catch (IOException ex) {
            return isDirectory();
        }
    }

    @Override
    public boolean isDirectory() { return names().length > 0; }

    @Override
    public FileHandle[] list() {
        String[] n = names();
        FileHandle[] out = new FileHandle[n.length];
        // At the root path "" this gives "/name"; libGDX's child() gives "name" there.
        for (int i = 0; i < n.length; i++) out[i] = new g(assets, path() + "/" + n[i]);
        return out;
    }

    @Override
    public InputStream read() {
        try {
            return assets.open(path());
        } catch (IOException ex) {
            throw new h("Error reading file: " + path() + " (Internal)", ex);
        }
    }

    /** The asset's file descriptor (getAssetFileDescriptor). */
    public AssetFileDescriptor h() throws IOException {
        return assets.openFd(path());
    }
}
