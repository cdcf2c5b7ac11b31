/*
 * Carries one snapshot of chassis status codes read over CAN: charge link, motor positions,
 * battery, drive-motor switch, power and charging panels, emergency stop, wheel health and motor
 * zero position. It has the same fields and code meanings as InspectionBean.Can. Here, though,
 * battery and charge start at -1 instead of 0, and the object is not nested in an inspection.
 * Values are stored as given, with no checking. toString gives a readable line and toJsonStr gives
 * Gson JSON.
 */
package com.qualefen.coreservice.client.actionbean;

import com.google.gson.Gson;

public class CanInfoBean {

    /**
     * 0 : charge electrode is empty;
     * 1 : charge electrode needs the power plug;
     * 2 : charging successful,closed;
     * 3 : charging successful, open;
     * 4 : charging failed;
     * 5 : charging finished;
     * 6 : trying to plug.
     * 7 : charging error.
     * -2 : virtual value for mock
     */
    private int link;
    /**
     * 电机水平或垂直方向，1=正向位置，2=反向位置，3=重置中，-1=未知
     */
    private int motorHorizontal = -1;
    /**
     * Uses the same 1/2/3/-1 position codes as motorHorizontal above and also starts at -1,
     * meaning unknown until set.
     */
    private int motorVertical = -1;
    /**
     * can网络信息0 未充电 1充电中 2满电 -1
     */
    private int battery = -1;
    /**
     * 行走轮电机开关状态 1关闭 0开启 -2:virtual value for mock
     */
    private int charge = -1;
    /**
     * 动力板状态
     * 1:正常
     * 0:异常
     * 3:未知
     * -1:未检测到
     */
    private int powerPanel = -1;
    /**
     * 充电板连接状态 0 未连接 1 已连接 -1
     */
    private int chargingPanel = -1;
    /**
     * 急停按键状态，0急停按键开启(正常状态)，1急停按键关闭或者can未通讯
     */
    private int scramStatus;
    /**
     * 轮子健康状态（包含建图）1 正常 3 异常 -1 未知
     */
    private int wheelLeft = -1;
    /**
     * Same health codes as wheelLeft: 1 normal, 3 fault, -1 unknown.
     */
    private int wheelRight = -1;
    /**
     * 底盘电机零位 0 正常 1异常 -1未知
     */
    private int motorZeroCheck = -1;

    public int getMotorZeroCheck() {
        return motorZeroCheck;
    }

    public void setMotorZeroCheck(int motorZeroCheck) {
        this.motorZeroCheck = motorZeroCheck;
    }

    public int getLink() {
        return link;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public int getMotorHorizontal() {
        return motorHorizontal;
    }

    public void setMotorHorizontal(int motorHorizontal) {
        this.motorHorizontal = motorHorizontal;
    }

    public int getMotorVertical() {
        return motorVertical;
    }

    public void setMotorVertical(int motorVertical) {
        this.motorVertical = motorVertical;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getPowerPanel() {
        return powerPanel;
    }

    public void setPowerPanel(int powerPanel) {
        this.powerPanel = powerPanel;
    }

    public int getChargingPanel() {
        return chargingPanel;
    }

    public void setChargingPanel(int charginPanel) {
        this.chargingPanel = charginPanel;
    }

    public int getScramStatus() {
        return scramStatus;
    }

    public void setScramStatus(int scarmStatus) {
        this.scramStatus = scarmStatus;
    }

    public int getWheelLeft() {
        return wheelLeft;
    }

    public void setWheelLeft(int wheelLeft) {
        this.wheelLeft = wheelLeft;
    }

    public int getWheelRight() {
        return wheelRight;
    }

    public void setWheelRight(int wheelRight) {
        this.wheelRight = wheelRight;
    }

    @Override
    public String toString() {
        // Lists every field except motorZeroCheck, so that value shows only in toJsonStr output;
        // the prefix is Can, the same as InspectionBean.Can.toString.
        return "Can{" +
                "link=" + link +
                ", motorHorizontal=" + motorHorizontal +
                ", motorVertical=" + motorVertical +
                ", battery=" + battery +
                ", charge=" + charge +
                ", powerPanel=" + powerPanel +
                ", chargingPanel=" + chargingPanel +
                ", scramStatus=" + scramStatus +
                ", wheelLeft=" + wheelLeft +
                ", wheelRight=" + wheelRight +
                '}';
    }

    /**
     * Builds a new Gson on each call and serializes all fields by name, motorZeroCheck included,
     * so the JSON keys follow the field names such as scramStatus and chargingPanel.
     */
    public String toJsonStr(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
