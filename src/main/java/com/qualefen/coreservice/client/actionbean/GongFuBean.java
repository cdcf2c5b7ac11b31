package com.qualefen.coreservice.client.actionbean;

/**
 * 动作表演参数
 */
public class GongFuBean extends BaseBean {
}
