/*
 * Creates a new HttpRequest on each call and logs its method and URL; the two-argument form passes
 * null headers to the three-argument one.
 */
package com.cmcm.orionbase.network;

import com.cmcm.orionbase.common.Logger;

import java.util.Map;

/**
 * Builds plain {@link HttpRequest}s; the caller adds the body and reads the answer.
 */
public class DefaultHttpRequestFactory implements HttpRequestFactory {

    private final Logger logger;

    public DefaultHttpRequestFactory(Logger logger) {
        this.logger = logger;
    }

    @Override
    public HttpRequest buildHttpRequest(HttpMethod method, String url) {
        return buildHttpRequest(method, url, null);
    }

    @Override
    public HttpRequest buildHttpRequest(HttpMethod method, String url,
            Map<String, String> headers) {
        logger.d("OrionHawk", "Building " + method + " request to " + url);
        HttpRequest request = new HttpRequest(method, url);
        // A null map adds no headers; otherwise its entries go on the request before it is
        // returned.
        if (headers != null) {
            request.headers(headers);
        }
        return request;
    }
}
