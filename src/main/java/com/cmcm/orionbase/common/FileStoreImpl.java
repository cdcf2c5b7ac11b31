package com.cmcm.orionbase.common;

import android.content.Context;

import com.cmcm.orionbase.crash.CrashlyticsCore;

import java.io.File;

/**
 * The folders of the core's context (an OrionContext), so files written here are found again
 * through core.getContext().
 */
public class FileStoreImpl implements FileStore {

    private final Context context;

    public FileStoreImpl(CrashlyticsCore core) {
        this.context = core.getContext();
    }

    @Override
    public File getExternalFilesDir() {
        return context.getExternalFilesDir(null);
    }

    @Override
    public File getExternalCacheDir() {
        return context.getExternalCacheDir();
    }

    @Override
    public File getFilesDir() {
        return context.getFilesDir();
    }

    @Override
    public File getCacheDir() {
        return context.getCacheDir();
    }
}
