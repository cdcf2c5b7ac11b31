package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.common.utils.SystemUtils;
import com.cmcm.orionbase.network.HttpMethod;
import com.cmcm.orionbase.network.HttpRequest;
import com.cmcm.orionbase.network.HttpRequestFactory;

/**
 * A call to one URL of the report server with one HTTP method. The URL's scheme, host and port
 * are those of the config file's server entry when there is one (SystemUtils.getServerUrl).
 */
public abstract class AbstractSpiCall {

    private final String url;
    private final HttpRequestFactory requestFactory;
    private final HttpMethod method;

    public AbstractSpiCall(String url, HttpRequestFactory requestFactory, HttpMethod method) {
        this.url = SystemUtils.getServerUrl(url);
        this.requestFactory = requestFactory;
        this.method = method;
    }

    protected String getUrl() {
        return url;
    }

    /**
     * A new request each time.
     */
    protected HttpRequest getHttpRequest() {
        return requestFactory.buildHttpRequest(method, url);
    }
}
