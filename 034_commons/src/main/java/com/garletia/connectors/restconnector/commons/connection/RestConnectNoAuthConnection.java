/*
 * Connection variant with null authentication and empty default headers and query parameters; only
 * the client and base URI vary.
 */
package com.garletia.connectors.restconnector.commons.connection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;

public class RestConnectNoAuthConnection extends RestConnectConnection {

    public RestConnectNoAuthConnection(HttpClient httpClient, String baseUri) {
        super(httpClient,
                null,
                MultiMap.emptyMultiMap(),
                MultiMap.emptyMultiMap(),
                baseUri);
    }

}
