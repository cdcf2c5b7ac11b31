/*
 * Builds the shared ReportData that every writer here sends. Device, app, identity and SDK details
 * come from OrionHawk, LocalUtils, SystemUtils and CommonUtils, while the caller supplies the
 * session id, class name, message and the two type codes. Every String passes through
 * getSafeString before it is assigned.
 */
package com.cmcm.orionbase.crash.writer;

import android.content.Context;
import android.os.Build;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CommonUtils;
import com.cmcm.orionbase.common.utils.Constants;
import com.cmcm.orionbase.common.utils.LocalUtils;
import com.cmcm.orionbase.common.utils.SystemUtils;
import com.cmcm.orionbase.protocol.DataManager;

public class PublicWriter {
    /**
     * Written to stackMsgType: crash 1, ANR 2, API 3.
     */
    public static final int EXCEPTION_TYPE_CRASH = 1;
    public static final int EXCEPTION_TYPE_ANR = 2;
    public static final int EXCEPTION_TYPE_API = 3;

    /**
     * Written to errorPlatformType; the writers here only pass COLLAPSE_TYPE_JAVA.
     */
    public static final int COLLAPSE_TYPE_JAVA = 1;
    public static final int COLLAPSE_TYPE_NATIVE = 2;
    public static final int COLLAPSE_TYPE_JS = 3;

    public static DataManager.ReportData writePublic(String sessionId, String mainThreadClassName, String msg, int exceptionType, int collapseType) {
        Context context = OrionHawk.singleton().getApplicationContext();
        DataManager.ReportData public_entity = new DataManager.ReportData();

        public_entity.sessionId = getSafeString(sessionId);
        public_entity.brand = getSafeString(SystemUtils.getSystemBrand());
        public_entity.model = getSafeString(SystemUtils.getSystemModel());
        public_entity.deviceID = getSafeString(SystemUtils.getSystemSerialNo());
        public_entity.ruid = getSafeString(LocalUtils.getInstance().getRobotUUID(context));
        public_entity.corpid = getSafeString(LocalUtils.getInstance().getCorpUUID(context));
        // A null client id from OrionHawk falls back to Constants.CLIENT_ID; the getter is called
        // twice.
        public_entity.clientId = getSafeString(OrionHawk.singleton().getClientId() == null
                ? Constants.CLIENT_ID : OrionHawk.singleton().getClientId());
        public_entity.version = getSafeString(SystemUtils.getSystemVersion());
        public_entity.osType = LocalUtils.getInstance().getOsType(context);
        public_entity.appVersion = getSafeString(String.valueOf(LocalUtils.getVersionCode(context)));
        public_entity.appName = getSafeString(LocalUtils.getAppName(context));
        public_entity.appPackage = getSafeString(context.getPackageName());
        public_entity.androidVersion = Build.VERSION.SDK_INT;

        public_entity.className = getSafeString(mainThreadClassName);
        public_entity.stackMsg = getSafeString(msg);

        public_entity.env = CommonUtils.getDeviceState(context);
        // An empty module name is never sent, since writeTo skips empty strings.
        public_entity.appModuleName = getSafeString("");
        public_entity.netType = CommonUtils.getNetworkState(context);

        // The time at which this report is built, in epoch milliseconds, so it reflects when write
        // ran.
        public_entity.ctime = System.currentTimeMillis();
        public_entity.stackMsgType = exceptionType;
        public_entity.errorPlatformType = collapseType;
        public_entity.sdkVersion = getSafeString(Constants.SDK_VERSION);
        public_entity.duration = OrionHawk.getUseTime();

        public_entity.jsRole = getSafeString(OrionHawk.singleton().getJsRole());
        public_entity.jsScene = getSafeString(OrionHawk.singleton().getJsScene());

        return public_entity;
    }

    /**
     * ReportData.writeTo calls equals on every String field, so a null there would throw
     * NullPointerException during serialization; mapping null to empty avoids that, and the empty
     * value is then left out of the bytes.
     */
    private static String getSafeString(String msg) {
        if (msg == null) {
            return "";
        }
        return msg;
    }
}
