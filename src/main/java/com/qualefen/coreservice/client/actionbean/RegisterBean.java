/*
 * Face registration or detection parameters, sent with the base request id; remoteType chooses
 * between the two, and personName is left empty when detecting.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 注册/检测人脸参数
 */
public class RegisterBean extends BaseBean {

    //注册的人名，检测时为空
    private String personName;
    //超时时间
    private long time;
    //重试次数
    private int count;
    private long secondDelay;
    //1注册，2检测
    private int remoteType;

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSecondDelay(long secondDelay) {
        this.secondDelay = secondDelay;
    }

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }
}
