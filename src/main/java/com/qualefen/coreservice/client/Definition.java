/*
 * Gathers the string and int constants that the robot client code shares. These are package,
 * service-class and action names for the companion packages, cmd_* command strings for the
 * navigation, head, CAN and remote modules, JSON keys, request and broadcast strings, and numeric
 * codes for actions, responses, results, errors, statuses and resources. Every member is a static
 * final field except three small enums, and each enum stores one value from its constructor and
 * returns it through getValue. Nothing here holds state or needs a call order. Some values are
 * built from others: module names from their package constant, the time units from one another,
 * and most action ids from ACTION_COMMON_BEGIN plus an offset. All fields are compile-time
 * constants, so other classes copy the values in when they are compiled and only see a change here
 * after they are recompiled too.
 */
package com.qualefen.coreservice.client;

/**
 * Description: Define constants
 */
@SuppressWarnings("unused")
public class Definition {

    /* Basic service info. */
    public static final String CORE_PACKAGE_NAME = "com.qualefen.coreservice";
    /**
     * The value is the package string followed by ".service.CoreService". The CAN, remote-control
     * and upload entries below use the same layout, so a new module entry that copies this pattern
     * stays consistent with them.
     */
    public static final String CORE_SERVICE_NAME =
            "com.qualefen.coreservice.service.CoreService";
    /**
     * Every *_ACTION_NAME in this block is its package string plus ".SERVICE". The class-name
     * constants, by contrast, differ in where the class sits inside the package.
     */
    public static final String CORE_ACTION_NAME =
            "com.qualefen.coreservice.SERVICE";

    public static final String SPEECH_PACKAGE_NAME = "com.qualefen.speechasrservice";
    /**
     * Unlike the core entry, the class sits directly in the package with no ".service" segment.
     * The navigation and head entries are built the same way, so the class part cannot be derived
     * from the package by one fixed rule.
     */
    public static final String SPEECH_SERVICE_NAME =
            "com.qualefen.speechasrservice.SpeechService";
    public static final String SPEECH_ACTION_NAME =
            "com.qualefen.speechasrservice.SERVICE";

    public static final String NAVI_PACKAGE_NAME = "com.qualefen.navigationservice";
    public static final String NAVI_SERVICE_NAME =
            "com.qualefen.navigationservice.NavigationService";
    public static final String NAVI_ACTION_NAME =
            "com.qualefen.navigationservice.SERVICE";

    public static final String HEADER_PACKAGE_NAME = "com.qualefen.headservice";
    public static final String HEADER_SERVICE_NAME =
            "com.qualefen.headservice.HeadService";

    public static final String HEADER_ACTION_NAME =
            "com.qualefen.headservice.SERVICE";

    /**
     * Only this block and the orion-upload, settings and first-config blocks build their other
     * names by concatenating the package constant. Changing this one string therefore renames the
     * module service, action and activity together, while the literal-only blocks above must be
     * edited entry by entry.
     */
    public static final String MODULE_PACKAGE_NAME = "com.qualefen.moduleapp";
    /**
     * Built from the package constant: "com.qualefen.moduleapp" + ".service.ModuleService" gives
     * "com.qualefen.moduleapp.service.ModuleService". An Android component is named by its
     * package plus fully qualified class, so both parts must match the target app exactly.
     */
    public static final String MODULE_SERVICE_NAME = MODULE_PACKAGE_NAME + ".service.ModuleService";
    /**
     * Resolves to "com.qualefen.moduleapp.SERVICE". Joining two constant Strings is itself a
     * constant expression, so the value is fixed at compile time and can appear as a case label in
     * a switch on String.
     */
    public static final String MODULE_ACTION_NAME =
            MODULE_PACKAGE_NAME + ".SERVICE";
    /**
     * Resolves to "com.qualefen.moduleapp.MainActivity".
     */
    public static final String MODULE_CLASS_NAME = MODULE_PACKAGE_NAME + ".MainActivity";

    /**
     * The remote-control, CAN and upload entries spell out every name as a full literal. Nothing
     * here keeps their class and action strings in step with their package string if one of them
     * is edited.
     */
    public static final String REMOTECONTROL_PACKAGE_NAME = "com.qualefen.remotecontrolservice";
    public static final String REMOTECONTROL_SERVICE_NAME =
            "com.qualefen.remotecontrolservice.service.RemoteControlService";
    public static final String REMOTECONTROL_ACTION_NAME =
            "com.qualefen.remotecontrolservice.SERVICE";

    public static final String CAN_PACKAGE_NAME = "com.qualefen.canservice";
    public static final String CAN_SERVICE_NAME =
            "com.qualefen.canservice.service.CanService";
    public static final String CAN_ACTION_NAME =
            "com.qualefen.canservice.SERVICE";

    public static final String UPLOAD_PACKAGE_NAME = "com.qualefen.uploadservice";
    /**
     * The class here is RobotUploadService, while the separate orion-upload package below names
     * its class UploadService. The two upload entries are distinct targets and are not
     * interchangeable.
     */
    public static final String UPLOAD_SERVICE_NAME =
            "com.qualefen.uploadservice.service.RobotUploadService";
    public static final String UPLOAD_ACTION_NAME =
            "com.qualefen.uploadservice.SERVICE";

    public static final String ORION_UPLOAD_PACKAGE_NAME = "com.qualefen.orionuploadservice";
    /**
     * Resolves to "com.qualefen.orionuploadservice.service.UploadService". The action below
     * resolves to "com.qualefen.orionuploadservice.SERVICE".
     */
    public static final String ORION_UPLOAD_SERVICE_NAME =
            ORION_UPLOAD_PACKAGE_NAME + ".service.UploadService";
    public static final String ORION_UPLOAD_ACTION_NAME =
            ORION_UPLOAD_PACKAGE_NAME + ".SERVICE";


    /**
     * The settings package has only an activity-class constant built from it and no service or
     * action partner.
     */
    public static final String SETTINGS_PACKAGE_NAME = "com.qualefen.settings";
    /**
     * Resolves to "com.qualefen.settings.FirstSetActivity".
     */
    public static final String SETTINGS_CLASS_NAME = SETTINGS_PACKAGE_NAME + ".FirstSetActivity";

    /**
     * No class, service or action constant is derived from this package name; it stands alone.
     */
    public static final String HOME_PACKAGE_NAME = "com.qualefen.home";

    /**
     * The value ends in ".activity.START" rather than the ".SERVICE" suffix the service actions
     * use, and no package constant for its "com.qualefen.robotui" prefix is defined here.
     */
    public static final String UI_ACTION_NAME = "com.qualefen.robotui.activity.START";

    /**
     * Only FIRST_CONFIG_ACTIVITY is derived from this package. The first_config_* strings that
     * follow are bare snake_case literals with no package prefix.
     */
    public static final String FIRST_CONFIG_PACKAGE = "com.qualefen.firstconfig";
    /**
     * Resolves to "com.qualefen.firstconfig.ui.activity.FirstConfigActivity".
     */
    public static final String FIRST_CONFIG_ACTIVITY =
            FIRST_CONFIG_PACKAGE + ".ui.activity.FirstConfigActivity";
    public static final String FIRST_CONFIG_ACTION_START_CREATE_MAP =
            "first_config_action_start_create_map"; //WeChat开始创建地图
    public static final String FIRST_CONFIG_INSPECT_COMPLETE = "first_config_inspect_complete";  //本地巡检成功
    public static final String FIRST_CONFIG_ACTION_COMPLETE =
            "first_config_action_complete"; //first config完成所有初始化流程
    public static final String FIRST_CONFIG_ACTION_COMPLETE_PERMISSION =
            "first_config_action_complete_permission"; //wechat开启定位权限
    public static final String FIRST_CONFIG_FLAG = "first_config_flag";//进入firstconfig意图
    public static final String FIRST_CONFIG_IS_START_MAPPING = "first_config_is_start_mapping";//first_config是否开启了建图模式 配合他一起使用

    public static final String CHARGING_PILE_CONFIGURED = "charging_pile_configured"; //进入设置充电桩成功之后发送广播 结束设置充电桩页面

    /**
     * The time units count milliseconds, as SECOND = 1000 shows. For example, 5 * SECOND is 5000.
     */
    public static final long SECOND = 1000;
    /**
     * 60 * 1000 is computed in int arithmetic as 60000, well inside int range, and then widened to
     * long. MINUTE does not reference SECOND, so editing SECOND leaves MINUTE unchanged.
     */
    public static final long MINUTE = 60 * 1000;
    /**
     * MINUTE is a long, so this product is done in long arithmetic: 60 * 60000 = 3,600,000. Every
     * unit below inherits that long arithmetic from here.
     */
    public static final long HOUR = 60 * MINUTE;
    /**
     * 24 * 3,600,000 = 86,400,000.
     */
    public static final long DAY = 24 * HOUR;
    /**
     * 7 * 86,400,000 = 604,800,000.
     */
    public static final long WEEK = 7 * DAY;
    /**
     * Four weeks, which is exactly 28 days: 4 * 604,800,000 = 2,419,200,000. That exceeds
     * Integer.MAX_VALUE (2,147,483,647), so the value is exact only because the chain is long.
     * Casting it, or a product built from it, to int would wrap.
     */
    public static final long MONTH = 4 * WEEK;

    /**
     * These two values are non-ASCII place names matched as exact text. The source must be
     * compiled with an encoding that reads them correctly, or the compiled strings will differ
     * from the ones that other code compares against.
     */
    public static final String START_CHARGE_PILE_POSE = "充电桩";
    public static final String START_BACK_CHARGE_POSE = "回充点";

    /* Package name of client. */
    public static final String CLIENT_PACKAGE_NAME = "client_package_name";
    /**
     * The hardware function codes are 0 through 6 and then 10; 7, 8 and 9 have no name here. The
     * value 0 is also used by many unrelated constants in this class, so a bare int cannot
     * identify which family it came from.
     */
    public static final int HW_FUNCTION_DEFAULT = 0;
    public static final int HW_FUNCTION_NAVI = 1;
    public static final int HW_FUNCTION_HEAD = 2;
    public static final int HW_FUNCTION_ARM = 3;
    public static final int HW_FUNCTION_STM32 = 4;
    public static final int HW_FUNCTION_REMOTE = 5;
    public static final int HW_FUNCTION_CAN = 6;
    public static final int HW_FUNCTION_SPEECH = 10;

    /* Status type. */
    public static final String STATUS_POSE = "navi_pose";
    public static final String STATUS_PUSH_EXCEED_DISTANCE = "navi_push_exceed_distance";
    public static final String STATUS_MAP = "navi_map";
    public static final String STATUS_SPEED = "navi_speed";
    public static final String STATUS_STATISTIC = "navi_statistic";
    public static final String STATUS_MAP_LIST = "navi_map_list";
    public static final String STATUS_EVENT = "navi_event";
    public static final String STATUS_ERROR_LOG = "status_error_log";
    public static final String STATUS_PACK_LOG_END = "status_pack_log_end";
    public static final String STATUS_TAKE_SNAPSHOT_END = "status_take_snapshot_end";
    /**
     * Most status-type values start with "navi_" or "status_", but this one ("request_finished"),
     * STATUS_RELOCATE_EVENT ("relocate_event") and STATUS_BMS_WARNING ("bms_warning") do not.
     * Filtering status types by prefix would miss them.
     */
    public static final String STATUS_REQUEST_FINISHED = "request_finished";

    public static final String STATUS_MODULE_CHANGE = "status_module_change";

    public static final String STATUS_OTA_PROGRESS = "status_ota_progress";

    public static final String STATUS_HEAD = "status_head";
    public static final String STATUS_HEAD_HORIZONTAL = "status_head_horizontal";
    public static final String STATUS_HEAD_VERTICAL = "status_head_vertical";

    public static final String STATUS_REMOTE_POST = "status_remote_post";

    public static final String STATUS_EMERGENCY = "status_emergency";
    public static final String STATUS_PROCESS_STATE = "status_process_state";
    public static final String STATUS_POSE_ESTIMATE = "status_pose_estimate";
    public static final String STATUS_SET_CHARGE_PILE = "status_set_charge_pile"; //设置充电桩
    public static final String STATUS_SWITCH_MAP = "status_switch_map";

    public static final String STATUS_MODULE_DATA_UPDATE = "status_module_data_update";
    public static final String STATUS_OTA_WARNING = "status_ota_warning";

    public static final String STATUS_WARNING_REPORT = "status_warning_report";

    public static final String STATUS_RELOCATE_EVENT = "relocate_event";
    public static final String STATUS_CHASSIS_COMMAND = "status_chassis_command";
    public static final String STATUS_CHASSIS_EVENT = "status_chassis_event";

    public static final String STATUS_UPDATE_CREATE_MAP_PROCESS = "status_update_create_map_process"; //消息-建图进度
    public static final String STATUS_BMS_WARNING = "bms_warning";
    public static final String STATUS_RADAR = "status_radar";

    /**
     * 底盘断开连接问题上报
     */
    public static final String STATUS_CHASSIS_DISCONNECT_EVENT = "status_chassis_disconnect_event";
    /**
     * 切换地图导致的定位丢失上报
     */
    public static final String STATUS_CHANGE_MAP_LOCATION_LOST_EVENT =
            "status_change_map_location_lost_event";
    /**
     * 服务启动出现的定位丢失上报
     */
    public static final String STATUS_STARTUP_LOCATION_LOST_EVENT =
            "status_startup_location_lost_event";
    /**
     * 地图出界导致的定位丢失上报
     */
    public static final String STATUS_OUT_MAP_LOCATION_LOST_EVENT =
            "status_out_map_location_lost_event";
    /**
     * 没有地图导致的定位丢失上报
     */
    public static final String STATUS_NO_MAP_LOCATION_LOST_EVENT =
            "status_no_map_location_lost_event";

    /**
     * 充电桩重定位事件上报
     */
    public static final String STATUS_CHARGING_PILE_RELOCATION_EVENT =
            "status_charging_pile_relocation_event";
    /**
     * 启动定位事件上报
     */
    public static final String STATUS_STARTUP_RELOCATION_EVENT =
            "status_startup_relocation_event";
    /**
     * 地图工具定位事件上报
     */
    public static final String STATUS_MAP_TOOL_RELOCATION_EVENT =
            "status_map_tool_relocation_event";
    /**
     * 视觉信息重定位事件上报
     */
    public static final String STATUS_VISION_RELOCATION_EVENT =
            "status_vision_relocation_event";

    /**
     * 遥控重定位事件上报
     */
    public static final String STATUS_REMOTE_RELOCATION_EVENT =
            "status_remote_relocation_event";

    /* Status value. */
    public static final String STATUS_HW_CONNECTED = "connected";
    public static final String STATUS_HW_DISCONNECTED = "disconnected";

    /**
     * "failed" is also the value of CMD_STATUS_FAILED. MESSAGE_SUCCEED and MESSAGE_FAILED differ
     * from these only by their capital first letter, so String.equals tells the two pairs apart
     * but equalsIgnoreCase does not.
     */
    public static final String SUCCEED = "succeed";
    public static final String FAILED = "failed";
    /**
     * The value contains a space, as do several error strings below. Any code that splits messages
     * on whitespace would break these values apart.
     */
    public static final String PARAMS_ERROR = "params error";

