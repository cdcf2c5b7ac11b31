package com.qualefen.coreservice.client.speech.entity;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept in class files but not readable by reflection at runtime, so nothing checks values.
 */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface LangParams {

    int zh_CN = 1; //中文普通话
    int en_US = 2; //美式英语
    int ko_KR = 3; //韩语
    int ja_JP = 4; //日语
    int th_TH = 5; //泰语
    int es_ES = 6; //西班牙语
    int de_DE = 7; //德语
    int ru_RU = 8; //俄语
    int fr_FR = 9; //法语
    int pt_PT = 10; //葡萄牙语
    int nl_NL = 11; //荷兰语
    int it_IT = 12; //意大利语
    int ar_EG = 13; //阿拉伯语（埃及）
    int da_DK = 14; //丹麦语
    int fi_FI = 15; //芬兰语
    int hi_IN = 16; //印地语
    int nb_NO = 17; //书面挪威语
    int pl_PL = 18; //波兰语
    int sv_SE = 19; //瑞典语
    int ca_ES = 20; //加泰罗尼亚语
    /**
     * No constant uses 21, so the codes are not one contiguous range.
     */
    int en_AU = 22; //澳式英语
    int en_CA = 23; //加拿大英语
    int en_GB = 24; //英式英语
    int en_IN = 25; //印度英语
    int en_NZ = 26; //新西兰英语
    /**
     * Dialect codes start at 100.
     */
    int zh_GD = 100; //中文广东话
    int zh_SH = 101; //中文上海话
    int zh_TW = 102; //中文台湾话

}
