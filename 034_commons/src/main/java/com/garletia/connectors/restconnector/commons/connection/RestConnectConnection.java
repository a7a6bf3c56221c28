/*
 * Holds the per-connection state the connector's operations share: the HTTP client, optional
 * authentication, default headers, default query parameters and the base URI. Each value is set
 * once in the constructor and never reassigned, so subclasses differ only in what they pass up.
 * Operations read the client and authentication when sending, and start requests from
 * getDefaultRequestBuilder so the defaults are already applied.
 */
package com.garletia.connectors.restconnector.commons.connection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public abstract class RestConnectConnection {

    private final String baseUri;
    private final HttpClient httpClient;
    /**
     * Both subclasses in this package pass null here, and HttpOperation hands this value straight
     * to sendAsync.
     */
    private final HttpAuthentication httpAuthentication;
    private final MultiMap<String, String> defaultHeaders;
    private final MultiMap<String, String> defaultQueryParams;

    public RestConnectConnection(HttpClient httpClient, HttpAuthentication authentication,
                                 MultiMap<String, String> defaultHeaders, MultiMap<String, String> defaultQueryParams,
                                 String baseUri) {
        this.baseUri = baseUri;
        this.httpClient = httpClient;
        this.httpAuthentication = authentication;
        this.defaultHeaders = defaultHeaders;
        this.defaultQueryParams = defaultQueryParams;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HttpAuthentication getHttpAuthentication() {
        return httpAuthentication;
    }

    public MultiMap<String, String> getDefaultHeaders() {
        return defaultHeaders;
    }

    public MultiMap<String, String> getDefaultQueryParams() {
        return defaultQueryParams;
    }

    /**
     * Each call returns a new builder preloaded with the default headers and query parameters. The
     * base URI is not applied here, so callers must set the request target themselves.
     */
    public HttpRequestBuilder getDefaultRequestBuilder() {
        return HttpRequest.builder()
                .headers(getDefaultHeaders())
                .queryParams(getDefaultQueryParams());
    }

}
