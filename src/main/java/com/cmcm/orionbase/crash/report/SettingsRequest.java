/*
 * Holds the three values that UpdateAppSpiCall sends and signs; each field name equals its JSON
 * key.
 */
package com.cmcm.orionbase.crash.report;

public class SettingsRequest {

    public final String corp_id;
    public final String app_package;
    public final String app_version;

    public SettingsRequest(String corpId, String appPackage, String appVersion) {
        this.corp_id = corpId;
        this.app_package = appPackage;
        this.app_version = appVersion;
    }

}
