/*
 * File helpers: replacing a file by renaming a temporary one over it, and copying bytes while
 * logging failures instead of throwing them.
 */
package com.cmcm.orionbase.common.utils;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Renames temp to dest, replacing an existing dest.
     */
    public static boolean renameTempFile(File temp, File dest) {
        // renameTo's behaviour when the target exists depends on the platform, so the target is
        // removed first.
        if (dest.exists()) {
            dest.delete();
        }
        // False when the rename fails, for example across file systems.
        return temp.renameTo(dest);
    }

    /**
     * Copies src to dest, replacing its content. False when src can't be read or dest can't be
     * written.
     */
    public static boolean copyFile(File src, File dest) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // FileOutputStream truncates an existing dest, so no old bytes remain past the new
            // end.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            OrionHawk.getLogger().e(TAG, "Failed to copy " + src + " to " + dest, e);
            return false;
        } finally {
            // Both streams are closed even after a failure; a close error is only logged and does
            // not change the returned result.
            CommonUtils.closeOrLog(in, "Failed to close " + src);
            CommonUtils.closeOrLog(out, "Failed to close " + dest);
        }
    }
}
