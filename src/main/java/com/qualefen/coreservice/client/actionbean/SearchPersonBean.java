/*
 * Parameters for searching for a user: which camera to use, the user's name and the search
 * timeout, each set through its own setter.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 寻找用户参数
 */
public class SearchPersonBean extends BaseBean {

    //摄像头
    private int cameraType;
    //用户名
    private String personName;
    //寻找超时时间
    private long searchTimeout;

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setSearchTimeout(long searchTimeout) {
        this.searchTimeout = searchTimeout;
    }
}
