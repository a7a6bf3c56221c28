/*
 * Sends one GET request that checks whether a project name is already taken; the response carries
 * the name when it is free. The method builds the request from a fixed path and puts the name only
 * in the query string, so no path substitution is needed. A RestRequestBuilder takes the
 * connection's base URI, the request-parameter group, the shared query format and a JSON accept
 * header. The inherited doRequest sends the request, and the result returns only through the
 * CompletionCallback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectvalidateValidProjectNameOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ProjectvalidateValidProjectNameOperation extends BaseRestOperation
{
    /**
     * Static query-parameter format shared by all calls of this operation and set on each new
     * builder.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The annotations declare the error types, the JSON media type and the output metadata
     * resolver. The void signature fits the callback-based completion used by doRequest.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Valid Project Name")
    @Summary("Checks that a project name isn't in use. If the name isn't in use, the passed string is returned.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ProjectvalidateValidProjectNameOutputMetadataResolver.class)
    public void getRestApi3ProjectvalidateValidProjectName(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("name") @Summary("The project name.") String name,
                                                           @ParameterGroup(
                                                                   name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is fixed and has no placeholder, so the name never becomes part of the path.
        String requestPath = "/rest/api/3/projectvalidate/validProjectName";

        // name is added as the single query parameter of its own; further query values can come
        // only through the request-parameter group given to the constructor.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("name", name);

        // The timeout from the Connector Overrides group is read on each call in milliseconds and
        // passed to doRequest with the streaming helper and the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
