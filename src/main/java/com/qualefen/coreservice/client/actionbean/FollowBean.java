/*
 * Follow parameters, sent with the base request id: the name of the person to follow, the follow
 * type and how long to wait after losing them.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 跟随参数
 */
public class FollowBean extends BaseBean {

    //待跟随人物名称
    private String personName;
    //跟随类型
    private int type;
    //丢失人物等待时间
    private long lostTimer;

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLostTimer(long lostTimer) {
        this.lostTimer = lostTimer;
    }
}
