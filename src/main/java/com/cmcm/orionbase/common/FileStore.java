/*
 * Supplies internal and external files and cache directories to callers.
 */
package com.cmcm.orionbase.common;

import java.io.File;

public interface FileStore {

    File getExternalFilesDir();

    File getExternalCacheDir();

    File getFilesDir();

    File getCacheDir();
}
