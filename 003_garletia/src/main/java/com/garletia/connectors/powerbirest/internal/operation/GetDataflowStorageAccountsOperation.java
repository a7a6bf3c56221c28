/*
 * Sends an HTTP GET that lists dataflow storage accounts, using a fixed path with nothing to
 * substitute. The base URI comes from the runtime-injected connection. The request parameters and
 * a shared query-parameter format are combined in a RestRequestBuilder, which goes to the
 * inherited doRequest with the timeout taken from the overrides. The response stream and HTTP
 * attributes reach the caller only through the forwarded completion callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetDataflowStorageAccountsOperation extends BaseRestOperation {

    /**
     * Every builder from this class gets this format, so parameters from the request group are
     * laid out identically on each call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Request errors are typed through RequestErrorTypeProvider, and the output is declared as
     * application/json to the runtime.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Dataflow Storage Accounts")
    @Summary("Get Dataflow Storage Accounts<br>" +
        "<p>Returns a list of dataflow storage accounts the user has access to.")
    @MediaType("application/json")
    public void getDataflowStorageAccounts(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // This path is a constant with no placeholders, so the only caller-controlled parts of the
        // request are the parameters and overrides.
        String requestPath = "/dataflowStorageAccounts";
    
        // The builder takes the relative path next to the connection's base URI, and it receives
        // the injected parameter group whole.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout is read from the overrides group rather than the shared config. The callback
        // and streaming helper are handed on, so doRequest produces the result.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
