package com.qualefen.coreservice.client.actionbean;

/**
 * 位置和角度矫正参数: a place name, a pose JSON, both or neither.
 */
public class AngleResetBean extends BaseBean {

    private String destination;
    private String poseJson;

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setPoseJson(String poseJson) {
        this.poseJson = poseJson;
    }
}
