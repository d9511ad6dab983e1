// Stand-in for libGDX's FileHandle: a java.io.File of a given type (local files here; assets in backends.android.g).
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.h;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public File file;
    public Files.FileType type;

    public FileHandle(File file, Files.FileType type) {
        this.file = file;
        this.type = type;
    }

    public File file() { return file; }

    /**
     * Unlike libGDX's FileHandle.path(), backslashes are not turned into forward slashes here.
     */
    public String path() { return file.getPath(); }

    public String name() { return file.getName(); }

    public boolean exists() { return file.exists(); }

    public final boolean e() { return exists(); }

    public boolean isDirectory() { return file.isDirectory(); }

    public FileHandle[] list() {
        String[] names = file.list();
        if (names == null) return new FileHandle[0];
        FileHandle[] out = new FileHandle[names.length];
        for (int i = 0; i < names.length; i++) out[i] = new FileHandle(new File(file, names[i]), type);
        return out;
    }

    public InputStream read() {
        try {
            return new FileInputStream(file);
        } catch (IOException ex) {
            throw new h("Error reading file: " + file, ex);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new h("Error reading file: " + file, ex);
        }
    }

    public String readString() { return new String(readBytes(), StandardCharsets.UTF_8); }

    /**
     * Unlike libGDX's FileHandle, which throws when writing to an Internal or Classpath handle,
     * this stub writes to any handle.
     */
    public void writeBytes(byte[] bytes, boolean append) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        } catch (IOException ex) {
            throw new h("Error writing file: " + file, ex);
        }
    }

    /** Empties a directory (emptyDirectory); with preserveTree the subdirectories stay, emptied. */
    public static void a(File dir, boolean preserveTree) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                a(f, preserveTree);
                if (!preserveTree) f.delete();
            } else {
                f.delete();
            }
        }
    }

    @Override
    public String toString() { return path(); }
}
