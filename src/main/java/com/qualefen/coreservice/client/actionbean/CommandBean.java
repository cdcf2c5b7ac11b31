/*
 * Holds one command's type, its parameter string and the async-wait flag; both constructors only
 * assign fields.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 透传指令实体类
 */

public class CommandBean extends BaseBean {

    //透传指令类型
    private String cmdType;
    //透传指令参数列表
    private String params;
    //透传指令是否异步等待消息
    private boolean isContinue;

    /**
     * Leaves cmdType and params null and isContinue false, for callers or serializers that fill
     * the fields afterwards.
     */
    public CommandBean() {
    }

    public CommandBean(String cmdType, String params, boolean isContinue) {
        this.cmdType = cmdType;
        this.params = params;
        this.isContinue = isContinue;
    }

    public String getCmdType() {
        return cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }
}
