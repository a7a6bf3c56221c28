/*
 * Connection provider registered under the pass-through alias. It creates the started client and
 * wraps it in a pass-through connection whose default headers and query parameters are passed as
 * immutable maps.
 */
package com.garletia.connectors.restconnector.commons.connection.provider;

import com.garletia.connectors.restconnector.commons.connection.RestConnectPassThroughConnection;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;

@Alias("pass-through")
@DisplayName("Pass Through")
public abstract class RestConnectPassThroughConnectionProvider extends RestConnectConnectionProvider<RestConnectPassThroughConnection> {

    @Override
    public RestConnectPassThroughConnection connect() throws ConnectionException {
        final HttpClient httpClient = getInitializedHttpClient();
        // Both maps are still empty when converted, so requests built from this connection get no
        // default headers or query parameters. The connection also carries no authentication.
        final MultiMap<String, String> headers = new MultiMap<>();
        final MultiMap<String, String> queryParams = new MultiMap<>();
        return new RestConnectPassThroughConnection(httpClient,
                headers.toImmutableMultiMap(),
                queryParams.toImmutableMultiMap(),
                baseUri);
    }

}