    /**
     * "finished" equals FINISHED further down, so comparing a string against either constant gives
     * the same result.
     */
    public static final String PATROL_FINISHED = "finished";
    public static final String PATROL_ABORTED = "aborted";
    public static final String PATROL_CANCELED = "canceled";

    /**
     * These error texts are plain phrases with spaces rather than snake_case keys.
     * ERROR_REMOTE_ERROR holds "aidl error", which the constant name does not suggest.
     */
    public static final String ERROR_ORIGIN_NOT_CONNECT = "origin not connect";
    public static final String ERROR_REMOTE_ERROR = "aidl error";
    public static final String ERROR_INVALID_PROTO = "invalid proto";
    public static final String ERROR_START_CREATE_MAP = "start create map error";

    //startCreateMap 错误 返回值
    public static final String ERROR_START_CREATE_MAP_INVALID_MAP_NAME = "invalid map name";
    /**
     * These four texts are the startCreateMap error values and are matched as exact strings,
     * including the spaces and lower case.
     */
    public static final String ERROR_START_CREATE_MAP_NOT_IN_WORKING_MODE_CREATE_MAP =
            "not create map working mode";
    public static final String ERROR_START_CREATE_MAP_NO_FEATURE_SPACE = "storage not enough";
    public static final String ERROR_START_CREATE_MAP_GET_FEATURE_SPACE_FAILED =
            "get feature space failed";

    /* Remote cmd */
    public static final String REMOTE_EVENT_RELOCATE = "relocate";
    /**
     * The remote event values are single bare words; "close" in particular is short enough to
     * collide with other free-form text.
     */
    public static final String REMOTE_EVENT_INFRARED = "infrared";
    public static final String REMOTE_EVENT_CLOSE = "close";

    /**
     * 导航事件
     */
    public static final String HW_NAVI_ESTIMATE_LOST = "pose_estimate_lost"; //失去定位
    public static final String HW_WHEEL_MOTOR_BLOCKED = "wheel_motor_blocked";//电机过载
    public static final String HW_NAVI_ERROR_LOG = "bxm_tk1";
    /**
     * The hardware event "pack_log_end" and STATUS_PACK_LOG_END ("status_pack_log_end") are
     * different strings. Likewise "take_snapshot_end" differs from STATUS_TAKE_SNAPSHOT_END, so
     * each must be matched with its own constant.
     */
    public static final String HW_NAVI_PACK_LOG_END = "pack_log_end";
    public static final String HW_NAVI_TAKE_SNAPSHOT_END = "take_snapshot_end";

    /* Cmd supported. */
    public static final String CMD_SUPPORTED_ALL = "supported_command_all";

    /* Base cmd. */
    public static final String CMD_GET_STATUS = "cmd_get_status";
    /**
     * The two base commands carry no module segment, unlike the cmd_navi_, cmd_head_, cmd_can_ and
     * cmd_remote_ families below.
     */
    public static final String CMD_CANCEL_COMMAND = "cmd_cancel_command";

    /* Navigation cmd. */
    public static final String CMD_NAVI_GO_LOCATION = "cmd_navi_go_location";
    /**
     * Most navigation command values are "cmd_navi_" followed by the lower-cased rest of the
     * constant name. For example, CMD_NAVI_GO_LOCATION gives "cmd_navi_go_location".
     */
    public static final String CMD_NAVI_SET_LOCATION = "cmd_navi_set_location";
    public static final String CMD_NAVI_REMOVE_LOCATION = "cmd_navi_remove_location";
    public static final String CMD_NAVI_GET_LOCATION = "cmd_navi_get_location";
    public static final String CMD_NAVI_IS_IN_NAVIGATION = "cmd_navi_is_in_navigation";
    public static final String CMD_NAVI_IS_IN_LOCATION = "cmd_navi_is_in_location";
    public static final String CMD_NAVI_SET_POSE_LOCATION = "cmd_navi_set_pose_location";
    public static final String CMD_NAVI_SET_POSE_ESTIMATE = "cmd_navi_set_pose_estimate";
    public static final String CMD_NAVI_SET_CONFIG = "cmd_navi_set_config";
    public static final String CMD_NAVI_GET_CONFIG = "cmd_navi_get_config";
    public static final String CMD_NAVI_START_CREATING_MAP = "cmd_navi_start_creating_map";
    public static final String CMD_NAVI_STOP_CREATING_MAP = "cmd_navi_stop_creating_map";
    public static final String CMD_NAVI_SWITCH_MAP = "cmd_navi_switch_map";
    public static final String CMD_NAVI_REMOVE_MAP = "cmd_navi_remove_map";
    public static final String CMD_NAVI_GET_PLACE_NAME = "cmd_navi_get_place_name";
    public static final String CMD_NAVI_GET_PLACE_LIST = "cmd_navi_get_place_list";
    public static final String CMD_NAVI_GET_PLACE_LIST_WITH_NAME = "cmd_navi_get_place_list_with_name";
    /**
     * This value ("placelist_with_namelist") and CMD_NAVI_GET_PLACE_LIST_WITH_NAME
     * ("place_list_with_name") differ only in underscores and a trailing "list". They are separate
     * commands, paired with action ids 212 and 211 respectively.
     */
    public static final String CMD_NAVI_GET_PLACELIST_WITH_NAMELIST
            = "cmd_navi_get_placelist_with_namelist";
    public static final String CMD_NAVI_GO_POSITION = "cmd_navi_go_position";
    public static final String CMD_NAVI_IS_ESTIMATE = "cmd_navi_is_estimate";
    public static final String CMD_NAVI_IS_HAS_VISIION = "cmd_navi_is_has_vision";
    public static final String CMD_NAVI_SAVE_ESTIMATE = "cmd_navi_save_estimate";
    public static final String CMD_NAVI_GO_DEFAULT_THETA = "cmd_navi_go_default_theta";
    public static final String CMD_NAVI_RESET_ESTIMATE = "cmd_navi_reset_estimate";
    public static final String CMD_NAVI_LOCATE_VISION = "cmd_navi_locate_vision";
    public static final String CMD_NAVI_SWITCH_CURRENT_MAP = "cmd_navi_switch_current_map";
    public static final String CMD_NAVI_SET_FIXED_ESTIMATE = "cmd_navi_set_fixed_estimate";

    //避障回调
    public static final String CMD_NAVI_REPORT_START_AVOID_OBSTACLE
            = "cmd_navi_report_start_avoid_obstacle";
    public static final String CMD_NAVI_REPORT_END_AVOID_OBSTACLE
            = "cmd_navi_report_end_avoid_obstacle";
    public static final String CMD_NAVI_REPORT_POSITION = "cmd_navi_report_position";
    /**
     * The value contains "navigation_velocity_change" although the constant name has only
     * "VELOCITY_CHANGE". A search built from the name will not find the literal.
     */
    public static final String CMD_NAVI_REPORT_VELOCITY_CHANGE =
            "cmd_navi_report_navigation_velocity_change";
    //获取机器人移动角速度和线速度
    public static final String CMD_NAVI_GET_NAVIGATION_ANGLE_SPEED =
            "cmd_navi_get_navigation_angle_speed";
    public static final String CMD_NAVI_GET_NAVIGATION_LINE_SPEED =
            "cmd_navi_get_navigation_line_speed";

    /**
     * Setting and changing the navigation speed are two distinct command strings, so a handler
     * matching one does not receive the other.
     */
    public static final String CMD_NAVI_SET_NAVIGATION_SPEED = "cmd_navi_set_navigation_speed";
    public static final String CMD_NAVI_CHANGE_NAVIGATION_SPEED =
            "cmd_navi_change_navigation_speed";

    public static final String CMD_NAVI_START_VELOCITY_REPORT = "cmd_navi_start_velocity_report";
    public static final String CMD_NAVI_STOP_VELOCITY_REPORT = "cmd_navi_stop_velocity_report";
    public static final String CMD_NAVI_SET_MAX_ACCELERATION = "cmd_navi_set_max_acceleration";

    //AI 巡检功能
    public static final String CMD_NAVI_CRUISELAYOUT_START = "cmd_navi_cruiselayout_start";
    public static final String CMD_NAVI_CRUISELAYOUT_STOP = "cmd_navi_cruiselayout_stop";
    public static final String CMD_NAVI_CRUISE_START = "cmd_navi_cruise_start";
    public static final String CMD_NAVI_CRUISE_STOP = "cmd_navi_cruise_stop";

    public static final String CMD_NAVI_RELOCATION = "cmd_navi_relocation";
    public static final String CMD_NAVI_START_UPDATE = "cmd_navi_start_update";
    public static final String CMD_NAVI_GET_VERSION = "cmd_navi_get_version";
    public static final String CMD_NAVI_GET_UPDATE_PARAMS = "cmd_navi_get_update_params";

    //充电桩功能
    public static final String CMD_NAVI_SWITCH_AUTO_CHARGE_MODE =
            "cmd_navi_switch_auto_charge_mode";
    //模块加载当前地图
    public static final String CMD_NAVI_LOAD_CURRENT_MAP = "cmd_navi_load_current_map";

    //获取当前加载的地图信息
    public static final String CMD_NAVI_CHECK_CUR_NAVI_MAP = "cmd_navi_check_cur_navi_map";
    //清除当前地图的所有信息
    public static final String CMD_NAVI_CLEAR_CUR_NAVI_MAP = "cmd_navi_clear_cur_navi_map";

    //编辑地图的导航位ID和名字
    public static final String CMD_NAVI_EDIT_PLACE = "cmd_navi_edit_place";

    //获取指定地图名的导航位列表
    public static final String CMD_NAVI_GET_PLACELIST_BY_MAPNAME
            = "cmd_navi_get_placelist_by_mapname";

    //获取日志模块的报错信息
    public static final String CMD_NAVI_GET_ERROR_LOG = "cmd_navi_get_error_log";

    //日志打包 为上传日志做准备
    public static final String CMD_NAVI_PACK_LOG_FILE = "cmd_navi_pack_log_file";

    //获取打包后日志的路径
    public static final String CMD_NAVI_GET_LOG_FILE = "cmd_navi_get_log_file";

    //获取拍照文件和路径
    public static final String CMD_NAVI_GET_SHOT_LOG = "cmd_navi_get_shot_log";

    //机器人移动方向
    public static final String CMD_NAVI_MOVE_DIRECTION = "cmd_navi_move_direction";
    /**
     * The plain and "_soft" direction-angle commands are separate strings. A handler for one does
     * not catch the other, so both need their own match.
     */
    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE = "cmd_navi_move_direction_angle";
    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE_SOFT
            = "cmd_navi_move_direction_angle_soft";
    public static final String CMD_NAVI_MOVE_DISTANCE_ANGLE = "cmd_navi_move_distance_angle";
    public static final String CMD_NAVI_STOP_MOVE = "cmd_navi_stop_move";

    //停止导航
    public static final String CMD_NAVI_STOP_NAVIGATION = "cmd_navi_stop_navigation";

    //机器人移动子指令
    public static final String CMD_NAVI_MOVE_SUB_FORWARD = "forward";
    /**
     * The movement sub-commands are bare words without the cmd_ prefix. "turn_left" and
     * "turn_right" equal REQ_LEFT and REQ_RIGHT, and "forward" and "backward" equal
     * JSON_HEAD_FORWARD, JSON_HEAD_BACKWARD and the CameraType values, so the string alone does
     * not say which family it belongs to.
     */
    public static final String CMD_NAVI_MOVE_SUB_BACKWARD = "backward";
    public static final String CMD_NAVI_MOVE_SUB_TURN_LEFT = "turn_left";
    public static final String CMD_NAVI_MOVE_SUB_TURN_RIGHT = "turn_right";
    public static final String CMD_NAVI_MOVE_SUB_TURN_BACK = "turn_back";
    public static final String CMD_NAVI_MOVE_SUB_ROTATE = "rotate";
    public static final String CMD_NAVI_MOVE_SUB_STOP = "stop";

    public static final String CMD_NAVI_GET_FULL_CHECK_STATUS = "cmd_navi_get_full_check_status";
    public static final String CMD_NAVI_GET_SENSOR_STATUS = "cmd_navi_get_sensor_status";

    //获取当前地图名称
    public static final String CMD_NAVI_GET_MAP_NAME = "cmd_navi_get_map_name";

    public static final String CMD_NAVI_GET_POSITION = "cmd_navi_get_position";
    public static final String CMD_NAVI_GET_SERIAL_NUMBER = "cmd_navi_get_serial_number";

    //获取当前巡航目标点列表
    public static final String CMD_NAVI_GET_PATROL_LIST = "cmd_navi_get_patrol_list";

    //设置当前巡航目标点列表
    public static final String CMD_NAVI_SET_PATROL_LIST = "cmd_navi_set_patrol_list";

    /* Can cmd. */
    public static final String CMD_CAN_BATTERY_TIME_REMAIN = "cmd_can_battery_time_remain";
    /**
     * The two CAN time-remaining commands pair with action ids 189 and 190. The remote-post
     * versions below pair with ids 191 and 192.
     */
    public static final String CMD_CAN_CHARGE_TIME_REMAIN = "cmd_can_charge_time_remain";

    /* Remote post. */
    public static final String CMD_REMOTE_POST_BATTERY_TIME_REMAIN =
            "cmd_remote_post_battery_time_remain";
    public static final String CMD_REMOTE_POST_CHARGE_TIME_REMAIN =
            "cmd_remote_post_charge_time_remain";
    public static final String CMD_REMOTE_FIRST_CHARGING = "cmd_remote_first_charging";
    public static final String CMD_REMOTE_CHARGE_PILE = "cmd_remote_charge_pile";
    public static final String CMD_REMOTE_POST_PREPARED = "cmd_remote_post_prepared";
    public static final String CMD_REMOTE_POST_SET_PLACE = "cmd_remote_post_set_place";
    public static final String CMD_REMOTE_UPLOAD_MAP_TO_SERVER = "cmd_remote_upload_map_to_server";
    /**
     * Pairs with ACTION_REMOTE_TEXT_TO_MP3, which resolves to 100 + 153 = 253.
     */
    public static final String CMD_REMOTE_TEXT_TO_MP3 = "cmd_remote_text_to_mp3";

    //cmd刷新md5
    public static final String CMD_NAVI_REFRESH_MD5 = "cmd_navi_refresh_md5";

    //cmd上报服务器当前加载的地图
    public static final String CMD_REMOTE_GET_MAP_ID = "cmd_remote_get_map_id";

    /**
     * Declared here among the remote entries, this is a cmd_navi_ command and pairs with
     * ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA (216).
     */
    public static final String CMD_NAVI_RESUME_SPECIAL_PLACE_THETA
            = "cmd_navi_resume_special_place_theta";

    //上报巡航点状态
    public static final String CMD_REMOTE_POST_CRUISE_STATUS
            = "cmd_remote_post_cruise_status";

