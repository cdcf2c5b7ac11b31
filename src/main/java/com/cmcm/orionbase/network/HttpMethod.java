package com.cmcm.orionbase.network;

/**
 * The HTTP method.
 *
 */
public enum HttpMethod {
    /**
     * Each constant name is the same as the HTTP request method token it stands for.
     */
    GET,
    POST,
    PUT,
    DELETE
}
