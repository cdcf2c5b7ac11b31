package com.qualefen.coreservice.client.module;

import com.qualefen.coreservice.IModuleCallback;

/**
 * What an app gives RobotApi.setCallback. The core service hands the module its requests through
 * onSendRequest(reqId, reqType, reqText, reqParam) on a binder thread; the app answers each with
 * RobotApi.finishModuleParser(reqId, ...).
 */
public abstract class ModuleCallbackApi extends IModuleCallback.Stub {
}
