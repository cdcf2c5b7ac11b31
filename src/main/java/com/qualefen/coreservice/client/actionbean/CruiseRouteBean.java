/*
 * Stores a saved cruise route as flat values: an id, a name, the map it belongs to, the
 * coordinates as one string, the dock indexes as a comma-separated string, and timing and speech
 * settings. Unlike the action beans beside it, it does not extend BaseBean. Every field has a
 * plain getter/setter pair, and toString lists all of them.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 巡游路线实体
 */

public class CruiseRouteBean {
    /**
     * 路线Id,唯一标识
     */
    private int routeID = 0;
    /**
     * 路线名称
     */
    private String routeName = "CruiseRoute";
    /**
     * 路线经过坐标点
     */
    private String coordinate;
    /**
     * 停靠点Index数组,调用string.split(",")语句，获取String数组
     */
    private String dockIndexArray = "";
    /**
     * 地图名称
     */
    private String mapName;
    /**
     * 间隔时间
     */
    private int intervalTime = 5;
    /**
     * 停靠点停留时间
     */
    private int pauseTime = 5;
    /**
     * 说话内容
     */
    private String speechText;
    /**
     * 说话间隔
     */
    private long speechInterval;


    /**
     * routeID starts at 0 and the name at CruiseRoute when not set; neither is checked for
     * uniqueness here.
     */
    public int getRouteID() {
        return routeID;
    }

    public void setRouteID(int routeID) {
        this.routeID = routeID;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    /**
     * Holds a value such as 2,5,9, which split(",") turns into {"2","5","9"}. The default ""
     * splits into one empty string, not an empty array, so parsing each element as a number would
     * fail on the default.
     */
    public String getDockIndexArray() {
        return dockIndexArray;
    }

    public void setDockIndexArray(String dockIndexArray) {
        this.dockIndexArray = dockIndexArray;
    }

    public String getSpeechText() {
        return speechText;
    }

    public void setSpeechText(String speechText) {
        this.speechText = speechText;
    }

    /**
     * speechInterval starts at 0; it is a long, while intervalTime and pauseTime are int and start
     * at 5, with units not fixed by this class.
     */
    public long getSpeechInterval() {
        return speechInterval;
    }

    public void setSpeechInterval(long speechInterval) {
        this.speechInterval = speechInterval;
    }

    @Override
    public String toString() {
        return "CruiseRouteBean{" +
                "routeID=" + routeID +
                ", routeName='" + routeName + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", dockIndexArray='" + dockIndexArray + '\'' +
                ", mapName='" + mapName + '\'' +
                ", intervalTime=" + intervalTime +
                ", pauseTime=" + pauseTime +
                ", speechText='" + speechText + '\'' +
                ", speechInterval=" + speechInterval +
                '}';
    }
}
