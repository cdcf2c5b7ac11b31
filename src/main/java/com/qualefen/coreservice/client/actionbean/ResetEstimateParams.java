/*
 * Relocalization parameters: only the retry count, beside the base request id.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 重定位参数
 */
public class ResetEstimateParams extends BaseBean {

    //重试次数
    private int retryCount;

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