    //获取/设置巡航路线
    public static final String CMD_NAVI_GET_CRUISE_ROUTE = "cmd_navi_get_cruise_route";
    public static final String CMD_NAVI_SET_CRUISE_ROUTE = "cmd_navi_set_cruise_route";

    /**
     * These commands follow the same "cmd_navi_" plus lower-cased name pattern as the earlier
     * navigation block. They are declared apart from it, so a scan of that block alone misses
     * them.
     */
    public static final String CMD_NAVI_SWITCH_MANUAL_MODE = "cmd_navi_switch_manual_mode";
    public static final String CMD_NAVI_TIME_OUT_REPORT = "cmd_navi_time_out_report";
    public static final String CMD_NAVI_TIME_OUT_MSG_DELETE = "cmd_navi_time_out_msg_delete";
    public static final String CMD_NAVI_GET_LOG_BY_ID = "cmd_navi_get_log_by_id"; //根据日志id获取日志
    public static final String CMD_NAVI_UPDATE_LOG_STATUS_BY_ID =
            "cmd_navi_update_log_status_by_id";//根据日志id更新日志状态
    public static final String CMD_NAVI_RENAME_MAP = "cmd_navi_rename_map";

    public static final String CMD_NAVI_CLEAR_CRUISE_ROUTE = "cmd_navi_clear_cruise_route";

    //设置雷达开关
    public static final String CMD_NAVI_SET_RADAR_STATUS = "cmd_navi_set_radar_status";

    //查询雷达开关
    public static final String CMD_NAVI_QUERY_RADAR_STATUS = "cmd_navi_query_radar_status";

    //机器人当前位置信息
    public static final String CMD_NAVI_CHECK_POSE_POSITION = "cmd_navi_check_pose_position";

    /* Remote cmd. */
    public static final String CMD_REMOTE_GET_ASK_WAY_LIST = "cmd_remote_get_ask_way_list";

    /* Json key for navigation service commands */
    public static final String JSON_NAVI_DERICTION = "direction";
    /**
     * These keys name fields inside JSON command payloads and are matched exactly, case included.
     * "direction" is spelled correctly in the value even though the constant name differs.
     */
    public static final String JSON_NAVI_LINEAR_SPEED = "linear_speed";
    public static final String JSON_NAVI_LINEAR_SPEED_X = "linear_speed_x";
    public static final String JSON_NAVI_LINEAR_SPEED_Y = "linear_speed_y";
    public static final String JSON_NAVI_LINEAR_SPEED_Z = "linear_speed_z";
    public static final String JSON_NAVI_ANGULAR_SPEED = "angular_speed";
    public static final String JSON_NAVI_ANGULAR_SPEED_X = "angular_speed_x";
    public static final String JSON_NAVI_ANGULAR_SPEED_Y = "angular_speed_y";
    public static final String JSON_NAVI_ANGULAR_SPEED_Z = "angular_speed_z";
    public static final String JSON_NAVI_ACCELERATION = "acceleration_speed";
    /**
     * "file_path" is also the value of JSON_CAN_FILE_PATH and JSON_HEAD_FILE_PATH. A JSON object
     * holds each key once, so these three cannot carry different paths in the same object.
     */
    public static final String JSON_NAVI_FILE_ID = "file_id";
    public static final String JSON_NAVI_OCCUR_TIME = "occur_time";
    public static final String JSON_NAVI_TYPE = "type";
    public static final String JSON_NAVI_FILE_PATH = "file_path";
    public static final String JSON_NAVI_SNAP_RESULT = "snap_result";
    public static final String JSON_NAVI_ISADJUST_ANGLE = "adjust_angle";
    public static final String JSON_NAVI_COMPARE_ANGLE = "compare_angle";
    public static final String JSON_NAVI_WAKEUP_ACTION = "json_navi_wakeup_action";
    //机器人统计数据
    public static final String JSON_NAVI_STATISTIC_TYPE = "statistic_type";
    /**
     * The statistic payload offers four numbered int slots, four numbered double slots and one
     * string slot, all read by the type key above. The keys themselves do not say what each slot
     * holds.
     */
    public static final String JSON_NAVI_STATISTIC_INT1 = "statistic_int1";
    public static final String JSON_NAVI_STATISTIC_INT2 = "statistic_int2";
    public static final String JSON_NAVI_STATISTIC_INT3 = "statistic_int3";
    public static final String JSON_NAVI_STATISTIC_INT4 = "statistic_int4";
    public static final String JSON_NAVI_STATISTIC_DOUBLE1 = "statistic_double1";
    public static final String JSON_NAVI_STATISTIC_DOUBLE2 = "statistic_double2";
    public static final String JSON_NAVI_STATISTIC_DOUBLE3 = "statistic_double3";
    public static final String JSON_NAVI_STATISTIC_DOUBLE4 = "statistic_double4";
    public static final String JSON_NAVI_STATISTIC_STR = "statistic_str";

    public static final String JSON_NAVI_NAVIGATION_LINEAR_SPEED = "navigation_linear_speed";
    public static final String JSON_NAVI_NAVIGATION_ACCLINEAR_SPEED = "navigation_acclinear_speed";
    public static final String JSON_NAVI_NAVIGATION_ANGULAR_SPEED = "navigation_angular_speed";
    public static final String JSON_NAVI_NAVIGATION_ACCANGULAR_SPEED
            = "navigation_accangular_speed";

    public static final String JSON_NAVI_X_ACCELERATE = "x_accelerate";
    public static final String JSON_NAVI_Y_ACCELERATE = "y_accelerate";
    public static final String JSON_NAVI_Z_ACCELERATE = "z_accelerate";
    public static final String JSON_NAVI_DISTANCE = "distance";
    public static final String JSON_NAVI_ANGLE = "angle";
    public static final String JSON_NAVI_LATENCY = "latency";
    public static final String JSON_NAVI_SITE_EXIST = "siteexist";
    public static final String JSON_NAVI_IN_NAVIGATION = "innavigation";
    /**
     * Direction uses the one-letter keys x, y, z and w, while position uses px, py and theta. Both
     * sets can therefore sit in one JSON object without clashing.
     */
    public static final String JSON_NAVI_DIRECTION_X = "x";
    public static final String JSON_NAVI_DIRECTION_Y = "y";
    public static final String JSON_NAVI_DIRECTION_Z = "z";
    public static final String JSON_NAVI_DIRECTION_W = "w";
    public static final String JSON_NAVI_POSITION_X = "px";
    public static final String JSON_NAVI_POSITION_Y = "py";
    public static final String JSON_NAVI_POSITION_THETA = "theta";
    /**
     * "status" is also JSON_HEAD_STATUS. Only the surrounding command decides whether a given
     * status field is a navigation or a head value.
     */
    public static final String JSON_NAVI_POSITION_STATUS = "status";
    public static final String JSON_NAVI_OBSTACLE_DELTA_TIME = "deltatime";
    public static final String JSON_NAVI_TARGET_PLACE_NAME = "target_place_name";
    public static final String JSON_NAVI_COORDINATE_DEVIATION = "coordinate_deviation";
    public static final String JSON_NAVI_IS_IN_LOCATION = "isinlocation";
    public static final String JSON_NAVI_NO_NEED_ACCELERATION = "no_need_acceleration";

    public static final String JSON_NAVI_DESTINATION_NAME = "destination_name";

    /* Head cmd. */
    public static final String CMD_HEAD_REGISTER = "cmd_head_register";
    /**
     * Most head commands follow "cmd_head_" plus the lower-cased rest of the name. For example,
     * CMD_HEAD_MOVE_HEAD gives "cmd_head_move_head".
     */
    public static final String CMD_HEAD_UNREGISTER = "cmd_head_unregister";
    public static final String CMD_HEAD_MOVE_HEAD = "cmd_head_move_head";
    public static final String CMD_HEAD_TURN_HEAD = "cmd_head_turn_head";
    public static final String CMD_HEAD_SWITCH_CAMERA = "cmd_head_switch_camera";
    public static final String CMD_HEAD_SET_TRACK_TARGET = "cmd_head_set_track_target";
    public static final String CMD_HEAD_SWITCH_TRACK_TARGET = "cmd_head_switch_track_target";
    public static final String CMD_HEAD_STOP_TRACK_TARGET = "cmd_head_stop_track_target";
    public static final String CMD_HEAD_GET_ALL_PERSON_INFOS = "cmd_head_get_all_person_infos";
    public static final String CMD_HEAD_GET_PERSON_INFO_BY_NAME =
            "cmd_head_get_person_info_by_name";
    public static final String CMD_HEAD_SEARCH_PERSON_BY_NAME = "cmd_head_search_person_by_name";
    public static final String CMD_HEAD_GET_LAST_POSITION = "cmd_head_get_last_position";
    public static final String CMD_HEAD_IS_HEADER_CONNECTED = "cmd_head_is_header_connected";
    public static final String CMD_HEAD_GET_PICTURE_BY_ID = "cmd_head_get_picture_by_id";

    /**
     * These two commands sit among the head commands, but their values have no "head" segment. A
     * prefix filter on "cmd_head_" would skip them.
     */
    public static final String CMD_REPORT_NAVIGATION_STATUS = "cmd_report_navigation_status";
    public static final String CMD_SWITCH_DETECT_ALGORITHM = "cmd_switch_detect_algorithm";

    public static final String CMD_HEAD_STOP_SEND_PERSON_INFOS = "cmd_head_stop_send_person_infos";
    public static final String CMD_HEAD_REGISTER_BY_PIC = "cmd_head_register_by_pic";
    public static final String CMD_HEAD_INSPECTION = "cmd_head_inspection";
    public static final String CMD_HEAD_VIDEO_RECORD = "cmd_head_video_record";
    public static final String CMD_HEAD_GET_SERIAL_NUMBER = "cmd_head_get_serial_number";
    public static final String CMD_HEAD_TESTCASE = "cmd_head_testcase";
    public static final String CMD_HEAD_START_SCP = "cmd_head_start_scp";
    public static final String CMD_HEAD_START_UPDATE = "cmd_head_start_update";
    public static final String CMD_HEAD_GET_VERSION = "cmd_head_get_version";
    public static final String CMD_HEAD_OTA_GET_VERSION = "cmd_head_ota_get_version";
    public static final String CMD_HEAD_GET_UPDATE_PARAMS = "cmd_head_get_update_params";
    public static final String CMD_HEAD_GET_GESTURE_INFOS = "cmd_head_get_gesture_infos";
    public static final String CMD_HEAD_STOP_GESTURE_INFOS = "cmd_head_stop_gesture_infos";
    public static final String CMD_HEAD_GET_MOVEMENT = "cmd_head_get_movement";
    public static final String CMD_HEAD_GET_ALL_FACE_POS = "cmd_head_get_all_face_pos";
    public static final String CMD_HEAD_STOP_ALL_FACE_POS = "cmd_head_stop_all_face_pos";
    public static final String CMD_HEAD_GET_STATUS = "cmd_head_get_status";
    public static final String CMD_HEAD_RESTART = "cmd_head_restart";
    public static final String CMD_HEAD_GET_CAMERA_STATUS = "cmd_head_get_camera_status";
    public static final String CMD_HEAD_GET_DEPTH_STATUS = "cmd_head_get_depth_status";
    public static final String CMD_HEAD_GET_FOV_STATUS = "cmd_head_get_fov_status";
    public static final String CMD_HEAD_MASTER_SWITCH = "cmd_head_master_switch";
    public static final String CMD_HEAD_RECORD_FACE_START = "cmd_head_record_face_start";
    public static final String CMD_HEAD_RECORD_FACE_STOP = "cmd_head_record_face_stop";

    /* Can cmd. */
    public static final String CMD_CAN_GET_STATUS = "cmd_can_get_status";
    public static final String CMD_CAN_LAMP_OPEN = "cmd_can_lamp_open"; //点亮舵机灯
    public static final String CMD_CAN_LAMP_JNI2 = "cmd_can_lamp_jni2";  //点亮全部灯 为了兼容原有
    public static final String CMD_CAN_LAMP_ANIM = "cmd_can_lamp_anim";  //调节灯的某段的亮度
    public static final String CMD_CAN_LAMP_COLOR = "cmd_can_lamp_color"; //调节灯的某段的颜色
    public static final String CMD_CAN_LAMP_CLOSE = "cmd_can_lamp_close"; //关闭灯
    /**
     * The CAN command values follow the "cmd_can_" plus lower-cased name pattern, for example
     * "cmd_can_shipping_mode".
     */
    public static final String CMD_CAN_SHIPPING_MODE = "cmd_can_shipping_mode";
    public static final String CMD_CAN_AUTO_CHARGE_START = "cmd_can_auto_charge_start";
    public static final String CMD_CAN_AUTO_CHARGE_END = "cmd_can_auto_charge_end";
    public static final String CMD_CAN_GET_CHARGE_STATUS = "cmd_can_get_charge_status";
    public static final String CMD_CAN_ROBOT_REBOOT = "cmd_can_robot_reboot";

    //红外信息
    public static final String CMD_CAN_GET_INFRARED_INFO = "cmd_can_get_infrared_info";
    public static final String CMD_CAN_STOP_SEND_INFRARED_INFO =
            "cmd_can_stop_send_infrared_info";

    //PSB板免初始化充电（同jni2字段中 0代表关闭 1 代表开启）
    public static final String CMD_CAN_START_CHARGE_WITHOUT_ESTIMATE =
            "cmd_can_start_charge_without_estimate";
    //设置升降杆的最大角度
    public static final String CMD_CAN_SET_VERTICAL_MAX_LIMIT_ANGLE =
            "cmd_can_set_vertical_max_limit_angle";

    /**
     * The auto-charge states 0 to 5 run in order, but NO_SIGNAL is 10 and FAIL is 255. A range
     * test such as status <= AUTOCHARGE_STATUS_DONE excludes both of those.
     */
    public static final int AUTOCHARGE_STATUS_SHUTDOWN = 0;
    public static final int AUTOCHARGE_STATUS_INIT = 1;
    public static final int AUTOCHARGE_STATUS_READY = 2;
    public static final int AUTOCHARGE_STATUS_ONGOING = 3;
    public static final int AUTOCHARGE_STATUS_LOCKED = 4;
    public static final int AUTOCHARGE_STATUS_DONE = 5;
    //非法 通讯超时
    public static final int AUTO_CHARGE_STATUS_NO_SIGNAL = 10;
    /**
     * 255 is 0xFF and is also the value of CHECK_CHARGE_PANEL_ERROR, so the number alone does not
     * tell an auto-charge state from a check code.
     */
    public static final int AUTOCHARGE_STATUS_FAIL = 255;

    public static final String CMD_CAN_GET_EMERGENCY_STATUS = "cmd_can_get_emergency_status";

    /**
     * OTA控制相关
     */
    public static final String CMD_CAN_OTA_START = "cmd_can_ota_start";  //开始升级
    public static final String CMD_CAN_OTA_GET_STATE = "cmd_can_ota_get_state"; //获取升级状态

