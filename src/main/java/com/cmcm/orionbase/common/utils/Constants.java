package com.cmcm.orionbase.common.utils;

public class Constants {
    public static final String SDK_VERSION = "1";//sdk version code

    /**
     * Fallbacks SystemUtils returns when the matching system property is empty.
     */
    public static final String PLATFORM = "robot";//default platform value
    public static final String ROBOT_BRAND = "Orion";//default brand value
    public static final String ROBOT_MODEL = "Meissa";//default model value

    public static final String APP_ID = "YOUR_APP_ID";//app id
    public static final String CHANNEL = "999999";//channel id

    /**
     * Returned by SystemUtils when the Qualcomm serial property is empty.
     */
    public static final String QUALCOMM_SN = "00000000";//default chipset sn value

    /**
     * SystemUtils.getDomain uses DOMAIN for release and DEV_DOMAIN otherwise, the latter only when
     * the config file has no domain entry.
     */
    public static final String DOMAIN = "https://service.example";//domain address
    public static final String DEV_DOMAIN = "https://dev-service.example";//dev domain address

    public static final String ACTION_UPLOAD = "robot_action_upload";

    public static final String CAPI_STS_GET_TMP_SECRET = "/capi/v1/robot/sts_get_tmp_secret";

    //default bucket
    public static final String DEFAULT_UPLOAD_BUCKET = "YOUR_UPLOAD_BUCKET";
    //Upload log file destination cos directory
    public static final String DEFAULT_LOG_COS_DIR = "/log";
    public static final String DEFAULT_VISION_COS_DIR = "/vision";
    public static final String DEFAULT_CHASSIS_COS_DIR = "/chassis";
    public static final String DEFAULT_OTHER_COS_DIR = "/other";

    //Upload business
    public static final String KEY_ACTION_TYPE = "action_type";
    /**
     * Values stored under KEY_ACTION_TYPE.
     */
    public static final int ACTION_TYPE_UPLOAD = 1000;
    public static final int ACTION_TYPE_DOWNLOAD = 1010;
    public static final String KEY_UPLOAD_DATA_PATH = "upload_data_path";
    public static final String KEY_UPLOAD_DATA_TYPE = "upload_data_type";
    public static final String KEY_UPLOAD_WITH_DEL = "upload_with_del";

    public static final String KEY_DOWNLOAD_COS_PATH = "download_cos_path";
    public static final String KEY_DOWNLOAD_LOCAL_SAVE_DIR = "download_local_save_dir";

    /**
     * Not final, unlike the other constants, so it can be reassigned at runtime.
     */
    public static String CLIENT_ID = "YOUR_CLIENT_ID";
}
