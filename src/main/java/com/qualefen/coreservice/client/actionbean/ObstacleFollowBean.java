/*
 * Parameters for following with obstacle avoidance: the person is given by numeric id rather than
 * by name, plus type and lost-person wait.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 避障跟随参数
 */
public class ObstacleFollowBean extends BaseBean {

    //待跟随人物Id
    private int personID;
    //跟随类型
    private int type;
    //丢失人物等待时间
    private long lostTime;

    public void setPersonID(int personID) {
        this.personID = personID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLostTime(long lostTime) {
        this.lostTime = lostTime;
    }
}
