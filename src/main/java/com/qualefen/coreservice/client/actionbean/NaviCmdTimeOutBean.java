/*
 * The report of a navigation command that timed out; the request id goes through setReqId because
 * BaseBean keeps its field private.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 导航命令超时上报内容
 */
public class NaviCmdTimeOutBean extends BaseBean {

    private long timestamp;
    private String cacheId;
    private String type;
    private String params;

    public NaviCmdTimeOutBean(long timestamp, String cacheId, int reqId, String type,
            String params) {
        this.timestamp = timestamp;
        this.cacheId = cacheId;
        setReqId(reqId);
        this.type = type;
        this.params = params;
    }
}
