/*
 * Reads device identity and app facts through two paths: an instance from getInstance that looks
 * up robot and corp ids and a crash-collection switch in the global system settings and classifies
 * the system by a system package's version code, and static helpers for the current process name,
 * a date string and this app's label and version. The settings getters share getGlobalSettings,
 * which falls back to a default on a null context, an empty key or an unset value. Package lookups
 * turn a missing package into an empty string, zero or OS_TYPE_OTHER instead of throwing.
 */
package com.cmcm.orionbase.common.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalUtils {

    private static final String TAG = "LocalUtils";
    private static final String SETTINGS_GLOBAL_robot_uuid = "robot_uuid";
    private static final String SETTINGS_GLOBAL_corp_uuid = "corp_uuid";
    private static final String SETTINGS_GLOBA_VOICE_CORP_ID = "voice_corp_id";
    private static final String MODULE_APP_PACKAGE_NAME = "com.qualefen.moduleapp";
    private static final String SETTINGS_AUTO_COLLECT_CRASH_LOG = "robot_setting_auto_collect_crash_log";

    private static final String mDefaultValue = "";
    private static LocalUtils mInstance;
    /**
     * Cached result of getOsType; zero is both OS_TYPE_OTHER and "not yet computed", so an OTHER
     * result is looked up again on each call.
     */
    @OsType
    private static int osType = 0;

    private LocalUtils() {
    }

    public static LocalUtils getInstance() {
        if (null == mInstance) {
            mInstance = new LocalUtils();
        }
        return mInstance;
    }

    public String getRobotUUID(Context ctx) {
        return getGlobalSettings(ctx, SETTINGS_GLOBAL_robot_uuid, mDefaultValue);
    }

    public String getCorpUUID(Context ctx) {
        return getGlobalSettings(ctx, SETTINGS_GLOBAL_corp_uuid, mDefaultValue);
    }

    public String getVoiceCorpId(Context ctx) {
        return getGlobalSettings(ctx, SETTINGS_GLOBA_VOICE_CORP_ID, mDefaultValue);
    }

    /**
     * Unlike the id getters, this defaults to "1" when the setting is missing or empty.
     */
    public String getAutoCollectCrashLog(Context ctx) {
        return getGlobalSettings(ctx, SETTINGS_AUTO_COLLECT_CRASH_LOG, "1");
    }

    @OsType
    public int getOsType(Context ctx) {
        // Checked outside the lock to skip locking once a result is cached, and again inside so
        // two threads that both saw zero don't both query the package manager.
        if (osType == 0) {
            synchronized (LocalUtils.class) {
                if (osType == 0) {
                    osType = getModuleAppVersion(ctx);
                }
            }
        }
        return osType;
    }

    @OsType
    @TargetApi(Build.VERSION_CODES.N)
    private int getModuleAppVersion(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        int versionCode = 0;
        try {
            // MATCH_SYSTEM_ONLY counts only packages flagged as system apps, so a user-installed
            // package of the same name is ignored; not found leaves versionCode at 0.
            PackageInfo packageInfo = pm.getPackageInfo(MODULE_APP_PACKAGE_NAME,
                    PackageManager.MATCH_SYSTEM_ONLY);
            versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            Log.i(TAG, "getModuleAppVersion: versionCode:" + versionCode + " versionName:" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getModuleAppVersion: " + e.getMessage());
            e.printStackTrace();
        }
        // a version code ending in 00 marks a DEV system, any other a custom one
        if(versionCode == 0){
            Log.w(TAG, "getModuleAppVersion: versionCode == 0");
            return OsType.OS_TYPE_OTHER;
        }
        // For example 10200 % 100 is 0, giving OS_TYPE_DEV, while 10201 gives 1 and
        // OS_TYPE_CUSTOM.
        int lastInt = versionCode % 100;
        return lastInt == 0 ? OsType.OS_TYPE_DEV : OsType.OS_TYPE_CUSTOM;
    }

    private String getGlobalSettings(Context ctx, String key, String defaultValue) {
        if (TextUtils.isEmpty(key) || null == ctx) {
            LogUtil.d("can't get system.settings a empty key or null context!");
            return defaultValue;
        }
        // Settings.Global is device-wide; a null and an empty value both fall to the default.
        String ret = Settings.Global.getString(ctx.getContentResolver(), key);
        if (TextUtils.isEmpty(ret)) {
            return defaultValue;
        }
        return ret;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // getProcessName can return null, which equals rejects, so an unknown name counts as not
        // the main process.
        return context.getPackageName().equals(processName);
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans running processes for the entry whose pid matches this one; a null list or no
        // match gives null.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == Process.myPid() && proInfo.processName != null) {
                return proInfo.processName;
            }
        }
        return null;
    }

    public static String getTimeStr(long timeMillis) {
        String dateFormat = "yyyy-MM-dd";
        // Keeps only the day in the default time zone, dropping the time of day; a new formatter
        // per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.CHINA);
        Date curDate = new Date(timeMillis);
        try {
            return formatter.format(curDate);
        } catch (Exception e) {
            LogUtil.d("getTimeStr error: " + e.getMessage());
        }
        return "";
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label is plain text rather than a resource, and getString
            // then throws, so such apps get an empty name.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * get app versionName
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * get app versionCode
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // A failed lookup gives 0, which callers can't tell apart from a real version code of
            // 0.
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
