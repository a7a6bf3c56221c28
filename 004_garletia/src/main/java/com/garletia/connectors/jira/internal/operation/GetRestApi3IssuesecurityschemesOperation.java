/*
 * Exposes a connector operation that fetches every issue security scheme through one fixed-path
 * GET request. No path or query values are filled in by the method. The path is joined to the
 * connection's base URI, the JSON accept header is added, and the inherited doRequest sends the
 * request. The result reaches the flow only through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuesecurityschemesOutputMetadataResolver;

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

/**
 * This operation corresponds to the <code>GET /rest/api/3/issuesecurityschemes</code> endpoint of the REST API.
 */
public class GetRestApi3IssuesecurityschemesOperation extends BaseRestOperation {

    /**
     * Set on the builder for consistency with the other operations, although this method adds no
     * query parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Void because the response is delivered asynchronously through the callback given to
     * doRequest. Request failures map to the error types from RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Security Schemes")
    @Summary("Returns all [issue security schemes](https://confluence.atlassian.com/x/J4lKLg).")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuesecurityschemesOutputMetadataResolver.class)
    public void getRestApi3Issuesecurityschemes(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name ="Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback){

        // No placeholders to substitute, so no Pattern fields are needed and the path is used
        // exactly as written.
        String requestPath = "/rest/api/3/issuesecurityschemes";
        // Any extra headers or query parameters can come only from the caller's parameter group
        // passed here. The method itself contributes just the accept header.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The timeout in milliseconds is taken from the per-call overrides and passed with the
        // streaming helper and callback.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
