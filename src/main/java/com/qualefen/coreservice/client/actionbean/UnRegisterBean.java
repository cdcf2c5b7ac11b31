/*
 * Deletes a user; carries the name beside the base request id.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 删除用户参数
 */
public class UnRegisterBean extends BaseBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
