/*
 * Sends one GET request that asks the server whether a project key is valid and free to use. The
 * method builds the request from a fixed path with no placeholders, so the caller's input travels
 * only as the key query parameter. A RestRequestBuilder takes the connection's base URI, the path,
 * the request-parameter group, the shared query format and a JSON accept header. The inherited
 * doRequest sends the request and reports the outcome through the CompletionCallback instead of a
 * return value.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectvalidateKeyOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ProjectvalidateKeyOperation extends BaseRestOperation
{
    /**
     * One static query-parameter format, passed to setQueryParamFormat for every request built
     * here.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * These annotations declare the error types, the JSON media type and the output metadata
     * resolver. The void return is required because completion is signalled through the callback
     * that doRequest receives.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Validate Project Key")
    @Summary("Validates a project key by confirming the key is a valid string and not in use.\n" +
            "\n" +
            "**[Permissions](#permissions) required:** None.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ProjectvalidateKeyOutputMetadataResolver.class)
    public void getRestApi3ProjectvalidateKey(@Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @Optional @DisplayName("key") @Summary("The project key.") String key,
                                              @ParameterGroup(
                                                      name = "Request Parameters") NonEntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholder, so nothing is substituted or encoded, and the key never
        // appears in the path.
        String requestPath = "/rest/api/3/projectvalidate/key";

        // key is optional, so it may be null here; it is passed to addQueryParam as is, and the
        // builder decides what a missing value means.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("key", key);

        // The response timeout comes from the Connector Overrides group in milliseconds on each
        // call; the streaming helper and callback are passed through so that doRequest can hand
        // back the body as an InputStream.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
