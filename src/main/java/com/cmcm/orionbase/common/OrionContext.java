package com.cmcm.orionbase.common;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * The context OrionHawk's core works with: the app's context, except that its own files and
 * cache folders lie under path inside the app's, and are created when asked for.
 */
public class OrionContext extends ContextWrapper {

    private final String path;

    /**
     * @param identifier names the component whose data lives under path
     * @param path       relative to the app's folders
     */
    public OrionContext(Context base, String identifier, String path) {
        super(base);
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        return ensureDir(new File(super.getFilesDir(), path));
    }

    @Override
    public File getCacheDir() {
        return ensureDir(new File(super.getCacheDir(), path));
    }

    /**
     * Null when external storage is not available.
     */
    @Override
    public File getExternalFilesDir(String type) {
        File dir = super.getExternalFilesDir(type);
        return dir == null ? null : ensureDir(new File(dir, path));
    }

    @Override
    public File getExternalCacheDir() {
        File dir = super.getExternalCacheDir();
        return dir == null ? null : ensureDir(new File(dir, path));
    }

    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