    /**
     * 版本信息相关
     */
    public static final String CMD_CAN_GET_BOARD_VERSION = "cmd_can_get_board_version";
    /**
     * Each version command here pairs with its own action id: wheel left 246, wheel right 247,
     * motor H 196, motor V 197, PSB 198, auto charge 214 and battery 215.
     */
    public static final String CMD_CAN_GET_WHEEL_L_VERSION = "cmd_can_get_wheel_l_version";
    public static final String CMD_CAN_GET_WHEEL_R_VERSION = "cmd_can_get_wheel_r_version";
    public static final String CMD_CAN_GET_MOTOR_H_VERSION = "cmd_can_get_motor_h_version";
    public static final String CMD_CAN_GET_MOTOR_V_VERSION = "cmd_can_get_motor_v_version";
    public static final String CMD_CAN_GET_PSB_VERSION = "cmd_can_get_psb_version";
    public static final String CMD_CAN_GET_AUTO_CHARGE_VERSION = "cmd_can_get_auto_charge_version";
    public static final String CMD_CAN_GET_BATTERY_VERSION = "cmd_can_get_battery_version";

    //是否支持旋转
    public static final String CMD_CAN_GET_ROTATE_SUPPORT = "cmd_can_get_rotate_support";

    //Json key for CAN service commands
    public static final String JSON_CAN_BOARD = "board";
    /**
     * Same "file_path" string as JSON_NAVI_FILE_PATH and JSON_HEAD_FILE_PATH.
     */
    public static final String JSON_CAN_FILE_PATH = "file_path";
    public static final String JSON_CAN_OTA_START_RESULT = "start_result";
    public static final String JSON_CAN_OTA_START_ERR_MSG = "error_message";
    public static final String JSON_CAN_BOARD_APP_VERSION = "board_app_version";


    /* Remote cmd. */
    public static final String CMD_REMOTE_REGISTER = "cmd_remote_register";
    public static final String CMD_REMOTE_DETECT = "cmd_remote_detect";
    public static final String CMD_REMOTE_MODIFY_DETECT_NAME = "cmd_remote_modify_detect_name";
    public static final String CMD_REMOTE_GET_PERSON_INFO = "cmd_remote_get_person_info";
    public static final String CMD_REMOTE_GET_DOMAIN = "cmd_remote_get_domain";
    public static final String CMD_REMOTE_QRCODE = "cmd_remote_qrcode";
    public static final String CMD_REMOTE_AUTO_CHARGE_SUCCESS = "cmd_remote_auto_charge_success";
    /**
     * The failure-count commands differ only in the digit, 1 or 3, inside the value. Matching must
     * compare the whole string.
     */
    public static final String CMD_REMOTE_AUTO_CHARGE_FAILURE_1_COUNT =
            "cmd_remote_auto_charge_failure_1_count";
    public static final String CMD_REMOTE_AUTO_CHARGE_FAILURE_3_COUNT =
            "cmd_remote_auto_charge_failure_3_count";
    public static final String CMD_REMOTE_VERIFY = "cmd_remote_verify";
    public static final String CMD_REMOTE_PHONE_VERIFY = "cmd_remote_phone_verify";
    public static final String CMD_REMOTE_SKILL = "cmd_remote_skill";
    public static final String CMD_REMOTE_POSTMSG = "cmd_remote_postmsg";
    public static final String CMD_REMOTE_GUESTINFO = "cmd_remote_guestinfo";
    public static final String CMD_REMOTE_REGISTER_TEMPID = "cmd_remote_register_tempid";
    public static final String CMD_REMOTE_BIND_STATUS = "cmd_remote_bind_status";
    public static final String CMD_REMOTE_CHECK_BIND_STATUS = "cmd_remote_check_bind_status";

    public static final String CMD_REMOTE_WAKEUP_TIMES = "cmd_remote_wakeup_times";
    // Emergency user message
    public static final String CMD_REMOTE_POST_EMERGENCY_MSG = "cmd_remote_post_emergency_msg";
    /**
     * The two first-config remote commands pair with action ids 242 (login state) and 243 (robot
     * info).
     */
    public static final String CMD_REMOTE_FIRST_CONFIG_LOGIN_STATE =
            "cmd_remote_first_config_login_state";
    public static final String CMD_REMOTE_FIRST_CONFIG_ROBOT_INFO =
            "cmd_remote_first_config_robot_info";

    //上传地图包到服务器
    public static final String CMD_REMOTE_UPLOAD_MAP_PKG = "cmd_remote_upload_map_pkg";

    //上传place list到服务器
    public static final String CMD_REMOTE_UPLOAD_PLACE_LIST = "cmd_remote_upload_place_list";

    //cmd删除地图
    public static final String CMD_REMOTE_DELETE_MAP = "cmd_remote_delete_map";

    //更新服务器端地图id信息
    public static final String CMD_REMOTE_SWITCH_MAP_INFO = "cmd_remote_switch_map_info";

    //获取地图列表信息
    public static final String CMD_REMOTE_GET_MAP_LIST_INFO = "cmd_remote_get_map_list_info";

    //下载服务器地图包
    public static final String CMD_REMOTE_DOWNLOAD_MAP_PKG = "cmd_remote_download_map_pkg";

    //离线解析place
    public static final String CMD_NAVI_PARSE_PLACE_LIST = "cmd_navi_parse_place_list";

    //上传日志
    public static final String CMD_REMOTE_UPLOAD_OPER_LOG = "cmd_remote_upload_oper_log";

    /* Guide. */
    public static final String CMD_GUIDE_SCORE = "cmd_guide_score";


    /* Json key for head service commands */
    public static final String JSON_SWITCH_ANGLE = "angle";
    /**
     * "name" is also the value of NEWPLACENAME, and the head "angle" key equals JSON_NAVI_ANGLE.
     * These keys collide if their payloads are merged into one object.
     */
    public static final String JSON_HEAD_NAME = "name";

    public static final String JSON_HEAD_ID = "id";
    public static final String JSON_HEAD_COUNT = "count";
    public static final String JSON_HEAD_MODE = "mode";
    public static final String JSON_HEAD_ABSOLUTE = "absolute";
    public static final String JSON_HEAD_RELATIVE = "relative";
    public static final String JSON_HEAD_HMODE = "hmode";
    public static final String JSON_HEAD_VMODE = "vmode";
    public static final String JSON_HEAD_HSPEED = "hspeed";
    public static final String JSON_HEAD_VSPEED = "vspeed";

    /**
     * The map-name key is camelCase ("mapName"), unlike the snake_case keys around it, and JSON
     * keys are case-sensitive. OLD_MAP_NAME and NEW_MAP_NAME further down use snake_case instead.
     */
    public static final String JSON_MAP_NAME = "mapName";

    public static final String JSON_CAN_REMOTE_ENABLE = "enable";

    // 服务端日志上报超时删除命令msg
    public static final String JSON_NAVI_TIME_OUT_MSG_ID = "naviTimeOutMsgId";

    // 按任务拿压缩包
    public static final String JSON_NAVI_LOG_CACHE_ID = "logCacheId";

    // 状态更新
    public static final String JSON_NAVI_LOG_CACHE_STATUS = "logCacheStatus";

    // 雷达开关
    public static final String JSON_NAVI_OPEN_RADAR = "openRadar";

    public static final String JSON_HEAD_HORIZONTAL = "horizontal";
    public static final String JSON_HEAD_VERTICAL = "vertical";
    public static final String JSON_HEAD_LOCATION = "location";
    public static final String JSON_HEAD_BACKWARD = "backward";
    public static final String JSON_HEAD_FORWARD = "forward";
    public static final String JSON_HEAD_CONTROL = "control";
    public static final String JSON_HEAD_START = "start";
    public static final String JSON_HEAD_LOOPER = "looper";
    public static final String JSON_HEAD_CONTINUOUS = "continuous";
    public static final String JSON_HEAD_ONE_SHOT = "oneshot";
    public static final String JSON_HEAD_IS_NEED_INVALID_PERSON = "isNeedInvalidPerson";
    /**
     * These ints are the two values carried under the "isNeedInvalidPerson" key: 1 and 0.
     */
    public static final int JSON_HEAD_NEED_INVALID_PERSON = 1;
    public static final int JSON_HEAD_NOT_NEED_INVALID_PERSON = 0;
    public static final String JSON_HEAD_STOP = "stop";
    public static final String JSON_HEAD_LEFT_ANGLE = "leftangle";
    public static final String JSON_HEAD_RIGHT_ANGLE = "rightangle";
    public static final String JSON_HEAD_TIMEOUT = "timeout";
    public static final String JSON_HEAD_STATUS = "status";
    /**
     * "ok" is also RESPONSE_OK. Each status/response pair shares its text, so either constant
     * matches the same string.
     */
    public static final String CMD_STATUS_OK = "ok";
    public static final String CMD_STATUS_FAILED = "failed";
    public static final String JSON_HEAD_PERSON_NAME = "person_name";
    public static final String JSON_HEAD_FILE_PATH = "file_path";
    /**
     * "type" is also the value of JSON_NAVI_TYPE, JSON_LAMP_TYPE and the deprecated
     * JSON_LAMB_TYPE.
     */
    public static final String JSON_TYPE = "type";
    public static final String JSON_TIMER = "timer";
    public static final String JSON_RANGE = "range";

    //OTA
    public static final String JSON_OTA_FORCEUPATE = "is_force_update";
    /**
     * The value of the force-update key is "is_force_update"; the constant name above it is
     * spelled differently from the key.
     */
    public static final String JSON_OTA_IS_USER_TOUCH = "is_user_touch";
    public static final String JSON_OTA_NEED_DOWNLOAD = "need_download";
    public static final String JSON_OTA_IS_DOWNLOAD_PROGRESS = "is_download_progress";
    public static final String JSON_OTA_INSTALL_PERCENT = "install_percent";
    public static final String JSON_OTA_DOWNLOAD_FULL = "download_full_package";
    public static final String JSON_OTA_TARGET_VERSION = "ota_target_version";
    public static final String JSON_OTA_TARGET_DESCRITION = "ota_target_description";

    //MASTER SWITCH
    public static final String JSON_HEAD_MASTER_SWITCH_TYPE = "switch_type";

    /**
     * The default head angles are 0 horizontal and 70 vertical. The code here gives no unit for
     * them.
     */
    public static final int DEFAULT_HORIZONTAL_ANGLE = 0;
    public static final int DEFAULT_VERTICAL_ANGLE = 70;

    /*返回响应define*/
    public static final String RESPONSE_OK = "ok";
    /**
     * RESPONSE_ALREADY_IN_MODE holds "busy", not a phrase built from its name.
     */
    public static final String RESPONSE_ALREADY_IN_MODE = "busy";
    public static final String RESPONSE_TARGET_NOT_FOUND = "notfound";

    /* Action request. */
    public static final String REQ_DEFAULT = "req_default";
    public static final String REQ_SPEECH_WAKEUP = "req_speech_wakeup";
    public static final String REQ_SPEECH_SLEEP = "req_speech_sleep";

    public static final String REQ_OTA_UPGRADE = "req_ota_upgrade";
    public static final String REQ_OTA_UPGRADE_FORCE = "req_ota_upgrade_force";
    public static final String REQ_OTA_FINISH = "req_ota_finish";
    /**
     * The value is only "req_ota_download", which is shorter than the constant name suggests.
     */
    public static final String REQ_OTA_DOWNLOAD_FULL_PAC = "req_ota_download";

    /**
     * Request names in this block have no "req_" prefix (for example, "go_place" and "turn_left"),
     * while REQ_STOP_CURRENT is "req_stop". A prefix test therefore cannot pick out every request.
     */
    public static final String REQ_START_NAVIGATION = "go_place";
    public static final String REQ_START_LEADING = "start_lead_person";
    public static final String REQ_START_RECEPTION = "start_reception";
    public static final String REQ_START_GUESTOUT = "guest_out_start";
    public static final String REQ_FORWARD = "go_forward";
    public static final String REQ_LEFT = "turn_left";
    public static final String REQ_RIGHT = "turn_right";
    public static final String REQ_NAVI_STOP = "navi_stop";
    public static final String REQ_HEAD_UP = "head_up";
    public static final String REQ_HEAD_DOWN = "head_down";
    public static final String REQ_HEAD_LEFT = "head_turn_left";
    public static final String REQ_HEAD_RIGHT = "head_turn_right";
    public static final String REQ_HEAD_STOP = "head_stop";
    public static final String REQ_SPEECH = "speech";
    public static final String REQ_SETLOCATION = "set_place";
    public static final String REQ_STOP_LEADING = "stop_lead_person";
    public static final String REQ_STOP_NAVIGATION = "cancel_navigation";
    public static final String REQ_STOP_RECEPTION = "exit_reception";
    public static final String REQ_STOP_GUESTOUT = "guest_out_stop";
    public static final String REQ_STOP_CURRENT = "req_stop";
    public static final String REQ_DIAGNOSTIC = "diagnostic_mode";

    public static final String REQ_SET_POSEPLACE = "set_pose_place";
    public static final String REQ_SET_POSEESTIMATE = "set_pose_estimate";
    public static final String REQ_START_CREATINGMAP = "start_creating_map";
    public static final String REQ_STOP_CREATINGMAP = "stop_creating_map";
    public static final String REQ_SWITCH_MAP = "switch_map";
    public static final String REQ_GET_PLACENAME = "get_place_name";
    public static final String REQ_GET_PLACELIST = "get_place_list";
    public static final String REQ_GO_POSITION = "go_position";

    public static final String REQ_REMOTE_CONTROL_START = "remote_control_start";
    public static final String REQ_REMOTE_CONTROL_STOP = "remote_control_stop";

    public static final String REQ_PLAY_EMOJI = "play_emoji";
    public static final String REQ_STOP_EMOJI = "stop_emoji";
    public static final String REQ_SWITCH_EMOJI = "switch_emoji";

    /**
     * A cmd_navi_ command declared among the requests. It pairs with ACTION_NAVI_SET_MAP_INFO =
     * 100 + 76 = 176.
     */
    public static final String CMD_NAVI_SET_MAP_INFO = "cmd_navi_set_map_info";
    public static final String REQ_GO_CHARGING = "go_charging";
    public static final String REQ_GET_MODULE_STATUS = "get_module_status";

    /**
     * FIRST_CONFIG_REQ_TYPE is a key, and the REQ_FIRST_* strings that follow are plain words.
     * "start_mapping" and "robot" have no first-config marker in the value itself.
     */
    public static final String FIRST_CONFIG_REQ_TYPE = "first_config_req_type";
    public static final String REQ_FIRST_START_MAPPING = "start_mapping";
    public static final String REQ_FIRST_CHARGING = "first_recharging";
    public static final String REQ_FIRST_SET_CHARGING_PILE = "set_charging_pile";
    public static final String REQ_FIRST_EXIT_ALL = "exit_init";
    public static final String REQ_FIRST_POSE_ESTIMATE_OK = "pose_estimate_ok";
    public static final String REQ_FIRST_EXIT_BUILD = "exit_build";
    public static final String REQ_FIRST_TYPE_ROBOT_INFO = "type_robot_info";
    public static final String REQ_FIRST_INIT_SWITCH_MAP = "init_switch_map";

