/*
 * Sends one GET request that checks a proposed project key, with the server able to return a
 * generated key in place of the one given. The whole request comes from a fixed path plus one
 * optional key query parameter, so no path value needs substitution or encoding. A
 * RestRequestBuilder takes the connection's base URI, the request-parameter group, the shared
 * query format and a JSON accept header. The inherited doRequest then sends it, and the caller
 * gets the response body and HTTP attributes only through the CompletionCallback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectvalidateValidProjectKeyOutputMetadataResolver;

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

public class GetRestApi3ProjectvalidateValidProjectKeyOperation extends BaseRestOperation
{
    /**
     * Shared static format for query parameters; every builder created in this class receives it
     * before its own parameters are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The annotations declare the error types from RequestErrorTypeProvider, a JSON output type
     * and the output metadata resolver. The method is void because the result is delivered through
     * the CompletionCallback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Valid Project Key")
    @Summary("Validates a project key and, if the key is invalid or in use, generates a valid random string for the project key.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ProjectvalidateValidProjectKeyOutputMetadataResolver.class)
    public void getRestApi3ProjectvalidateValidProjectKey(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @Optional @DisplayName("key") @Summary("The project key.") String key,
                                                          @ParameterGroup(
                                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is a constant with nothing to fill in, so the caller's key reaches the server
        // only through the query string.
        String requestPath = "/rest/api/3/projectvalidate/validProjectKey";

        // Because key is marked optional, it may arrive as null and is still passed to
        // addQueryParam; whether the parameter appears in the query then depends on the builder.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("key", key);

        // The per-call timeout in milliseconds from the Connector Overrides group goes to
        // doRequest, along with the streaming helper used to return the body as a stream.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
