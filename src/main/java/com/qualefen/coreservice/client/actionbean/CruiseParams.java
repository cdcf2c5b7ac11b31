/*
 * Gathers the settings for one cruise run: the pose route, the index to start from, the indices
 * where the robot stops, and timing and speed limits with defaults. pointRange and dockingTime
 * have getters but no setters in this class, so within it they keep 0.5 and 1000 ms.
 */
package com.qualefen.coreservice.client.actionbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡游数据
 */

public class CruiseParams extends BaseBean {

    private List<Pose> route;//巡游路径，包含坐标和角度
    private int startPoint;//巡游起始点
    private List<Integer> dockingPoints;//巡游路线停靠点
    private double pointRange = 0.5;//默认停靠点距离
    private long dockingTime = 1000L;//在停靠点等待时间
    private long avoidTime = 20 * 1000;//遇到障碍物时，等待超时时间
    private double mLinearSpeed = 0.7f;//导航过程中线速度
    private double mAngularSpeed = 1.2f;//导航线程中角速度

    /**
     * Returns the stored list itself, or null if no route was set.
     */
    public List<Pose> getRoute() {
        return route;
    }

    public void setRoute(List<Pose> route) {
        this.route = route;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * Creates and keeps an empty list on the first call when none was set, so this never returns
     * null and items added to the result stay in this object.
     */
    public List<Integer> getDockingPoints() {
        if (dockingPoints == null) {
            dockingPoints = new ArrayList<>();
        }
        return dockingPoints;
    }

    public void setDockingPoints(List<Integer> dockingPoints) {
        this.dockingPoints = dockingPoints;
    }

    public double getPointRange() {
        return pointRange;
    }

    public long getDockingTime() {
        return dockingTime;
    }

    public long getAvoidTime() {
        return avoidTime;
    }

    public void setAvoidTime(long avoidTime) {
        this.avoidTime = avoidTime;
    }

    /**
     * @param lineSpeed 默认0.7
     */
    public void setLinearSpeed(double lineSpeed) {
        this.mLinearSpeed = lineSpeed;
    }

    /**
     * @param angularSpeed 默认 1.2
     */
    public void setAngularSpeed(double angularSpeed) {
        this.mAngularSpeed = angularSpeed;
    }

    public double getLinearSpeed() {
        return mLinearSpeed;
    }

    public double getAngularSpeed() {
        return mAngularSpeed;
    }
}