    public static final String REQ_FIRST_ROBOT = "robot";
    public static final String REQ_FIRST_LOGIN_FAIL = "req_first_login_fail"; //登录失败

    public static final String REQ_GO_RECEPTION_POINT = "req_go_reception_point";//移动机器人到接待点

    public static final String REMOTE_LOGIN_HWID_ERROR = "remote_login_hwid_error";
    public static final String REMOTE_LOGIN_ROBOT_NOT_EXIST = "remote_login_robot_not_exist";
    public static final String FIRST_CONFIG_END = "first_config_end";

    /**
     * The first-config end target is chosen by this 0 or 1 pair: 0 for a new map and 1 for syncing
     * a cloud map.
     */
    public static final int FIRST_CONFIG_END_TO_NEW_MAP = 0;
    public static final int FIRST_CONFIG_END_TO_SYNC_CLOUD_MAP = 1;

    /**
     * These four keys are bare snake_case words with no package prefix. ACTIVITY_FINISH_RESULT and
     * MAP_TOOLS_FINISH_RESULT are two distinct values.
     */
    public static final String ACTIVITY_FINISH_RESULT = "activity_finish_result";
    public static final String MAP_TOOLS_FINISH_RESULT = "map_tools_finish_result";
    public static final String REPORT_STATUS_CHANGE = "report_status_change";
    public static final String REPORT_NAVI_ADD_LOCATION = "report_add_location";

    /* Constants defined with servers */
    /**
     * The action has been added to the HW_HAL
     */
    public static final int CMD_SEND_SUCCESS = 1;
    /**
     * The action queued in the upper Java layer waiting for running
     */
    public static final int CMD_SEND_WAITTING = 0;
    /**
     * Return as default
     */
    public static final int CMD_SEND_ERROR_UNKNOWN = -1;
    /**
     * Unsupported command
     */
    public static final int CMD_SEND_ERROR_UNSUPPORTED = -2;
    /**
     * Unmatched parameters
     */
    public static final int CMD_SEND_ERROR_NO_MATCH_REQ = -3;
    /**
     * The action can't execute in current state
     */
    public static final int CMD_SEND_ERROR_CANT_RUNNING = -4;
    /**
     * The module has been already held
     */
    public static final int CMD_SEND_ERROR_RES_OCUPPIED = -5;
    /**
     * The module is not held by the client
     */
    public static final int CMD_SEND_ERROR_RES_NOT_HOLD = -6;
    /**
     * Permission denied, check manifest
     */
    public static final int CMD_SEND_ERROR_PERMISSION_DENIED = -7;

    /**
     * HW modules status
     */
    public static final int HW_STATUS_NONE = 0; //底盘没有执行任何任务
    /**
     * The hardware status codes run contiguously from 0 to 7, so each value fits an array of
     * length 8 indexed by status.
     */
    public static final int HW_STATUS_NOT_AVAILABLE = 1; //底盘还未初始化完成或者看配置文件
    public static final int HW_STATUS_IDLE = 2;//底盘空闲未任务未运行
    public static final int HW_STATUS_RUNING = 3;//底盘等待外部下发命令
    public static final int HW_STATUS_GO_AHEAD = 4;//底盘往前开
    public static final int HW_STATUS_GO_BACK = 5;//底盘往后开
    public static final int HW_STATUS_SOCKET_DISCONNECT = 6; //底盘与复杂功能板的链接断开了;
    public static final int HW_STATUS_SERVICE_UNUSABLE = 7; //底盘服务不可用

    /**
     * Global intent broadcasted when speech core status changed.
     * <br>Failure occurred, such as initializing SDK failed, or connecting remote service failed.
     */
    public static final String INTENT_SPEECH_WAKEUP =
            "com.qualefen.intent.speech.WAKEUP";
    /**
     * The three speech broadcast actions and the two core ones share the "com.qualefen.intent."
     * prefix and differ only in the last segment.
     */
    public static final String INTENT_SPEECH_SLEEP =
            "com.qualefen.intent.speech.SLEEP";
    public static final String INTENT_SPEECH_FAILURE =
            "com.qualefen.intent.speech.FAILURE";

    /**
     * Global intent broadcasted when AIDL core status changed.
     * <br>Core service start running and go on working.
     */
    public static final String INTENT_CORE_RUNNING =
            "com.qualefen.intent.core.RUNNING";

    /**
     * Global intent broadcasted when AIDL core status changed.
     * <br>Failure occurred, such as IN_MAP error, or bad network, etc.
     */
    public static final String INTENT_CORE_ERROR =
            "com.qualefen.intent.core.ERROR";

    /* HW service error */
    public static final int ERROR_REMOTE = -1;

    /**
     * Module request id, manage for callback status.
     */
    public static final int MODULE_REQ_ID = 0;
    /**
     * Request ids overlap other code families. OTA_REQ_ID 1001 equals STATUS_POSITION_REPORT and
     * CHARGE_FAIL_WHEN_NOT_ESTIMATE, and DEBUG_REQ_ID -101 equals ERROR_RESOURCE_LOCK, so the
     * value alone does not say which family it is.
     */
    public static final int OTA_REQ_ID = 1001;
    public static final int REMOTE_REQ_ID = 1002;
    public static final int DEBUG_REQ_ID = -101;

    /**
     * Module request id, manage for request action identification.
     */
    public static final int ACTION_INVALID = -1;

    //Persistent action.
    public static final int ACTION_LEADPERSON = 0;
    /**
     * ACTION_LEADPERSON (0) is the only persistent action defined. Its upper bound of 20 equals
     * ACTION_INSPECTION below.
     */
    public static final int ACTION_PERSISTENT_MAX = 20;

    /**
     * Module request id, just select one action to run.
     */
    public static final int ACTION_COMMON_BEGIN = 100;
    /**
     * The action ids built from ACTION_COMMON_BEGIN run from 101 to 267, so many exceed the
     * numeric value 200 held here. Any range test against these two bounds would need to account
     * for that.
     */
    public static final int ACTION_COMMON_MAX = 200;

    //Speech
    public static final int ACTION_DEFAULT = 11;
    /**
     * The speech action ids run from 11 to 33, below ACTION_COMMON_BEGIN. ACTION_INSPECTION (20)
     * equals ACTION_PERSISTENT_MAX, and ids 21 to 33 lie above it.
     */
    public static final int ACTION_LEAD = 12;
    public static final int ACTION_FOLLOW = 13;
    public static final int ACTION_NAVIGATION = 14;
    public static final int ACTION_REGISTER = 15;
    public static final int ACTION_UNREGISTER = 16;
    public static final int ACTION_FOCUS_FOLLOW = 17;
    public static final int ACTION_WAKEUP = 18;
    public static final int ACTION_SEARCH_TARGET = 19;
    public static final int ACTION_INSPECTION = 20;
    public static final int ACTION_AUTO_NAVI_CHARGE = 21;
    public static final int ACTION_SET_START_CHARGE_POSE = 22;

    public static final int ACTION_CRUISE = 23;
    public static final int ACTION_RESET_ESTIMATE = 24;
    public static final int ACTION_LOCATE_VISION = 25;
    public static final int ACTION_SET_CURRENT_MAP = 26;

    public static final int ACTION_GONGFU = 27;
    public static final int ACTION_GET_FULL_CHECK_STATUS = 28;
    public static final int ACTION_SPECIAL_CRUISE = 29;
    public static final int ACTION_OBSTACLE_FOLLOW = 30;
    public static final int ACTION_POSE_NAVIGATION = 31;
    public static final int ACTION_NAVIGATION_BACK = 32;

    //重置角度
    public static final int ACTION_ANGLE_RESET = 33;

    //AutoPlan
    public static final int ACTION_STOP_ALL_ACTIONS = 65535;

    //Navigation Module.
    public static final int ACTION_GET_STATUS = ACTION_COMMON_BEGIN + 1;
    /**
     * Each id is 100 plus an offset. For example, ACTION_GET_STATUS is 101 and
     * ACTION_NAVI_SET_POSE_ESTIMATE is 124.
     */
    public static final int ACTION_NAVI_START_UPDATE = ACTION_COMMON_BEGIN + 2;
    public static final int ACTION_NAVI_GET_VERSION = ACTION_COMMON_BEGIN + 3;
    public static final int ACTION_NAVI_GO_LOCATION = ACTION_COMMON_BEGIN + 4;
    public static final int ACTION_NAVI_STOP_NAVIGATION = ACTION_COMMON_BEGIN + 5;
    public static final int ACTION_NAVI_IS_IN_NAVIGATION = ACTION_COMMON_BEGIN + 6;
    public static final int ACTION_NAVI_SET_LOCATION = ACTION_COMMON_BEGIN + 7;
    public static final int ACTION_NAVI_GET_LOCATION = ACTION_COMMON_BEGIN + 8;
    public static final int ACTION_NAVI_IS_IN_LOCATION = ACTION_COMMON_BEGIN + 9;
    public static final int ACTION_NAVI_MOVE_DIRECTION = ACTION_COMMON_BEGIN + 10;
    public static final int ACTION_NAVI_MOVE_DIRECTION_ANGLE = ACTION_COMMON_BEGIN + 11;
    public static final int ACTION_NAVI_MOVE_DISTANCE_ANGLE = ACTION_COMMON_BEGIN + 12;
    public static final int ACTION_NAVI_STOP_MOVE = ACTION_COMMON_BEGIN + 13;
    public static final int ACTION_NAVI_SET_MAX_ACCELERATION = ACTION_COMMON_BEGIN + 14;
    public static final int ACTION_NAVI_GET_NAVIGATION_ANGLE_SPEED = ACTION_COMMON_BEGIN + 15;
    public static final int ACTION_NAVI_GET_NAVIGATION_LINE_SPEED = ACTION_COMMON_BEGIN + 16;
    public static final int ACTION_NAVI_REPORT_NAVIGATION_VELOCITY_CHANGE = ACTION_COMMON_BEGIN + 17;
    public static final int ACTION_NAVI_CRUISELAYOUT_START = ACTION_COMMON_BEGIN + 18;
    public static final int ACTION_NAVI_CRUISELAYOUT_STOP = ACTION_COMMON_BEGIN + 19;
    public static final int ACTION_NAVI_CRUISE_START = ACTION_COMMON_BEGIN + 20;
    public static final int ACTION_NAVI_CRUISE_STOP = ACTION_COMMON_BEGIN + 21;
    public static final int ACTION_NAVI_RELOCATION = ACTION_COMMON_BEGIN + 22;
    public static final int ACTION_NAVI_SET_POSE_LOCATION = ACTION_COMMON_BEGIN + 23;
    public static final int ACTION_NAVI_SET_POSE_ESTIMATE = ACTION_COMMON_BEGIN + 24;
    /**
     * Offsets 107 and 108 give 207 and 208. They are declared out of order between 24 and 25, and
     * the sequence only resumes at 109 with the patrol-list ids.
     */
    public static final int ACTION_NAVI_SET_CONFIG = ACTION_COMMON_BEGIN + 107;
    public static final int ACTION_NAVI_GET_CONFIG = ACTION_COMMON_BEGIN + 108;
    public static final int ACTION_NAVI_START_CREATING_MAP = ACTION_COMMON_BEGIN + 25;
    public static final int ACTION_NAVI_STOP_CREATING_MAP = ACTION_COMMON_BEGIN + 26;
    public static final int ACTION_NAVI_SWITCH_MAP = ACTION_COMMON_BEGIN + 27;
    public static final int ACTION_NAVI_GET_PLACE_NAME = ACTION_COMMON_BEGIN + 28;
    public static final int ACTION_NAVI_GET_PLACE_LIST = ACTION_COMMON_BEGIN + 29;
    /**
     * Offsets 30 and 32 are unused, so ids 130 and 132 have no name. GO_POSITION is 131 and
     * IS_ESTIMATE is 133.
     */
    public static final int ACTION_NAVI_GO_POSITION = ACTION_COMMON_BEGIN + 31;
    public static final int ACTION_NAVI_IS_ESTIMATE = ACTION_COMMON_BEGIN + 33;
    public static final int ACTION_NAVI_SAVE_ESTIMATE = ACTION_COMMON_BEGIN + 34;
    public static final int ACTION_NAVI_GO_DEFAULT_THETA = ACTION_COMMON_BEGIN + 35;
    /**
     * ACTION_HEAD_REGISTER (136) is declared above the head-module heading, yet it belongs to the
     * same run of offsets as the head ids after it.
     */
    public static final int ACTION_HEAD_REGISTER = ACTION_COMMON_BEGIN + 36;

    //head Module.
    public static final int ACTION_HEAD_UNREGISTER = ACTION_COMMON_BEGIN + 37;
    public static final int ACTION_HEAD_MOVE_HEAD = ACTION_COMMON_BEGIN + 38;
    public static final int ACTION_HEAD_SWITCH_CAMERA = ACTION_COMMON_BEGIN + 39;
    public static final int ACTION_HEAD_SET_TRACK_TARGET = ACTION_COMMON_BEGIN + 40;
    public static final int ACTION_HEAD_GET_ALL_PERSON_INFOS = ACTION_COMMON_BEGIN + 41;
    public static final int ACTION_HEAD_GET_PERSON_INFO_BY_NAME = ACTION_COMMON_BEGIN + 42;
    public static final int ACTION_HEAD_STOP_SEND_PERSON_INFOS = ACTION_COMMON_BEGIN + 43;
    public static final int ACTION_HEAD_SEARCH_PERSON_BY_NAME = ACTION_COMMON_BEGIN + 44;
    public static final int ACTION_HEAD_GET_PICTURE_BY_ID = ACTION_COMMON_BEGIN + 45;
    public static final int ACTION_REPORT_NAVIGATION_STATUS = ACTION_COMMON_BEGIN + 46;
    public static final int ACTION_HEAD_GET_LAST_POSITION = ACTION_COMMON_BEGIN + 47;
    public static final int ACTION_HEAD_IS_HEADER_CONNECTED = ACTION_COMMON_BEGIN + 48;
    public static final int ACTION_SWITCH_DETECT_ALGORITHM = ACTION_COMMON_BEGIN + 49;

    /**
     * Offset 50 is unused, so id 150 has no name and HEAD_VIDEO_RECORD is 151.
     */
    public static final int ACTION_HEAD_VIDEO_RECORD = ACTION_COMMON_BEGIN + 51;

