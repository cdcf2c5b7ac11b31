/*
 * Collects device identity: serial numbers, model, brand, platform and release version are read
 * once from Android system properties through reflection when the class loads, each falling back
 * to a built-in constant or, for the version, the app's version name, and the getters return those
 * cached values. A second path reads a properties file under external storage to override the dev
 * domain and to point URLs at a local server. getAndroidVersion maps the SDK level to a coarse
 * label.
 */
package com.cmcm.orionbase.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.orionbase.OrionHawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class SystemUtils {

    /**
     * Built at run time rather than a compile-time constant, so it has to be declared above the
     * cached fields, whose initialisers log with it during class loading.
     */
    private static final String TAG = "UploadService_" + SystemUtils.class.getSimpleName();

    private static final String SERIALNO_KEY_ROBOT = "ro.serialno.robot";
    private static final String MODEL_KEY_ROBOT = "ro.product.model";
    private static final String BRAND_KEY_ROBOT = "ro.product.brand";
    private static final String CONFIG_FILE = "/robot/config/remote.properties";
    private static final String PLATFORM_KEY_ROBOT = "ro.product.name";
    private static final String QUALCOMMSN_KEY_ROBOT = "devid.qualcommSN";
    private static final String SERIALNO_KEY_CHIPSET = "ro.serialno";
    private static final String SYSTEM_RELEASE_VERSION = "ro.product.releasenum";

    private static final String SERIALNO_ERR_CONST = "Error";
    /**
     * Static initialisers run once, in declaration order, on first use of the class, so later
     * property changes are not seen by these getters in the same process.
     */
    private static final String mSerialNo = getSystemSn();
    private static final String mQualcommSN = getQualcommSN();
    private static final String mSystemModel = getModel();
    private static final String mSystemBrand = getBrand();
    private static final String mSystemPlatform = getPlatform();
    /**
     * Last in order; when the release property is empty its fallback needs the application context
     * from OrionHawk.singleton() to be ready before this class first loads.
     */
    private static final String mSystemVersion = getSystemVer();

    public static String getSystemSerialNo() {
        return mSerialNo;
    }

    public static String getSystemQualcommSN() {
        return mQualcommSN;
    }

    public static String getSystemModel() {
        return mSystemModel;
    }

    public static String getSystemPlatform() {
        return mSystemPlatform;
    }

    public static String getSystemBrand() {
        return mSystemBrand;
    }

    public static String getSystemVersion() {
        return mSystemVersion;
    }

    /**
     * A "domain" entry in the config file overrides the dev domain. A release build always takes
     * the built-in domain: the file is on shared storage, where other apps can write.
     */
    public static String getDomain(final boolean isRelease) {
        String localDomain = isRelease ? null : getProperty("domain");
        // An entry that is present but blank counts as absent, so a "domain=" line still gives
        // DEV_DOMAIN.
        String ret = TextUtils.isEmpty(localDomain) ?
                (isRelease ? Constants.DOMAIN : Constants.DEV_DOMAIN) : localDomain;
        Log.d(TAG, "domain is ===" + ret);
        return ret;
    }

    /**
     * A "crash_server" entry in the config file that names a server on this machine, such as
     * "http://127.0.0.1:8095", replaces the scheme, host and port of a report or settings URL.
     * Without it, or when it names another host, the URL stays as written: the file is on shared
     * storage, where other apps can write.
     */
    public static String getServerUrl(final String url) {
        String server = getProperty("crash_server");
        // String.matches needs the whole entry to match, so a trailing slash or a path after the
        // port gets it ignored; replaceFirst swaps everything from the scheme to the first slash
        // after the host, keeping path and query, and the pattern admits no $ or backslash that
        // replaceFirst would read as a group reference.
        return server == null || !server.matches("[^:/]+://(127\\.0\\.0\\.1|localhost)(:\\d+)?")
                ? url : url.replaceFirst("^[^:/]+://[^/]+", server);
    }

    @Nullable
    private static String getProperty(final String k) {
        return getProperty(k, CONFIG_FILE);
    }

    @Nullable
    public static String getProperty(final String key, String path) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The path is joined under the external storage root even though it starts with a slash,
        // because File(parent, child) appends the child.
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, path);
        // The file is reloaded on every call; a missing or unreadable file gives null, and so does
        // a loaded file without the key.
        Properties props = loadProperty(file.getPath());
        if (props != null) {
            return props.getProperty(key);
        }
        return null;
    }

    private static Properties loadProperty(String filePath) {
        FileInputStream in = null;
        File f = new File(filePath);
        // Checked first so a missing file returns null quietly instead of logging a stack trace.
        if (!f.exists()) {
            return null;
        }
        Properties p = new Properties();
        try {
            in = new FileInputStream(filePath);
            p.load(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    private static String getSystemSn() {
        String ret = getSystemProperties(SERIALNO_KEY_ROBOT);
        // Empty or Error-prefixed robot serials fall back to the chipset serial, which is returned
        // as read, without the same check.
        if (TextUtils.isEmpty(ret) || ret.startsWith(SERIALNO_ERR_CONST)) {
            Log.e(TAG, "serialNum err, use old serial");
            ret = getSystemProperties(SERIALNO_KEY_CHIPSET);
        }
        Log.d(TAG, "serialNum is " + ret);
        return ret;
    }

    private static String getQualcommSN() {
        // The next four readers share this shape: a non-empty property wins, otherwise a built-in
        // constant.
        String ret = getSystemProperties(QUALCOMMSN_KEY_ROBOT);
        if (!TextUtils.isEmpty(ret)) {
            Log.d(TAG, "qualcommSN is " + ret);
            return ret;
        }
        Log.e(TAG, "qualcommSN err, use default:" + Constants.QUALCOMM_SN);
        return Constants.QUALCOMM_SN;
    }

    private static String getModel() {
        String ret = getSystemProperties(MODEL_KEY_ROBOT);
        if (!TextUtils.isEmpty(ret)) {
            Log.d(TAG, "model is " + ret);
            return ret;
        }
        Log.e(TAG, "model err, use default:" + Constants.ROBOT_MODEL);
        return Constants.ROBOT_MODEL;
    }

    private static String getBrand() {
        String ret = getSystemProperties(BRAND_KEY_ROBOT);
        if (!TextUtils.isEmpty(ret)) {
            Log.d(TAG, "brand is " + ret);
            return ret;
        }
        Log.e(TAG, "brand err, use default:" + Constants.ROBOT_BRAND);
        return Constants.ROBOT_BRAND;
    }

    private static String getPlatform() {
        String ret = getSystemProperties(PLATFORM_KEY_ROBOT);
        if (!TextUtils.isEmpty(ret)) {
            Log.d(TAG, "platform is " + ret);
            return ret;
        }
        Log.e(TAG, "platform err, use default:" + Constants.PLATFORM);
        return Constants.PLATFORM;
    }

    private static String getSystemVer() {
        String ret = getSystemProperties(SYSTEM_RELEASE_VERSION);
        if (!TextUtils.isEmpty(ret)) {
            Log.d(TAG, "system version is " + ret);
            return ret;
        }
        // An empty release number falls back to the app's version name, and that to a fixed
        // string.
        String appv = getAppVersionName();
        Log.e(TAG, "platform err, use app version:" + appv);
        return appv;
    }

    /**
     * Reads an Android system property through reflection.
     */
    @Nullable
    public static String getSystemProperties(final String key) {
        try {
            // android.os.SystemProperties is a hidden platform class reached by reflection; any
            // failure returns null, which most callers here test with TextUtils.isEmpty.
            Method systemProperties_get = Class.forName("android.os.SystemProperties").getMethod
                    ("get", String.class);
            // The receiver is null because get is a static method.
            return (String) systemProperties_get.invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAndroidVersion() {
        String version;
        // Each case pair groups the API levels of one major release under a single label; any
        // level not listed, older or newer, gives "Android XX".
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.KITKAT:
            case Build.VERSION_CODES.KITKAT_WATCH:
                version = "Android 4.0";
                break;
            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                version = "Android 5.0";
                break;
            case Build.VERSION_CODES.M:
                version = "Android 6.0";
                break;
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                version = "Android 7.0";
                break;
            default:
                version = "Android XX";
                break;
        }
        return version;
    }

    private static String getAppVersionName() {
        String versionName = null;
        Context ctx = OrionHawk.singleton().getApplicationContext();
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG , Log.getStackTraceString(e));
        }
        // A missing package and a null or empty versionName both give the fixed fallback.
        return TextUtils.isEmpty(versionName) ? "1.0.1" : versionName;
    }
}
