/*
 * Configures a self-check action on top of BaseBean: a timeout in ms that starts at 0 and a
 * re-inspection flag that starts true.
 */
package com.qualefen.coreservice.client.actionbean;

public class InspectActionBean extends BaseBean{
    //自检超时时间，单位毫秒
    private long timeOut;
    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public boolean getIsReInspection() {
        return isReInspection;
    }

    public void setIsReInspection(boolean isReInspection) {
        this.isReInspection = isReInspection;
    }


    //是否重新自检
    private boolean isReInspection = true;
}
