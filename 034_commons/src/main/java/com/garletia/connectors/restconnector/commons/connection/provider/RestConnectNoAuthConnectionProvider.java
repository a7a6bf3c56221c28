/*
 * Connection provider registered under the no-auth alias. It builds a started client from the
 * inherited settings and wraps it, with the configured base URI, in a connection without
 * authentication or defaults. The class is abstract, so a concrete connector must subclass it.
 */
package com.garletia.connectors.restconnector.commons.connection.provider;

import com.garletia.connectors.restconnector.commons.connection.RestConnectNoAuthConnection;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;

@Alias("no-auth")
@DisplayName("No Auth")
public abstract class RestConnectNoAuthConnectionProvider extends RestConnectConnectionProvider<RestConnectNoAuthConnection> {

    @Override
    public RestConnectNoAuthConnection connect() throws ConnectionException {
        final HttpClient httpClient = getInitializedHttpClient();
        return new RestConnectNoAuthConnection(httpClient, baseUri);
    }

}
