/*
 * Holds three wake-up motion values with plain getters and setters: a chassis rotation angle, a
 * head angle and a chassis rotation speed.
 */
package com.qualefen.coreservice.client.actionbean;

public class WakeUpBean extends BaseBean{
    /**
     * 底盘旋转角度
     */
    private float angle;

    /**
     * 视觉+头部转动角度值
     */
    private int vHeadAngle;

    /**
     * 底盘旋转速度(v/s)
     */
    private int bodySpeed;

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * The getter is spelled getvHeadAngle with a lowercase v, while the setter is setVHeadAngle,
     * so the two names differ in case.
     */
    public int getvHeadAngle() {
        return vHeadAngle;
    }

    public void setVHeadAngle(int vHeadAngle) {
        this.vHeadAngle = vHeadAngle;
    }

    public int getBodySpeed() {
        return bodySpeed;
    }

    public void setBodySpeed(int bodySpeed) {
        this.bodySpeed = bodySpeed;
    }
}
