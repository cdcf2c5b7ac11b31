/*
 * Holds the tunable limits for an auto-charge action on top of the BaseBean fields: an overall
 * timeout, an obstacle-wait timeout, an obstacle stop distance and a coordinate tolerance, each
 * with a default and a plain getter and setter.
 */
package com.qualefen.coreservice.client.actionbean;

public class AutoChargeBean extends BaseBean {
    /**
     * 充电超时时间 默认 30s
     */
    private long timeout = 30 * 1000;
    /**
     * 充电遇到障碍物时的超时时间，单位：毫秒，默认20s。
     */
    private long avoidTimeout = 20 * 1000;
    /**
     * 充电遇到障碍物时的停靠距离，默认0.1米
     */
    private double avoidDistance = 0.1;
    /**
     * 充电坐标偏差值，默认0.1。
     */
    private double coordinateDeviation = 0.1f;

    public double getCoordinateDeviation() {
        return coordinateDeviation;
    }

    /**
     * 设置充电坐标偏差值(仅在坐标充电时有效)
     *
     * @param coordinateDeviation 默认0.1
     */
    public void setCoordinateDeviation(double coordinateDeviation) {
        this.coordinateDeviation = coordinateDeviation;
    }

    public long getAvoidTimeout() {
        return avoidTimeout;
    }

    public void setAvoidTimeout(long avoidTimeout) {
        this.avoidTimeout = avoidTimeout;
    }

    public double getAvoidDistance() {
        return avoidDistance;
    }

    public void setAvoidDistance(double avoidDistance) {
        this.avoidDistance = avoidDistance;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
