/*
 * Ends map building; carries the map name beside the base request id.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 结束建图参数
 */
public class StopCreateMapBean extends BaseBean {

    //地图名
    private String mapName;

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
