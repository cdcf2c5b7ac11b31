package com.cmcm.orionbase.network;

import java.util.Map;

/**
 * HTTP request factory interface.
 *
 */
public interface HttpRequestFactory {

    /**
     * Returns an HTTP request appropriate with the method and url.
     *
     * @param method http method
     * @param url    request url
     */
    HttpRequest buildHttpRequest(HttpMethod method, String url);

    /**
     * Returns an HTTP request appropriate with the method, url, and headers.
     *
     * @param method  http method
     * @param url     request url
     * @param headers request headers
     */
    HttpRequest buildHttpRequest(HttpMethod method, String url, Map<String, String> headers);
}
