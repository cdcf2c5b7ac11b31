package com.qualefen.coreservice.client.listener;

/**
 * The listener of a single command (a CommandBean sent through startAction).
 */
public class CommandListener extends ActionListener {
}
