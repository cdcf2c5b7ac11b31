package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.crash.CrashlyticsCore;
import com.cmcm.orionbase.network.HttpMethod;
import com.cmcm.orionbase.network.HttpRequest;
import com.cmcm.orionbase.network.HttpRequestFactory;

import java.io.File;
import java.util.Map;

/**
 * Posts a report's files as a multipart form, one "file" part per file under its own name.
 */
public class DefaultCreateReportSpiCall extends AbstractSpiCall implements CreateReportSpiCall {

    public DefaultCreateReportSpiCall(String url, HttpRequestFactory requestFactory) {
        super(url, requestFactory, HttpMethod.POST);
    }

    /**
     * True when the server answers with a 2xx code. Connection errors are thrown as
     * HttpRequest.HttpRequestException.
     */
    public boolean invoke(Report report) {
        HttpRequest httpRequest = getHttpRequest();
        for (Map.Entry<String, String> header : report.getCustomHeaders().entrySet()) {
            httpRequest.header(header.getKey(), header.getValue());
        }
        for (File file : report.getFiles()) {
            httpRequest.part("file", file.getName(), "application/octet-stream", file);
        }
        final int statusCode = httpRequest.code();
        OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Create report request ID: "
                + report.getIdentifier() + ", response code " + statusCode + " from " + getUrl());
        return statusCode / 100 == 2;
    }
}
