package com.qualefen.coreservice.client.actionbean;

/**
 * 转头参数
 */
public class HeadTurnBean extends BaseBean {
}
