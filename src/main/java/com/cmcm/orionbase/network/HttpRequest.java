package com.cmcm.orionbase.network;

/**
 * An HTTP request of the given method to the given URL; header(), part(), send(), code() and
 * body() come from the library's request.
 */
public class HttpRequest extends com.github.kevinsawicki.http.HttpRequest {

    public HttpRequest(HttpMethod method, String url) {
        super(url, method.name());
    }
}