    public static final int ACTION_HEAD_TESTCASE = ACTION_COMMON_BEGIN + 52;
    public static final int ACTION_HEAD_REGISTER_BY_PIC = ACTION_COMMON_BEGIN + 53;
    public static final int ACTION_HEAD_START_UPDATE = ACTION_COMMON_BEGIN + 54;
    public static final int ACTION_HEAD_GET_VERSION = ACTION_COMMON_BEGIN + 55;
    public static final int ACTION_HEAD_GET_UPDATE_PARAMS = ACTION_COMMON_BEGIN + 56;
    public static final int ACTION_HEAD_GET_GESTURE_INFOS = ACTION_COMMON_BEGIN + 57;
    public static final int ACTION_HEAD_STOP_GESTURE_INFOS = ACTION_COMMON_BEGIN + 58;
    public static final int ACTION_HEAD_GET_MOVEMENT = ACTION_COMMON_BEGIN + 59;
    public static final int ACTION_HEAD_GET_ALL_FACE_POS = ACTION_COMMON_BEGIN + 60;
    public static final int ACTION_HEAD_STOP_ALL_FACE_POS = ACTION_COMMON_BEGIN + 61;
    public static final int ACTION_HEAD_GET_STATUS = ACTION_COMMON_BEGIN + 62;
    public static final int ACTION_HEAD_RESTART = ACTION_COMMON_BEGIN + 63;
    public static final int ACTION_HEAD_GET_CAMERA_STATUS = ACTION_COMMON_BEGIN + 64;
    /**
     * Although declared among the head ids, REMOVE_MAP (165) and REMOVE_LOCATION (166) are
     * navigation actions.
     */
    public static final int ACTION_NAVI_REMOVE_MAP = ACTION_COMMON_BEGIN + 65;
    public static final int ACTION_NAVI_REMOVE_LOCATION = ACTION_COMMON_BEGIN + 66;

    //remote
    public static final int ACTION_REMOTE_REGISTER = ACTION_COMMON_BEGIN + 67;
    public static final int ACTION_REMOTE_DETECT = ACTION_COMMON_BEGIN + 68;
    //停止追踪用户
    public static final int ACTION_STOP_TRACK_TARGET = ACTION_COMMON_BEGIN + 69;

    //获取地图名称
    public static final int ACTION_NAVI_GET_MAP_NAME = ACTION_COMMON_BEGIN + 70;
    //导航获取机器人位置坐标
    public static final int ACTION_NAVI_GET_POSITION = ACTION_COMMON_BEGIN + 71;

    public static final int ACTION_AUTO_CHARGE_START = ACTION_COMMON_BEGIN + 72;
    public static final int ACTION_AUTO_CHARGE_END = ACTION_COMMON_BEGIN + 73;
    public static final int ACTION_AUTO_CHARGE_STATUS = ACTION_COMMON_BEGIN + 74;
    public static final int ACTION_SWITCH_AUTO_CHARGE_MODE = ACTION_COMMON_BEGIN + 75;

    public static final int ACTION_NAVI_SET_MAP_INFO = ACTION_COMMON_BEGIN + 76;
    public static final int ACTION_REMOTE_QRCODE = ACTION_COMMON_BEGIN + 77;
    public static final int ACTION_REMOTE_VERIFY = ACTION_COMMON_BEGIN + 78;
    public static final int ACTION_REMOTE_SKILL = ACTION_COMMON_BEGIN + 79;
    public static final int ACTION_REMOTE_POSTMSG = ACTION_COMMON_BEGIN + 80;
    public static final int ACTION_REMOTE_GUESTINFO = ACTION_COMMON_BEGIN + 81;
    public static final int ACTION_REMOTE_REGISTER_TEMPID = ACTION_COMMON_BEGIN + 82;

    public static final int ACTION_REMOTE_BIND_STATUS = ACTION_COMMON_BEGIN + 83;
    public static final int ACTION_EMERGENCY_STATUS = ACTION_COMMON_BEGIN + 84;

    public static final int ACTION_LAMP_ANIMATION = ACTION_COMMON_BEGIN + 85;
    public static final int ACTION_LAMP_COLOR = ACTION_COMMON_BEGIN + 86;

    public static final int ACTION_REMOTE_POST_REMOTE_MESSAGE = ACTION_COMMON_BEGIN + 87;
    public static final int ACTION_REMOTE_WAKEUP_TIMES = ACTION_COMMON_BEGIN + 88;

    public static final int ACTION_CAN_BATTERY_TIME_REMAIN = ACTION_COMMON_BEGIN + 89;
    public static final int ACTION_CAN_CHARGE_TIME_REMAIN = ACTION_COMMON_BEGIN + 90;

    public static final int ACTION_REMOTE_POST_BATTERY_TIME_REMAIN = ACTION_COMMON_BEGIN + 91;
    public static final int ACTION_REMOTE_POST_CHARGE_TIME_REMAIN = ACTION_COMMON_BEGIN + 92;

    public static final int ACTION_HEAD_GET_DEPTH_STATUS = ACTION_COMMON_BEGIN + 93;
    public static final int ACTION_HEAD_GET_FOV_STATUS = ACTION_COMMON_BEGIN + 94;

    public static final int ACTION_NAVI_GET_UPDATE_PARAMS = ACTION_COMMON_BEGIN + 95;

    public static final int ACTION_CAN_GET_MOTOR_H_VERSION = ACTION_COMMON_BEGIN + 96;
    public static final int ACTION_CAN_GET_MOTOR_V_VERSION = ACTION_COMMON_BEGIN + 97;
    public static final int ACTION_CAN_GET_PSB_VERSION = ACTION_COMMON_BEGIN + 98;
    public static final int ACTION_CAN_ROBOT_REBOOT = ACTION_COMMON_BEGIN + 99;

    /**
     * 100 + 100 = 200, equal to ACTION_COMMON_MAX. Every id after this line is above it, starting
     * with ACTION_REMOTE_FIRST_CHARGING at 201.
     */
    public static final int ACTION_NAVI_RESET_ESTIMATE = ACTION_COMMON_BEGIN + 100;

    public static final int ACTION_REMOTE_FIRST_CHARGING = ACTION_COMMON_BEGIN + 101; // 设置回充桩
    public static final int ACTION_REMOTE_CHARGE_PILE = ACTION_COMMON_BEGIN + 102; // 回充测试
    public static final int ACTION_REMOTE_POST_PREPARED = ACTION_COMMON_BEGIN + 103; // 地图准备好了

    public static final int ACTION_HEAD_GET_SERIAL_NUMBER = ACTION_COMMON_BEGIN + 104; //获取头部序列号
    public static final int ACTION_NAVI_GET_SERIAL_NUMBER = ACTION_COMMON_BEGIN + 105; //获取底盘序列号

    public static final int ACTION_REMOTE_POST_SET_PLACE = ACTION_COMMON_BEGIN + 106;

    /**
     * 109 and 110 give 209 and 210. Offsets from here climb without gaps to 167 (id 267), and no
     * offset is used twice.
     */
    public static final int ACTION_NAVI_SET_PATROL_LIST = ACTION_COMMON_BEGIN + 109;
    public static final int ACTION_NAVI_GET_PATROL_LIST = ACTION_COMMON_BEGIN + 110;

    public static final int ACTION_NAVI_GET_PLACE_LIST_WITH_NAME = ACTION_COMMON_BEGIN + 111;

    public static final int ACTION_NAVI_GET_PLACELIST_WITH_NAMELIST = ACTION_COMMON_BEGIN + 112;
    public static final int ACTION_HEAD_MASTER_SWITCH = ACTION_COMMON_BEGIN + 113;

    //充电桩固件版本
    public static final int ACTION_CAN_GET_AUTO_CHARGE_VERSION = ACTION_COMMON_BEGIN + 114;

    //电池固件版本
    public static final int ACTION_CAN_GET_BATTERY_VERSION = ACTION_COMMON_BEGIN + 115;

    //恢复特殊点位的角度
    public static final int ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA = ACTION_COMMON_BEGIN + 116;

    //设置运输模式
    public static final int ACTION_SHIPPING_MODE = ACTION_COMMON_BEGIN + 117;

    public static final int ACTION_REMOTE_UPLOAD_MAP_TO_SERVER = ACTION_COMMON_BEGIN + 118;
    public static final int ACTION_NAVI_REFRESH_MD5 = ACTION_COMMON_BEGIN + 119;

    //上报巡航点状态
    public static final int ACTION_REMOTE_POST_CRUISE_STATUS = ACTION_COMMON_BEGIN + 120;

    public static final int ACTION_REMOTE_GET_MAP_ID = ACTION_COMMON_BEGIN + 121;

    //录入 face --->data
    public static final int ACTION_HEAD_RECORD_FACE_DATA = ACTION_COMMON_BEGIN + 122;

    public static final int ACTION_CAN_GET_ROTATE_SUPPORT = ACTION_COMMON_BEGIN + 123;

    //获取人员信息
    public static final int ACTION_REMOTE_GET_PERSON_INFO = ACTION_COMMON_BEGIN + 124;

    public static final int ACTION_NAVI_LOAD_CURRENT_MAP = ACTION_COMMON_BEGIN + 125;

    public static final int ACTION_REMOTE_UPLOAD_MAP_PKG = ACTION_COMMON_BEGIN + 126;
    public static final int ACTION_REMOTE_UPLOAD_PLACE_LIST = ACTION_COMMON_BEGIN + 127;

    public static final int ACTION_REMOTE_DELETE_MAP = ACTION_COMMON_BEGIN + 128;
    public static final int ACTION_REMOTE_SWITCH_MAP_INFO = ACTION_COMMON_BEGIN + 129;

    public static final int ACTION_REMOTE_GET_MAP_LIST_INFO = ACTION_COMMON_BEGIN + 130;

    public static final int ACTION_REMOTE_DOWNLOAD_MAP_PKG = ACTION_COMMON_BEGIN + 131;

    public static final int ACTION_NAVI_PARSE_PLACE_LIST = ACTION_COMMON_BEGIN + 132;

    public static final int ACTION_REMOTE_UPLOAD_OPER_LOG = ACTION_COMMON_BEGIN + 133;

    public static final int ACTION_NAVI_SET_FIXED_ESTIMATE = ACTION_COMMON_BEGIN + 134;

    public static final int ACTION_NAVI_IS_HAS_VISION = ACTION_COMMON_BEGIN + 135;

    public static final int ACTION_NAVI_SET_CRUISE_ROUTE = ACTION_COMMON_BEGIN + 136;
    public static final int ACTION_NAVI_GET_CRUISE_ROUTE = ACTION_COMMON_BEGIN + 137;
    public static final int ACTION_NAVI_CLEAR_CUR_NAVI_MAP = ACTION_COMMON_BEGIN + 138;

    public static final int ACTION_NAVI_EDIT_PLACE = ACTION_COMMON_BEGIN + 139;
    public static final int ACTION_NAVI_GET_PLACELIST_BY_MAPNAME = ACTION_COMMON_BEGIN + 140;

    public static final int ACTION_REMOTE_MODIFY_DETECT_NAME = ACTION_COMMON_BEGIN + 141;

    //登录状态保存到systemproperties
    public static final int ACTION_REMOTE_FIRST_CONFIG_LOGIN_STATE = ACTION_COMMON_BEGIN + 142;
    //根据token拉取机器人信息
    public static final int ACTION_REMOTE_FIRST_CONFIG_ROBOT_INFO = ACTION_COMMON_BEGIN + 143;

    /**
     * Infrared info is 244 and start charge without estimate is 245. The wheel versions at 246 and
     * 247 follow directly after them.
     */
    public static final int ACTION_CAN_GET_INFRARED_INFO = ACTION_COMMON_BEGIN + 144;  //实时获取红外信号
    //PSB板免初始化充电（同jni2字段中 0代表关闭）
    public static final int ACTION_CAN_START_CHARGE_WITHOUT_ESTIMATE =
            ACTION_COMMON_BEGIN + 145;

    public static final int ACTION_CAN_GET_WHEEL_L_VERSION = ACTION_COMMON_BEGIN + 146;
    public static final int ACTION_CAN_GET_WHEEL_R_VERSION = ACTION_COMMON_BEGIN + 147;

    // 获取模块报错日志
    public static final int ACTION_NAVI_GET_ERROR_LOG = ACTION_COMMON_BEGIN + 148;
    // 日志打包
    public static final int ACTION_NAVI_PACK_LOG_FILE = ACTION_COMMON_BEGIN + 149;
    // 获取日志打包路径
    public static final int ACTION_NAVI_GET_LOG_FILE = ACTION_COMMON_BEGIN + 150;

    public static final int ACTION_HEAD_SWITCH_TRACK_TARGET = ACTION_COMMON_BEGIN + 151;

    //设置机器人升降杆的最大角度
    public static final int ACTION_CAN_SET_VERTICAL_MAX_LIMIT_ANGLE = ACTION_COMMON_BEGIN + 152;

    //远程tts朗读
    public static final int ACTION_REMOTE_TEXT_TO_MP3 = ACTION_COMMON_BEGIN + 153;

    //检查当前地图信息
    public static final int ACTION_NAVI_CHECK_CUR_NAVI_MAP = ACTION_COMMON_BEGIN + 154;

    //机器人日志上报删除日志
    public static final int ACTION_NAVI_TIME_OUT_MSG_DELETE = ACTION_COMMON_BEGIN + 155;

    //机器人日志上报上报超时任务
    public static final int ACTION_NAVI_TIME_OUT_REPORT = ACTION_COMMON_BEGIN + 156;

    //获取拍照日志
    public static final int ACTION_NAVI_GET_SHOT_LOG = ACTION_COMMON_BEGIN + 157;

    //获取日志信息
    public static final int ACTION_NAVI_GET_LOG_BY_ID = ACTION_COMMON_BEGIN + 158;

    //更新日志状态
    public static final int ACTION_NAVI_UPDATE_LOG_STATUS_BY_ID = ACTION_COMMON_BEGIN + 159;

    //录制导览词
    public static final int ACTION_GUIDE_SCORE_RECORDING = ACTION_COMMON_BEGIN + 160;

    //重命名
    public static final int ACTION_NAVI_RENAME_MAP = ACTION_COMMON_BEGIN + 161;

    //清除巡航路线
    public static final int ACTION_NAVI_CLEAR_CRUISE_ROUTE = ACTION_COMMON_BEGIN + 162;

    //设置雷达开关
    public static final int ACTION_NAVI_SET_RADAR_STATUS = ACTION_COMMON_BEGIN + 163;

    //查询雷达开关
    public static final int ACTION_NAVI_QUERY_RADAR_STATUS = ACTION_COMMON_BEGIN + 164;


    //机器人当前的位置
    public static final int ACTION_NAVI_CHECK_POSE_POSITION = ACTION_COMMON_BEGIN + 165;

    //转动头部
    public static final int ACTION_HEAD_TURN_HEAD = ACTION_COMMON_BEGIN + 166;

