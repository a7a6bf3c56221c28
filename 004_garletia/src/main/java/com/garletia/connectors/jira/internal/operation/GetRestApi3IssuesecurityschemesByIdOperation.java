/*
 * Exposes a connector operation that fetches one issue security scheme, with its security levels,
 * by numeric ID. The ID is turned into text and substituted into a one-placeholder path template.
 * A JSON-accepting GET request is built on the connection's base URI and sent through the
 * inherited doRequest. Results and errors reach the caller only through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuesecurityschemesByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * This operation corresponds to the <code>GET /rest/api/3/issuesecurityschemes/{id}</code> endpoint of the REST API.
 */
public class GetRestApi3IssuesecurityschemesByIdOperation extends BaseRestOperation {

    /**
     * Compiled once and reused across calls. The escaped brace makes the pattern match the literal
     * "{id}" text in the template.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

    /**
     * Set on the builder even though this endpoint adds no query parameters of its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Returns void; the caller receives the JSON body and response attributes later through the
     * callback that doRequest is given.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Security Scheme")
    @Summary("Returns an issue security scheme along with its security levels.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuesecurityschemesByIdOutputMetadataResolver.class)
    public void getRestApi3IssuesecurityschemesById(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("id") @Summary("The ID of the issue security scheme.") Integer id,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name ="Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback){

        String requestPath = "/rest/api/3/issuesecurityschemes/{id}";
        // The ID is an Integer, so String.valueOf renders it in plain decimal: 10000 gives
        // "/rest/api/3/issuesecurityschemes/10000".
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

        // Only the accept header is added here; anything else in the request comes from the
        // caller's parameter group passed to the builder.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The timeout in milliseconds comes from the per-call overrides rather than the shared
        // config.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
