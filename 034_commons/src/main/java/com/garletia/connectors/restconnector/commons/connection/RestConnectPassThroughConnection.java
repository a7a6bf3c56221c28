package com.garletia.connectors.restconnector.commons.connection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;

/**
 * Carries caller-supplied headers and query params on every request instead of a client-side
 * authentication scheme.
 */
public class RestConnectPassThroughConnection extends RestConnectConnection {

    /**
     * This constructor to be invoked within the Connection Provider.
     *
     * @param httpClient the configured client.
     * @param authenticationHeaders default header values to be added to all requests.
     * @param authenticationQueryParams default query params to be added to all requests.
     */
    public RestConnectPassThroughConnection(HttpClient httpClient,
                                            MultiMap<String, String> authenticationHeaders,
                                            MultiMap<String, String> authenticationQueryParams,
                                            String baseUri) {
        // Authentication is null here; any credentials must travel in the default headers or query
        // params.
        super(httpClient,
                null,
                authenticationHeaders,
                authenticationQueryParams,
                baseUri);
    }

}
