/*
 * Collects self-check results from four parts of the robot as integer status codes: the 821 board,
 * the CAN chassis, the head and navigation. Each part has its own nested object, which callers
 * fill through the getters. setResultChecked runs checkResult, which logs the whole bean and then
 * tests the groups in that order. It stores -1 to -4 for the first group that fails, or 1 when all
 * pass. needShowErrorUi and needReportError apply the per-group show and has-error tests. Each
 * has-error test includes its show test, so a true from needShowErrorUi always means
 * needReportError is true too.
 */
package com.qualefen.coreservice.client.actionbean;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InspectionBean {

    /**
     * The four groups are built here and never reassigned in this class, so their getters do not
     * return null and callers set values on the returned objects.
     */
    private Data821 data821 = new Data821();
    private Can can = new Can();
    private Head head = new Head();
    private Navigation navigation = new Navigation();
    /**
     * Stays 0 until setResultChecked runs; 0 is not one of the codes checkResult produces, so it
     * marks an unchecked bean.
     */
    private int result;

    public Data821 getData821() {
        return data821;
    }

    public Can getCan() {
        return can;
    }

    public Head getHead() {
        return head;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * Status codes from the 821 board. Only camera and lightSensor take part in the checks below;
     * net and bindStatus appear only in toString and JSON output.
     */
    public class Data821 {
        private int net;
        private int camera;
        private int bindStatus;
        private int lightSensor;

        public int getLightSensor() {
            return lightSensor;
        }

        public void setLightSensor(int lightSensor) {
            this.lightSensor = lightSensor;
        }

        public int getNet() {
            return net;
        }

        public void setNet(int net) {
            this.net = net;
        }

        public int getCamera() {
            return camera;
        }

        public void setCamera(int camera) {
            this.camera = camera;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        @Override
        public String toString() {
            return "Data821{" +
                    "net=" + net +
                    ", camera=" + camera +
                    ", bindStatus=" + bindStatus +
                    ", lightSensor=" + lightSensor +
                    '}';
        }
    }

    /**
     * Same fields and code meanings as CanInfoBean, but battery and charge start at 0 here; charge
     * and scramStatus are not read by any check below.
     */
    public class Can {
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
        private int motorVertical = -1;
        /**
         * can网络信息0 未充电 1充电中 2满电 -1
         */
        private int battery;
        /**
         * 行走轮电机开关状态 1关闭 0开启 -2:virtual value for mock
         */
        private int charge;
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
    }

    /**
     * Status codes from the head unit; socket is judged by isSocketStateError (2 or -2 pass) and
     * the other five by isStateError (1 or -2 pass).
     */
    public class Head {
        private int ping;
        private int socket;
        private int visionFont;
        private int visionBack;
        private int wideFont;
        private int wideBack;

        public int getPing() {
            return ping;
        }

        public void setPing(int ping) {
            this.ping = ping;
        }

        public int getSocket() {
            return socket;
        }

        public void setSocket(int socket) {
            this.socket = socket;
        }

        public int getVisionFont() {
            return visionFont;
        }

        public void setVisionFont(int visionFont) {
            this.visionFont = visionFont;
        }

        public int getVisionBack() {
            return visionBack;
        }

        public void setVisionBack(int visionBack) {
            this.visionBack = visionBack;
        }

        public int getWideFont() {
            return wideFont;
        }

        public void setWideFont(int wideFont) {
            this.wideFont = wideFont;
        }

        public int getWideBack() {
            return wideBack;
        }

        public void setWideBack(int wideBack) {
            this.wideBack = wideBack;
        }

        @Override
        public String toString() {
            return "Head{" +
                    "ping=" + ping +
                    ", socket=" + socket +
                    ", visionFont=" + visionFont +
                    ", visionBack=" + visionBack +
                    ", wideFont=" + wideFont +
                    ", wideBack=" + wideBack +
                    '}';
        }
    }

    /**
     * Status codes from the navigation unit. socket passes only at 2 or -2, and every other field
     * passes only at 1 or -2, so a value left at its default 0 counts as a fault.
     */
    public class Navigation {
        private int ping;
        private int socket;
        private int resetCamera;
        private int rgbd;
        private int laser;
        private int infrared;
        private int speedometer;
        private int laserAvailable;
        private int calibrationReady;
        private int hardDiskSpaceEnough;
        //  serviceOK: 1正常，2未知，-1为未获取到该信息,-2为仿真数据
        private int serviceOk;
        // 已启动、可以自检为true，启动中、自检中为false
        private int selfCheckResponse;

        public int getServiceOk() {
            return serviceOk;
        }

        public void setServiceOk(int serviceOk) {
            this.serviceOk = serviceOk;
        }

        public int getSelfCheckResponse() {
            return selfCheckResponse;
        }

        public void setSelfCheckResponse(int selfCheckResponse) {
            this.selfCheckResponse = selfCheckResponse;
        }

        public int getLaserAvailable() {
            return laserAvailable;
        }

        public void setLaserAvailable(int laserAvailable) {
            this.laserAvailable = laserAvailable;
        }

        public int getCalibrationReady() {
            return calibrationReady;
        }

        public void setCalibrationReady(int calibrationReady) {
            this.calibrationReady = calibrationReady;
        }

        public int getHardDiskSpaceEnough() {
            return hardDiskSpaceEnough;
        }

        public void setHardDiskSpaceEnough(int hardDiskSpaceEnough) {
            this.hardDiskSpaceEnough = hardDiskSpaceEnough;
        }

        public int getPing() {
            return ping;
        }

        public void setPing(int ping) {
            this.ping = ping;
        }

        public int getSocket() {
            return socket;
        }

        public void setSocket(int socket) {
            this.socket = socket;
        }

        public int getResetCamera() {
            return resetCamera;
        }

        public void setResetCamera(int resetCamera) {
            this.resetCamera = resetCamera;
        }

        public int getRgbd() {
            return rgbd;
        }

        public void setRgbd(int rgbd) {
            this.rgbd = rgbd;
        }

        public int getLaser() {
            return laser;
        }

        public void setLaser(int laser) {
            this.laser = laser;
        }

        public int getInfrared() {
            return infrared;
        }

        public void setInfrared(int infrared) {
            this.infrared = infrared;
        }

        public int getSpeedometer() {
            return speedometer;
        }

        public void setSpeedometer(int speedometer) {
            this.speedometer = speedometer;
        }

        @Override
        public String toString() {
            return "Navigation{" +
                    "ping=" + ping +
                    ", socket=" + socket +
                    ", resetCamera=" + resetCamera +
                    ", rgbd=" + rgbd +
                    ", laser=" + laser +
                    ", infrared=" + infrared +
                    ", speedometer=" + speedometer +
                    ", laserAvailable = " + laserAvailable +
                    ", calibrationReady = " + calibrationReady +
                    ", hardDiskSpaceEnough = " + hardDiskSpaceEnough +
                    ", serviceOK = " + serviceOk +
                    ", selfCheckResponse" + selfCheckResponse +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Builds the text from each group's toString; result is not included, so the log line from
        // checkResult shows the inputs only.
        return "InspectionBean{" +
                "data821=" + data821 +
                ", can=" + can +
                ", head=" + head +
                ", navigation=" + navigation +
                '}';
    }


    /**
     * Serializes the four groups and result with a new Gson instance; result reads 0 in the JSON
     * until setResultChecked has run.
     */
    public String toJsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


    /**
     * Call after the groups are filled and before getResult; calling it again re-evaluates the
     * current values.
     */
    public void setResultChecked() {
        result = checkResult();
    }

    /**
     * Reads the stored value only; it does not run the check.
     */
    public int getResult() {
        return result;
    }

    /**
     * -1:air821 故障
     * -2:底盘故障
     * -3:头部故障
     * -4:导航故障
     * 1:pass
     */
    private int checkResult() {
        // Logs the full bean before testing, so each computed result has its inputs in the log.
        Log.d("InspectionBean",toString());
        // The order sets priority: if both the CAN and head groups fail, the result is -2 because
        // the CAN test comes first. Example: a fresh bean has data821.camera = 0, which
        // isStateError rejects, so the result is -1.
        if (snapDragon821checkHasError()) {
            return -1;
        }
        if (canCheckHasError()) {
            return -2;
        }
        if (headCheckHasError()) {
            return -3;
        }
        if (navCheckHasError()) {
            return -4;
        }
        return 1;
    }

    /**
     * True when any group has a fault meant for a console error dialog; the 821 group never adds
     * one, since its show test is always false.
     */
    public boolean needShowErrorUi() {
        if (snapDragon821checkShowErrorUi() || canCheckShowErrorUi() || headCheckShowErrorUi() || navCheckShowErrorUi()) {
            //遇到需要在控制台弹错误框的error，返回
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when any group fails its full check, the same tests checkResult uses, but without its
     * order or its log of the bean.
     */
    public boolean needReportError() {
        if (snapDragon821checkHasError() || canCheckHasError() || headCheckHasError() || navCheckHasError()) {
            //自检遇到致命错误，返回
            return true;
        } else {
            return false;
        }
    }

    //*********  air821  *************
    //需要弹窗提示
    private boolean snapDragon821checkShowErrorUi() {
        // The 821 board never asks for the dialog; its faults only count toward needReportError
        // and checkResult.
        return false;
    }

    //自检不合格，返回
    private boolean snapDragon821checkHasError() {
        // camera and lightSensor each pass only at 1 or -2; any other value, 0 included, marks the
        // board as failed.
        if (isStateError(data821.getCamera())
                || isStateError(data821.getLightSensor())) {
            Log.d("InspectionBean","snapDragon821checkHasError true");
            return true;
        }
        return false;
    }

    //*****************  can  *************
    private boolean canCheckShowErrorUi() {
        // Passes only when every listed value is acceptable. link and motorZeroCheck need 1 or -2,
        // and the two motors need 0, 1, 2 or -2. Wheels and the power panel fail on 3 or -1,
        // battery fails only on -1, and the charging panel fails on 255 or -1. For example,
        // motorHorizontal at its default -1 makes this true on its own.
        if (!isStateError(can.getLink())
                && !isCanStateError(can.getMotorHorizontal())
                && !isCanStateError(can.getMotorVertical())
                && !isWheelError(can.getWheelLeft())
                && !isWheelError(can.getWheelRight())
                && !isStateError(can.getMotorZeroCheck())
                && !isPowerPanelError(can.getPowerPanel())
                && !isBMSError(can.getBattery())
                && !isChargingPanelerror(can.getChargingPanel()))
        {
            return false;
        }

        Log.d("InspectionBean","canCheckShowErrorUi true");
        return true;
    }

    private boolean canCheckHasError() {
        // For CAN, the dialog test and the fault test are the same, so every CAN fault also asks
        // for the dialog.
        if (canCheckShowErrorUi()){
            Log.d("InspectionBean","canCheckHasError true");
            return true;
        }

        return false;
    }

    //**************  head  **************
    private boolean headCheckShowErrorUi() {
        // ping and wideFont need 1 or -2, and socket needs 2 or -2. For example, ping 1, socket 1
        // and wideFont 1 still fail, because socket is 1.
        if (!isStateError(head.getPing())
                && !isSocketStateError(head.getSocket())
                && !isStateError(head.getWideFont())
        ) {
            return false;
        }
        Log.d("InspectionBean","headCheckShowErrorUi true");
        return true;
    }

    private boolean headCheckHasError() {
        // Adds the other three cameras to the dialog test; a fault there fails the check but does
        // not ask for the dialog.
        if (headCheckShowErrorUi()
                || isStateError(head.getWideBack())
                || isStateError(head.getVisionBack())
                || isStateError(head.getVisionFont())
        ) {
            Log.d("InspectionBean","headCheckHasError true");
            return true;
        }
        return false;
    }

    //************* nav ****************
    private boolean navCheckShowErrorUi() {
        // All seven listed values must pass before speedometer is checked in the inner if. The
        // dialog is skipped only when all eight pass, with socket at 2 or -2 and the rest at 1 or
        // -2.
        if (!isStateError(navigation.getPing())
                && !isSocketStateError(navigation.getSocket())
                && !isStateError(navigation.getServiceOk())
                && !isStateError(navigation.getSelfCheckResponse())
                && !isStateError(navigation.getLaser())
                && !isStateError(navigation.getLaserAvailable())
                && !isStateError(navigation.getInfrared())
        ) {
            if (!isStateError(navigation.getSpeedometer())) {
                return false;
            }
        }
        Log.d("InspectionBean","navCheckShowErrorUi true");
        return true;
    }

    private boolean navCheckHasError() {
        // resetCamera, rgbd, calibrationReady and hardDiskSpaceEnough fail the check without
        // asking for the dialog; they also need 1 or -2.
        if (navCheckShowErrorUi()
                || isStateError(navigation.getResetCamera())
                || isStateError(navigation.getRgbd())
                || isStateError(navigation.getCalibrationReady())
                || isStateError(navigation.getHardDiskSpaceEnough())
        ) {
            Log.d("InspectionBean","navCheckHasError true");
            return true;
        }
        return false;
    }

    /**
     * Motor position test: 0, 1, 2 and -2 pass, so 3 (resetting) and -1 (unknown) fail. The pass
     * list is built anew on each call as an anonymous ArrayList subclass.
     */
    private boolean isCanStateError(int state) {
        List<Integer> listPass = new ArrayList<Integer>() {
            {
                add(0);
                add(1);
                add(2);
                add(-2);
            }
        };
        if (listPass.contains(state)) {
            return false;
        }
        return true;
    }

    /**
     * Socket test: only 2 and -2 pass, so 1 and 0 both count as errors.
     */
    private boolean isSocketStateError(int state) {
        List<Integer> listPass = new ArrayList<Integer>() {
            {
                add(2);
                add(-2);
            }
        };
        if (listPass.contains(state)) {
            return false;
        }
        return true;
    }

    /**
     * General test: only 1 and -2 pass, and the default 0 fails. -2 is the value the field
     * comments mark as mock data, so mocked parts pass too.
     */
    private boolean isStateError(int state) {
        List<Integer> listPass = new ArrayList<Integer>() {
            {
                add(1);
                add(-2);
            }
        };
        if (listPass.contains(state)) {
            return false;
        }
        return true;
    }

    /**
     * Only 3 and -1 fail, so a wheel at 0 passes here, although isStateError would reject 0.
     */
    private boolean isWheelError(int state) {
        if (state == 3 || state == -1) {
            return true;
        }
        return false;
    }

    /**
     * Only 3 and -1 fail, so 0 and 1 both pass.
     */
    private boolean isPowerPanelError(int state) {
        if (state == 3 || state == -1) {
            return true;
        }

        return false;
    }

    /**
     * Only -1 fails, so any charge state, 0, 1 or 2, passes; the Can default 0 passes too.
     */
    private boolean isBMSError(int battery) {
        if (battery == -1) {
            return true;
        }

        return false;
    }

    /**
     * Only 255 and -1 fail; 0, 1 and any other value pass.
     */
    private boolean isChargingPanelerror(int state) {
        if (state == 255 || state == -1) {
            return true;
        }
        return false;
    }


}
