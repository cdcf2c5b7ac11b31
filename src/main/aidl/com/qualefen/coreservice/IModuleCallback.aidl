package com.qualefen.coreservice;

/**
 * The core service hands the module a request through this call. reqType is one of the REQ_
 * values of Definition. The module answers later with finishModuleParser(reqId, ...).
 */
interface IModuleCallback {
    void onSendRequest(int reqId, String reqType, String reqText, String reqParam);
}