    //获取猜你想问
    public static final int ACTION_REMOTE_GET_ASK_WAY_LIST = ACTION_COMMON_BEGIN + 167;
    /**
     * The job status of action
     */
    public static final int ACTION_RESPONSE_PERMISSION_DENIED = -8;
    /**
     * The action response codes run from -8 to 0, plus 3 for a stop success. Some values match
     * other families with different meanings, for example -7 here against
     * CMD_SEND_ERROR_PERMISSION_DENIED.
     */
    public static final int ACTION_RESPONSE_SEND_STOP_CMD_ERROR = -7;
    public static final int ACTION_RESPONSE_REQUEST_RES_ERROR = -6;
    public static final int ACTION_RESPONSE_PARAMETER_ERROR = -5;
    public static final int ACTION_RESPONSE_STOP_RES_ERROR = -4;
    public static final int ACTION_RESPONSE_START_ERROR = -3;
    public static final int ACTION_RESPONSE_NOT_SUPPORT_ACTION = -2;
    public static final int ACTION_RESPONSE_ALREADY_RUN = -1;
    public static final int ACTION_RESPONSE_SUCCESS = 0;
    /**
     * 3 is the stop success code; 1 and 2 are unassigned in this family, though they equal
     * RESULT_OK and RESULT_FAILURE.
     */
    public static final int ACTION_RESPONSE_STOP_SUCCESS = 3;
    /**
     * 0x7FFFFFFF is Integer.MAX_VALUE, 2,147,483,647. It is larger than every other response code
     * here and should be tested with ==.
     */
    public static final int RESPONSE_INVALID_STATUS = 0x7FFFFFFF;

    /**
     * The action result of action
     */
    public static final int RESULT_OK = 0x01;
    /**
     * The result codes are 0 for stop, 1 for ok and 2 for failure. RESULT_STOP shares 0 with
     * ACTION_RESPONSE_SUCCESS, so the two families must not be mixed in one comparison.
     */
    public static final int RESULT_FAILURE = 0x02;
    public static final int RESULT_STOP = 0x00;


    /* Error code define */
    /**
     * Unable to lock needed modules.
     */
    public static final int ERROR_RESOURCE_LOCK = -101;

    /**
     * Wrong or unexpected parameters.
     */
    public static final int ERROR_PARAMETER = -102;

    /**
     * Failed to switch camera.
     */
    public static final int ERROR_SWITCH_CAMERA = -103;

    /**
     * Error occurred when do navigation.
     */
    public static final int ERROR_NAVIGATION = -104;

    /**
     * Error occurred when do head track or movement.
     */
    public static final int ERROR_HEAD = -105;

    /**
     * Guest is lost.
     */
    public static final int ERROR_TARGET_LOST = -106;

    /**
     * Guest is not found.
     */
    public static final int ERROR_TARGET_NOT_FOUND = -107;

    /**
     * Cant't find the navigation place.
     */
    public static final int ERROR_DESTINATION_NOT_EXIST = -108;

    /**
     * The navigation place can't be arrived.
     */
    public static final int ERROR_DESTINATION_CAN_NOT_ARRAIVE = -109;

    /**
     * Timeout when start reception task, register type.
     */
    public static final int ERROR_REGISTER_TIMEOUT = -110;

    /**
     * Timeout when start reception task, unregister type.
     */
    public static final int ERROR_UNREGISTER_TIMEOUT = -111;

    /**
     * The error codes from ERROR_RESOURCE_LOCK (-101) to ERROR_FOLLOW_TIME_OUT (-121) run without
     * a gap.
     */
    public static final int ERROR_NO_MATCH_REQ = -112;

    public static final int ERROR_IN_DESTINATION = -113;

    public static final int ERROR_RESULT_PARSE = -114;

    public static final int ERROR_GUEST_STRANGE = -115;

    public static final int ERROR_NOT_ESTIMATE = -116; //未定位

    public static final int ERROR_SET_TRACK_FAILED = -117; //跟随失败

    public static final int ERROR_MOVE_HEAD_FAILED = -118; //转头失败

    public static final int ERROR_LISTENER_INVALID = -119; //监听为空

    public static final int ERROR_NAVIGATION_FAILED = -120; //导航失败

    public static final int ERROR_FOLLOW_TIME_OUT = -121;

    /**
     * The event code of action status
     */
    public static final int STATUS_POSITION_REPORT = 1001;
    /**
     * The event codes 1001 to 1025 are contiguous once sorted. 1009 to 1011 are declared further
     * down, and 1100, 1101 and 1200 stand apart from the run.
     */
    public static final int STATUS_GUEST_APPEAR = 1002;
    public static final int STATUS_GUEST_LOST = 1003;
    public static final int STATUS_GUEST_NOT_FOUND = 1004;
    public static final int STATUS_GUEST_INFO = 1005;
    public static final int STATUS_INFO_UPDATE = 1006;
    public static final int STATUS_GUEST_WAIT_TIMEOUT = 1007;
    public static final int STATUS_GUEST_NEAR = 1008;

    public static final int STATUS_DEST_NEAR = 1012;
    public static final int STATUS_TRACK_TARGET_SUCCEED = 1013;
    public static final int STATUS_START_NAVIGATION = 1014;

    public static final int STATUS_START_CRUISE = 1015;
    public static final int STATUS_GOAL_OCCLUDED = 1016;
    public static final int STATUS_GOAL_OCCLUDED_END = 1017;
    public static final int STATUS_NAVI_AVOID = 1018;
    public static final int STATUS_NAVI_AVOID_END = 1019;
    public static final int STATUS_NAVI_OUT_MAP = 1020;
    public static final int STATUS_CRUISE_REACH_POINT = 1021;

    public static final int STATUS_STOP_CREATE_MAP_EXPECTED_TIME = 1022;
    public static final int STATUS_NAVI_OBSTACLES_AVOID = 1023;
    public static final int STATUS_ALREADY_AT_START_CHARGE_POINT = 1024;

    public static final int STATUS_NAVI_GLOBAL_PATH_FAILED = 1025;

    /**
     * These three codes fill the 1009 to 1011 gap in the numbering above, even though they are
     * declared after 1025.
     */
    public static final int STATUS_GUEST_FARAWAY = 1009;
    public static final int STATUS_LEAD_NORMAL = 1010;
    public static final int STATUS_LEAD_DESTINATION_ARRIVE = 1011;
    public static final int STATUS_GUEST_STOP_FOLLOW = 1100;
    public static final int STATUS_GUEST_STRANGE = 1101;

    //算法通知图片收集完毕
    public static final int STATUS_COLLECT_PICTURE = 1200;

    //Invalid
    public static final int RES_INVALID_ID = -1;
    //Resource module.
    public static final int RES_HEAD_ID = 0;
    /**
     * Resource ids run from 0 to 4. RES_INVALID_ID is -1, outside that range, so it can mark the
     * absence of a resource.
     */
    public static final int RES_HEAD_CAMERA_ID = 1;
    public static final int RES_CHASSIS_ID = 2;
    public static final int RES_CHASSIS_LIGHT_ID = 3;
    public static final int RES_RADAR_ID = 4;

    /**
     * RES_MAX_ID is one past the last id. A loop from 0 while below RES_MAX_ID visits all five
     * resources, and an array of this length holds one slot per id.
     */
    public static final int RES_MAX_ID = 5;

    /**
     * Json key for action commands
     */
    public static final String PARAMS_PERSON_NAME = "personName";
    public static final String PARAMS_TIMEOUT = "timeout";

    /**
     * Json result for action commands
     */
    public static final String NAVIGATION_OK = "true";
    /**
     * NAVIGATION_OK and NAVIGATION_FAILED are the text "true" and "false", the same strings
     * String.valueOf produces for a boolean. "canceled" is a third string value that parseBoolean
     * would read as false.
     */
    public static final String NAVIGATION_FAILED = "false";
    public static final String NAVIGATION_CANCELED = "canceled";

    public static final String MESSAGE_SUCCEED = "Succeed";
    public static final String MESSAGE_FAILED = "Failed";

    // follow strategy
    // switch to face detect while losing body track
    public static final int FOLLOW_FACE_POLICY = 0;
    // continue finding body track while losing track
    public static final int FOLLOW_BODY_POLICY = 1;
    /**
     * FOLLOW_MAX_POLICY is the count of policies, so valid policies are 0 and 1 and any value of 2
     * or more is out of range.
     */
    public static final int FOLLOW_MAX_POLICY = 2;

    /**
     * Server requset define
     */
    public static final String REQ_WEATHER_GET_WEATHER = "weather_get_weather";
    /**
     * The server request values are fixed intent strings matched as exact text. REQ_OTHER_OTHER is
     * "other_other".
     */
    public static final String REQ_MEDICAL_LINE = "yi_hao_xian_yi_hao_xian";
    public static final String REQ_CHAT = "chat_chat";
    public static final String REQ_SEARCH_CALENDAR = "calendar_search_calendar";
    public static final String REQ_TELL_ME_WHY = "tell_me_why";
    public static final String REQ_ASK_SKILL = "chat_ask_skill";
    public static final String REQ_OTHER_OTHER = "other_other";

    /*
     * 私有技能意图打开app
     */
    public static final String REQ_OPEN_APP = "open_app";
    public static final String CATEGORY_OPEN_APP = "com.category.open.app";

    /**
     * Each deprecated JSON_LAMB_* constant holds exactly the same string as the JSON_LAMP_*
     * constant of the same suffix below. Replacing one with the other does not change any payload.
     */
    @Deprecated
    public static final String JSON_LAMB_TYPE = "type";
    @Deprecated
    public static final String JSON_LAMB_TARGET = "target";
    @Deprecated
    public static final String JSON_LAMB_RGB_START = "rgb_start";
    @Deprecated
    public static final String JSON_LAMB_RGB_END = "rgb_end";
    @Deprecated
    public static final String JSON_LAMB_START_TIME = "start_time";
    @Deprecated
    public static final String JSON_LAMB_END_TIME = "end_time";
    @Deprecated
    public static final String JSON_LAMB_ON_TIME = "on_time";
    @Deprecated
    public static final String JSON_LAMB_REPEAT = "repeat";
    @Deprecated
    public static final String JSON_LAMB_RGB_FREEZE = "rgb_freeze";
    @Deprecated
    public static final String JSON_LAMB_COLOR_RGB_VALUE = "color_rgb_value";

    /**
     * Lamp define
     */
    public static final String JSON_LAMP_TYPE = "type";
    public static final String JSON_LAMP_TARGET = "target";
    public static final String JSON_LAMP_RGB_START = "rgb_start";
    public static final String JSON_LAMP_RGB_END = "rgb_end";
    public static final String JSON_LAMP_START_TIME = "start_time";
    public static final String JSON_LAMP_END_TIME = "end_time";
    public static final String JSON_LAMP_ON_TIME = "on_time";
    public static final String JSON_LAMP_REPEAT = "repeat";
    public static final String JSON_LAMP_RGB_FREEZE = "rgb_freeze";
    public static final String JSON_LAMP_COLOR_RGB_VALUE = "color_rgb_value";

    /**
     * The lamp type values are 1 for color, 2 for breath and 7 for navigation. The lamp targets
     * are 0, 1 and 2.
     */
    public static final int LAMP_TYPE_COLOR = 1;
    public static final int LAMP_TYPE_BREATH = 2;

    /**
     * Lamp enum
     */
    public static final int LAMP_TYPE_NAVIGATION = 7;
    public static final int LAMP_TARGET_FOOT = 0;
    public static final int LAMP_TARGET_POWER_INSIDE = 1;
    public static final int LAMP_TARGET_POWER_OUTSIDE = 2;

    public static final String REMOTE_SESSION_UPDATE = "session_update";
    public static final String REMOTE_SKILL_UPDATE = "skill_update";
    /**
     * The two collect-failure strings differ in their middle word ("person_infos" versus
     * "picture") and must be matched whole.
     */
    public static final String COLLECT_PERSON_INFOS_FAILED = "collect_person_infos_failed";
    public static final String COLLECT_PICTURE_FAILED = "collect_picture_failed";

    /**
     * Remote action description
     */
    public static final String REGISTER_REMOTE_SERVER_EXIST = "register_remote_server_exist";
    /**
     * The remote registration descriptions all share the "register_remote_" prefix.
     * REGISTER_TIMEOUT and REGISTER_DETECT below do not.
     */
    public static final String REGISTER_REMOTE_SERVER_NEW = "register_remote_server_new";
    public static final String REGISTER_REMOTE_PARSE_NULL = "register_remote_parse_null";
    public static final String REGISTER_REMOTE_TYPE = "register_remote_type";
    public static final String REGISTER_REMOTE_NAME = "register_remote_name";
    public static final String REGISTER_REMOTE_DETECT_USER_ID = "register_remote_detect_user_id";
    public static final String REGISTER_REMOTE_DETECT_ROLE = "register_remote_detect_role";

    public static final String REGISTER_TIMEOUT = "register_timeout";
    public static final String REGISTER_DETECT = "register_detect";

    /**
     * App system
     */
    public static final String VERSION_ROBOT_OS = "version_robot_os";
    public static final String VERSION_MODULE_APP = "version_module_app";

    /**
     * inspect return status
     */

    public static final int INSPECTION_PASS = 1; //成功
    /**
     * Inspection outcomes are 1 for pass and -1 to -4 for per-module errors, with 101 marking the
     * start. "start" is also the value of START and JSON_HEAD_START.
     */
    public static final int INSPECTION_ERROR_821 = -1;
    public static final int INSPECTION_ERROR_CAN = -2;
    public static final int INSPECTION_ERROR_HEAD = -3;
    public static final int INSPECTION_ERROR_NAVIGATION = -4;

    public static final int INSPECTION_ACTION_START_STATUS = 101; //巡检开始状态

    public static final String INSPECTION_ACTION_START_MSG = "start"; //巡检开始状态


    /**
     * navigation status report from underlayer
     */
    public static final String NAVIGATION_OCCLUDED = "occluded"; //目标被遮挡
    /**
     * These status texts mix case and spaces: "occluded" is lower case, while "Occluded end" and
     * "Avoid" are capitalized. Matching must use the exact text.
     */
    public static final String NAVIGATION_OCCLUDED_END = "Occluded end"; //遮挡解除
    public static final String NAVIGATION_AVOID = "Avoid"; //避障开启
    public static final String NAVIGATION_AVOID_END = "Avoid end"; //避障结束

    public static final String NAVIGATION_OUT_MAP = "Out of map";//机器人离开地图
    public static final String NAVIGATION_OBSTACLES_AVOID = "obstacles avoid"; //正在避开障碍物

    public static final String NAVIGATION_GLOBAL_PATH_FAILED = "global_path_failed"; //路径规划失败

    public static final String NAVIGATION_PATH_SUCCESS = "path_success";

    public static final String NAVIGATION_STARTED = "navigation_started"; //导航开始

    /**
     * Bind status is 1 for success and 0 for failure, stored under the "bind_status" key defined
     * next to it.
     */
    public static final int BIND_SUCCESS = 1;
    public static final int BIND_FAILURE = 0;
    public static final String ROBOT_NAME = "robot_name";
    public static final String BIND_STATUS = "bind_status";

    public static final String REQ_OTA_REMOTE = "req_ota_remote";//远程下发OTA更新指令

