package com.qualefen.coreservice.client.actionbean;

/**
 * Base of the action beans: the request id that Gson sends with each bean's own fields.
 */
public class BaseBean {

    private int reqId;

    public int getReqId() {
        return reqId;
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }
}
