/*
 * Static helpers used by the crash reporting code: hex encoding, limiting how many files a folder
 * keeps, closing streams while logging failures, and reading device and network state from a
 * Context. Both capFileCount forms list the matching files and pass them to capFiles, which sorts
 * them and deletes from the front. The six-argument form lets one caller cap a set of files while
 * files matching two other filters are left for their own calls. The network helpers check the
 * ACCESS_NETWORK_STATE permission before asking ConnectivityManager.
 */
package com.cmcm.orionbase.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;

import com.cmcm.orionbase.OrionHawk;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommonUtils {

    /**
     * Flags of getDeviceState.
     */
    public static final int DEVICE_STATE_EMULATOR = 1;
    /**
     * Each flag is its own bit so getDeviceState can OR them together: a rooted emulator gives 1 |
     * 2 = 3.
     */
    public static final int DEVICE_STATE_ROOTED = 2;
    public static final int DEVICE_STATE_DEBUGGER_ATTACHED = 4;

    /**
     * Values of getNetworkState.
     */
    public static final int NETWORK_STATE_NONE = 0;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_MOBILE = 2;
    public static final int NETWORK_STATE_OTHER = 3;

    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex, two digits per byte.
     */
    public static String hexify(byte[] bytes) {
        // An empty array gives an empty string.
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so the mask is needed: byte -1 would otherwise give a
            // negative index, while masked it becomes 255 and is written as "ff".
            int v = bytes[i] & 0xFF;
            // The high nibble comes first, so 0x3C becomes '3' then 'c'.
            hex[i * 2] = HEX_DIGITS[v >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hex);
    }

    /**
     * Deletes the files of directory that match filter, first ones in comparator order first,
     * until at most maxAllowed are left.
     *
     * @return the number of matching files left
     */
    public static int capFileCount(File directory, FilenameFilter filter, int maxAllowed,
                                   Comparator<File> comparator) {
        // listFiles returns null when directory is not a readable folder; that counts as no files.
        File[] files = directory.listFiles(filter);
        if (files == null) {
            return 0;
        }
        return capFiles(new ArrayList<File>(Arrays.asList(files)), maxAllowed, comparator);
    }

    /**
     * Like the four-argument capFileCount for the files that match filter, leaving alone those
     * that also match otherFilter1 or otherFilter2: those are capped by their own calls.
     *
     * @return the number of capped files left
     */
    public static int capFileCount(File directory, FilenameFilter filter,
                                   FilenameFilter otherFilter1, FilenameFilter otherFilter2,
                                   int maxAllowed, Comparator<File> comparator) {
        File[] files = directory.listFiles(filter);
        if (files == null) {
            return 0;
        }
        List<File> capped = new ArrayList<File>();
        for (File file : files) {
            String name = file.getName();
            // A file accepted by either other filter is neither deleted nor counted here.
            if (!otherFilter1.accept(directory, name) && !otherFilter2.accept(directory, name)) {
                capped.add(file);
            }
        }
        return capFiles(capped, maxAllowed, comparator);
    }

    /**
     * Sorts the list in place and deletes from its front. For example, with 7 files and maxAllowed
     * 4, the first 3 in comparator order are deleted and 4 is returned; with maxAllowed 0 or less,
     * every file is deleted and 0 is returned.
     */
    private static int capFiles(List<File> files, int maxAllowed, Comparator<File> comparator) {
        int count = files.size();
        Collections.sort(files, comparator);
        for (File file : files) {
            if (count <= maxAllowed) {
                break;
            }
            // The result of delete is not checked and count still drops, so the returned number is
            // how many files should remain.
            file.delete();
            count--;
        }
        return count;
    }

    /**
     * A null c is ignored. An IOException from close is logged under tag "OrionHawk" instead of
     * thrown, so this can be called from finally blocks.
     */
    public static void closeOrLog(Closeable c, String message) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                OrionHawk.getLogger().e("OrionHawk", message, e);
            }
        }
    }

    /**
     * False only when the app may read the network state and no network is connected or
     * connecting.
     */
    public static boolean canTryConnection(Context context) {
        // Without the permission, connectivity can't be checked, so the caller is allowed to try.
        if (!canReadNetworkState(context)) {
            return true;
        }
        NetworkInfo info = getActiveNetworkInfo(context);
        // A null active network means nothing is connected.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * @return the DEVICE_STATE_ flags that apply
     */
    public static int getDeviceState(Context context) {
        int state = 0;
        if (isEmulator()) {
            state |= DEVICE_STATE_EMULATOR;
        }
        if (isRooted()) {
            state |= DEVICE_STATE_ROOTED;
        }
        // waitingForDebugger also covers a process that is paused until a debugger attaches.
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            state |= DEVICE_STATE_DEBUGGER_ATTACHED;
        }
        return state;
    }

    /**
     * @return one of the NETWORK_STATE_ values; NONE also when the app may not read the state
     */
    public static int getNetworkState(Context context) {
        // Without the permission, info stays null and the result is NONE.
        NetworkInfo info = canReadNetworkState(context) ? getActiveNetworkInfo(context) : null;
        // Unlike canTryConnection, a network that is still connecting counts as NONE here.
        if (info == null || !info.isConnected()) {
            return NETWORK_STATE_NONE;
        }
        // Any type other than Wi-Fi and mobile, such as Ethernet, maps to OTHER.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_STATE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_STATE_MOBILE;
            default:
                return NETWORK_STATE_OTHER;
        }
    }

    private static boolean canReadNetworkState(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and that is treated as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Any one match is enough; goldfish and ranchu are the hardware names of the Android
     * emulator's kernels.
     */
    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    private static boolean isRooted() {
        // test-keys in the build tags means the system image was signed with test keys, not
        // release keys.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Only these two su locations are checked.
        return new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
    }
}