    /**
     * The request strings in this block use a "req_" prefix. Unlike the earlier request block, a
     * prefix test works here, though not for the remote bind values.
     */
    public static final String REQ_EMERGENCY_PRESS = "req_emergency_press";
    public static final String REQ_EMERGENCY_RELEASE = "req_emergency_release";
    public static final String REQ_BATTERY_LOW = "req_battery_low";
    public static final String REQ_BATTERY_CHARGING = "req_battery_charging";
    public static final String REQ_BATTERY_FULL = "req_battery_full";
    public static final String REQ_NORMAL = "req_normal";
    public static final String REQ_OTA_AUTH = "req_ota_auth";
    public static final String REQ_OTA_INSPECT = "req_ota_inspect";
    public static final String REQ_SET_CHARGE_PILE = "req_set_charge_pile";
    public static final String REQ_OTA_RESULT = "req_ota_result"; //ota bootchecker 广播ota升级结果

    public static final String REQ_START_CHARGE = "req_start_charge";//开始回充
    public static final String REQ_REPOSITION = "req_reposition";
    public static final String RELOCATE_SWITCH_CLOSE = "relocate_switch_close";
    public static final String RELOCATE_ACTION = "relocate_action";
    public static final String RELOCATE_SWITCH_OPEN = "relocate_switch_open";
    /**
     * These two values begin with a capital W ("WeChat_"), so lower-case comparisons will not
     * match them.
     */
    public static final String WECHAT_SET_CHARGING_PILE = "WeChat_set_charging_pile";
    public static final String WECHAT_FIRST_RECHARGING = "WeChat_first_recharging";
    public static final String REQ_STOP_CHARGING = "req_stop_charging";
    public static final String REQ_REMOTE_BIND_FAILED = "remote_bind_failed";//远程绑定失败
    public static final String REQ_REMOTE_BIND_SUCCESSFUL = "remote_bind_successful";//远程绑定成功

    public static final String REQ_BIND_FAILED = "req_bind_failed";//最终远程绑定状态
    public static final String REQ_REMOTE_RELOCATE = "req_remote_relocate";

    /**
     * 设置Light-用于Memory初始化
     */
    public static final String REQ_SET_LIGHT = "req_set_light";

    /**
     * WeChat说话
     */
    public static final String REQ_SPEECH_TEXT = "req_speech_text";

    /**
     * hw meet destroy
     */
    public static final String REQ_HW_RECOVERY = "req_hw_recovery";
    public static final String REQ_HW_MALFUNCTION = "req_hw_malfunction";

    /**
     * LIGHT CMD
     */
    public static final String LIGHT_EMERGENCY = "emergency"; // 急停或重启
    /**
     * CHARGE_LOW below also holds "battery_low", so the light command and the charge value are the
     * same string.
     */
    public static final String LIGHT_CHARGING = "charging"; // 充电中
    public static final String LIGHT_BATTERY_LOW = "battery_low"; // 电池电量低
    public static final String LIGHT_CHARGE_FULL = "charge_full"; // 充电已满
    public static final String LIGHT_NORMAL = "normal"; // 普通状态


    public static final String CHARGE_LOW = "battery_low";// 电池电量低

    /**
     * Charge
     */
    public static final String CHARGE_SETTING = "setting_charge"; // 设置桩
    /**
     * The charge source values differ in where their marker sits: "setting_charge" starts with the
     * source, and so do "WeChat_charge" and "ota_charge".
     */
    public static final String CHARGE_WECHAT = "WeChat_charge"; // WeChat发现桩
    public static final String CHARGE_OTA = "ota_charge"; // ota 发现桩

    /**
     * REPOSITION 源
     */
    public static final String SYSTEM_START_CHARGE = "system_start_charge";
    /**
     * All eleven reposition source values share the "system_" prefix, which lets code test for
     * that prefix.
     */
    public static final String SYSTEM_OTA = "system_ota";
    public static final String SYSTEM_SET_CHARGE_PILE = "system_set_charge_pile";
    public static final String SYSTEM_INSPECTION = "system_inspection";
    public static final String SYSTEM_AUTO_OTA = "system_auto_ota";
    public static final String SYSTEM_EMERGENCY = "system_emergency";
    public static final String SYSTEM_BATTERY_LOW = "system_battery_low";
    public static final String SYSTEM_BATTERY = "system_battery";
    public static final String SYSTEM_REPOSITION = "system_reposition";
    public static final String SYSTEM_REMOTE_REPOSITION = "system_remote_reposition";
    public static final String SYSTEM_REMOTE_BIND = "system_remote_bind";

    /**
     * 开始回充
     */
    public static final String START = "start"; // 开始
    /**
     * "finished" is also PATROL_FINISHED, and "start" is also JSON_HEAD_START and
     * INSPECTION_ACTION_START_MSG.
     */
    public static final String FINISHED = "finished"; // 结束

    /**
     * 巡检
     */
    public static final String INSPECTION_FINISHED_FIRST_CONFIG = "inspection_finished_first_config";// first config 巡检结束
    /**
     * The three inspection-finished values share the "inspection_finished_" prefix and differ only
     * in their last segment.
     */
    public static final String INSPECTION_FINISHED_FIRST = "inspection_finished_first"; // 初次进入 巡检结束
    public static final String INSPECTION_FINISHED_NORMAL = "inspection_finished_normal"; // 普通巡检结束

    //开始回充
    public static final String START_CHARGE_OK = "start_charge_ok"; // 成功
    public static final String START_CHARGE_FAIL = "start_charge_fail"; // 失败

    /**
     * ota
     */
    public static final String OTA_START_BOOT = "ota_start_boot"; // 开机
    /**
     * The four OTA start sources share the "ota_start_" prefix.
     */
    public static final String OTA_START_ALARM = "ota_start_alarm";// 夜间更新
    public static final String OTA_START_SETTING = "ota_start_setting";// 语音设置
    public static final String OTA_START_REMOTE = "ota_start_remote";// 远程短信

    public static final String ACTION_REPOSITION = "action_reposition";// 重定位 偶尔会遇到底盘没启动成功 做一个重启 跳转到算法的重启界面
    /**
     * This value is camelCase ("repositionVision"), unlike the snake_case ACTION_REPOSITION above
     * it.
     */
    public static final String REPOSITION_VISION = "repositionVision";// 视觉重定位 偶尔会遇到底盘没启动成功 做一个重启 跳转到算法的重启界面


    public static final String ACTION_STOP_CHARGING_BY_APP = "action_stop_charging_by_app";//app上的app手动结束充电

    /*
     * index界面语音开机 这时候就应该有动画了
     */
    public static final String REQ_SWITCH_OPEN_ID = "req_switch_open_id";

    /**
     * "action_switch_map" is a different string from REQ_SWITCH_MAP ("switch_map").
     */
    public static final String ACTION_SWITCH_MAP = "action_switch_map";//切换地图

    //定位成功
    public static final String ESTIMATE_OK_REPORT = "estimate_ok_report";

    //电梯用跟随模式到扶梯口之前的移动确认
    public static final String MOVE_CONFIRM = "move_confirm";

    //地图选点标识更改
    public static final String OLD_NAME = "oldName";

    //地图工具
    public static final String NEW_NAME = "newName";

    /**
     * The place edit markers are upper-case words ("ADD", "DEL", "RENAME"), while RENAMEBEAN and
     * NEWPLACEBEAN hold camelCase keys.
     */
    public static final String ADDPLACE = "ADD";
    public static final String DELPLACE = "DEL";
    public static final String RENAMEPLACE = "RENAME";
    public static final String RENAMEBEAN = "renameBean";
    public static final String NEWPLACEBEAN = "newPlace";

    /**
     * "name" is also JSON_HEAD_NAME.
     */
    public static final String NEWPLACENAME = "name";

    public static final String DELNAME = "delName";
    public static final String POSE = "pose";

    //登录成功
    public static final String LOGIN_SUCCESS = "login_success";

    //人脸无效的反馈码
    public static final int REMOTE_CODE_FACE_INVALID = 401;

    /**
     * This string pairs with the numeric code 401 declared just above it.
     */
    public static final String REMOTE_FAIL_FACE_INVALID = "remote_fail_face_invalid";

    //远程重启信息
    public static final String ACTION_REMOTE_REBOOT = "action_remote_reboot";

    //机器人日志上报相关日志
    public static final String TAG_NAVI_LOG_REPORT = "tag_navi_log_report ";
    /**
     * The navi log report types share the "type_action_" prefix. The charge-pile value keeps the
     * "failue" spelling exactly as written, and matching must use that spelling.
     */
    public static final String TYPE_ACTION_AUTO_NAVI_CHARGE = "type_action_auto_navi_charge";
    public static final String TYPE_ACTION_NAVI_INSPECTION_FAILURE
            = "type_action_navi_inspection_failure";

    public static final String TYPE_ACTION_NAVI_OPEN_RADAR_ERROR
            = "type_action_navi_open_radar_error"; // 雷达开启失败
    public static final String TYPE_ACTION_CHARGE_PILE_ESTIMATE_FAILUE
            = "type_action_charge_pile_estimate_failue"; // 充电桩定位失败

    //日志状态类型
    public static final int STATUS_LOG_DEFAULT_TASK = 0;
    /**
     * The log task status runs from 0 for default, through 1 for packing, to 2 for success or 3
     * for failure.
     */
    public static final int STATUS_LOG_PACKING_TASK = 1;
    public static final int STATUS_LOG_PACK_SUCCESS_TASK = 2;
    public static final int STATUS_LOG_PACK_FAILED_TASK = 3;

    // 自动回充失败原因
    public static final String CHARGE_FAIL_STATUS = "charge_fail_status";
    public static final String CHARGE_FAIL_REASON = "charge_fail_reason";
    /**
     * The charge failure reasons run from 1001 to 1007, the same numeric range as the STATUS_*
     * event codes, so a bare number cannot say which family it is from.
     */
    public static final int CHARGE_FAIL_WHEN_NOT_ESTIMATE = 1001;
    public static final int CHARGE_FAIL_WHEN_NAVIGATION = 1002;
    public static final int CHARGE_FAIL_WHEN_LARGE_MAP_NAVI_TIMEOUT = 1003;
    public static final int CHARGE_FAIL_WHEN_PARSE_IN_LOCATION = 1004;
    public static final int CHARGE_FAIL_WHEN_NOT_MOVE_FOR_20S = 1005;
    public static final int CHARGE_FAIL_WHEN_PSB_CHARGE = 1006;
    public static final int CHARGE_FAIL_WHEN_PSB_NO_SIGNAL = 1007;

    // 当前位置已经是偏航角的情况下 则不需要再执行设置偏航角的流程
    public static final String SPECIAL_THETA_ALREADY_SUCCESS_NO_NEED_TO_RESUME =
            "special_theta_already_success_no_need_to_resume";

    private static final boolean DEBUG_ALL = false;

    /**
     * Dispatcher debug variables
     * 板载分发事件debug
     */
    public static final boolean DEBUG_ALL_DISPATHER = false;
    /**
     * Both dispatcher debug flags are compile-time constants, so code guarded by them can be
     * dropped by the compiler when they are false.
     */
    public static final String DISPATCHER_TAG = "DISPATCHER_TAG";

    /**
     * WeChat 设置充电环境
     */
    public static final String ROBOT_SETTING_CHARGING_ENVIRONMENT =
            "robot_settings_charging_environment";
    /**
     * The setting key is "robot_settings_charging_environment", with "settings" in the plural.
     * SET_CHARGING_ENVIRONMENT is a separate string.
     */
    public static final String SET_CHARGING_ENVIRONMENT = "set_charging_environment";

    public static final String OLD_MAP_NAME = "old_map_name";
    public static final String NEW_MAP_NAME = "new_map_name";

    /**
     * The sign does not separate outcomes: 1 and 2 mean success, while 0, 3 and 255 (0xFF) mean
     * failures and -1 and -2 mean unchecked or passed. Each value has to be compared individually.
     */
    public static final int CHECK_FAIL = 0;
    public static final int CHECK_SUC = 1;
    public static final int CHECK_SOCKET_SUC = 2;
    public static final int CHECK_PASS = -2;
    public static final int UNCHECK = -1;
    public static final int CHECK_CAN_FAIL = 3;
    public static final int CHECK_CHARGE_PANEL_ERROR = 0xff;

    /**
     * 转头命令返回相关定义
     */
    public static final int STATUS_TURN_HEAD_SUPPORT_ROTATE = 1;
    /**
     * The turn-head status codes run from 1 to 3 and the result codes from 1 to 4. The two
     * families reuse the same small numbers, so the context must tell a status from a result.
     */
    public static final int STATUS_TURN_HEAD_CURRENT_POSITION = 2;
    public static final int STATUS_TURN_HEAD_PROCESS_UPDATE = 3;

    public static final int RESULT_TURN_HEAD_SUCCESS = 1;
    public static final int RESULT_TURN_HEAD_TIMEOUT = 2;
    public static final int RESULT_TURN_HEAD_FAILED = 3;
    public static final int RESULT_TURN_HEAD_INTERRUPT = 4;

    /**
     * 导航定位返回定义
     */
    public static final String RESULT_ESTIMATE_FAIL_MATCH_ERR = "matchError";
    /**
     * The estimate failure reasons are camelCase strings such as "matchError" and "poseNull",
     * matched as exact text.
     */
    public static final String RESULT_ESTIMATE_FAIL_CHECK_ERR = "checkError";
    //定位失败点位为空
    public static final String RESULT_ESTIMATE_FAIL_POSE_NULL = "poseNull";
    //正在建图不允许定位
    public static final String RESULT_ESTIMATE_FAIL_CREATING_MAP = "creatingMap";

    public static final String STATUS_NAVI_SERVICE_OK = "status_navi_service_ok";

    /**
     * 底盘snap返回结果
     */
    public enum SnapResult {
        /**
         * Each value equals its constant's ordinal (0 to 3), but only the constructor argument is
         * what getValue returns. The constants are lower case, so valueOf needs the lower-case
         * name.
         */
        success(0),
        cmd_error(1),
        file_id_error(2),
        file_path_error(3);

        /**
         * Starts at 0 and is always overwritten by the constructor for each of the four constants.
         */
        int value = 0;

        SnapResult(int value){
            this.value = value;
        }

        /**
         * Returns the number given in the constant's declaration. No method maps a number back to
         * a constant, so that takes a scan over values().
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * 可移动相机类型定义
     */
    public enum CameraType {
        /**
         * Each value is the lower-case form of the constant name, the same text as
         * JSON_HEAD_FORWARD and JSON_HEAD_BACKWARD.
         */
        FORWARD("forward"),
        BACKWARD("backward");

        String value = "";

        CameraType(String value) {
            this.value = value;
        }

        /**
         * Returns the string stored by the constructor, "forward" or "backward". Unlike name(),
         * which returns upper case, the result is lower case.
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * 跟随模式
     */
    public enum TrackMode {
        /**
         * The values 2, 4 and 5 do not match the ordinals 0, 1 and 2, and 3 is skipped. Any code
         * sending a mode must use getValue rather than ordinal().
         */
        FACE(2),
        BODY_LEAD(4),
        BODY_FOLLOW(5);

        int value = 0;

        TrackMode(int value) {
            this.value = value;
        }

        /**
         * Returns 2, 4 or 5. Turning a received number back into a mode takes a scan over
         * values(), because no such lookup is defined here.
         */
        public int getValue() {
            return value;
        }
    }

}
