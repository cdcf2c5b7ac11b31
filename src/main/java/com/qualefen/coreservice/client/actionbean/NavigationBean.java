/*
 * Carries the values for one navigation request: a destination name, linear and angular speeds, a
 * time value, a coordinate deviation and a rotate flag. Unlike LeadingParams, its setters return
 * void, so calls cannot be chained.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 导航传入的参数结构
 * 导航时的线速度、角速度、时间参数可以动态设置
 * 这些参数就是修改之后的值
 *
 */

public class NavigationBean extends BaseBean {

    /**
     * 线速度
     */
    private double mLinearSpeed = 0.7f;
    /**
     * 角速度
     */
    private double mAngularSpeed = 1.2f;
    /**
     * 时间
     */
    private long time;

    private String destination;

    private double coordinateDeviation;

    /**
     * Stays false until setmNeedRotate(true) is called.
     */
    private boolean mNeedRotate;

    public String getDestination() {
        return destination;
    }

    /**
     * Returns 0 until setTime is called, because the field has no initializer.
     */
    public long getTime() {
        return time;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getCoordinateDeviation() {
        return coordinateDeviation;
    }

    public void setCoordinateDeviation(double coordinateDeviation) {
        this.coordinateDeviation = coordinateDeviation;
    }

    public double getLinearSpeed() {
        return mLinearSpeed;
    }

    public void setLinearSpeed(double linearSpeed) {
        this.mLinearSpeed = linearSpeed;
    }

    public double getAngularSpeed() {
        return mAngularSpeed;
    }

    public void setAngularSpeed(double angularSpeed) {
        this.mAngularSpeed = angularSpeed;
    }

    /**
     * The accessor names keep the field's m prefix, so callers must use ismNeedRotate and
     * setmNeedRotate.
     */
    public boolean ismNeedRotate() {
        return mNeedRotate;
    }

    public void setmNeedRotate(boolean mNeedRotate) {
        this.mNeedRotate = mNeedRotate;
    }
}
