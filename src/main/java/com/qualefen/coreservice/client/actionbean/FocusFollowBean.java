/*
 * Holds the parameters of a follow-a-person action on top of BaseBean: whom to follow, by name and
 * by id, how long to wait after losing them, the farthest allowed distance, how often to look for
 * faces nearby and whether remote video is on. No field has a default, so unset values are null, 0
 * or false.
 */
package com.qualefen.coreservice.client.actionbean;

public class FocusFollowBean extends BaseBean {
    /**
     * 待跟随人物名称
     */
    private String personName;
    /**
     * 丢失人物等待时间，单位ms
     */
    private long lostTimer;
    /**
     * 最大距离，单位m
     */
    private float maxDistance;
    /**
     * 周围是否存在人脸的检测时间间隔，单位ms
     */
    private long localDetectTime;
    /**
     * 是否支持远程视频
     */
    private boolean remoteEnable;
    /**
     * 待跟随人物Id
     */
    private int personId;
    /**
     * Getters and setters are plain pass-throughs; no range check or unit conversion happens here.
     */
    public String getPersonName() {
        return personName;
    }

    public long getLostTimer() {
        return lostTimer;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setLostTimer(long lostTimer) {
        this.lostTimer = lostTimer;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public long getLocalDetectTime() {
        return localDetectTime;
    }

    public void setLocalDetectTime(long localDetectTime) {
        this.localDetectTime = localDetectTime;
    }

    public boolean isRemoteEnable() {
        return remoteEnable;
    }

    public void setRemoteEnable(boolean remoteEnable) {
        this.remoteEnable = remoteEnable;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }
}
