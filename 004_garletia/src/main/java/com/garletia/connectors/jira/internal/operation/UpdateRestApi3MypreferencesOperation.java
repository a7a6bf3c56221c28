/*
 * Sends a PUT that sets a preference value for the user, with the preference named by a query
 * parameter and the value sent as the body. The path is fixed, so the key parameter is what tells
 * one preference from another. The method builds a request with the shared query format, JSON
 * headers, the key query parameter and the body stream. It then calls the inherited doRequest with
 * the override timeout, and the result comes back through a completion callback. The class holds
 * one static constant and no per-call fields.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3MypreferencesInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Each call builds a fresh RestRequestBuilder and hands it to the inherited doRequest; this class
 * decides only the path, headers, query parameter and body.
 */
public class UpdateRestApi3MypreferencesOperation extends BaseRestOperation {

    
    /**
     * Applied to each builder so that key and any parameters from the request parameter group are
     * written in the builder's multimap query format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config RestConfiguration instance
     * @param connection RestConnection RestConnection instance
     * @param key The key of the preference. The maximum length is 255 characters.
     * @param restApi3IssueWatchersContent REST entity to send
     * @param parameters EntityRequestParameters for request
     * @param streamingHelper StreamingHelper required for streaming result (if necessary)
     * @param callback CompletionCallback result object
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Set Preference")
    @Summary("Creates a preference for the user or updates a preference's value by sending a plain text string. For example, `false`.")
    @MediaType(value = "application/json")
    public void updateRestApi3Mypreferences(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("key")
            @Summary("The key of the preference. The maximum length is 255 characters.")
            String key,
            @Content(primary = true)
            @DisplayName("Body")
            @TypeResolver(UpdateRestApi3MypreferencesInputMetadataResolver.class)
            TypedValue<InputStream> restApi3IssueWatchersContent,
            @ParameterGroup(name = "Request Parameters")
            EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholder, so no pattern field or substitution step is needed.
        String requestPath = "/rest/api/3/mypreferences";
        
        // The key goes into the query string rather than the path, so a key of theme produces a
        // request to /rest/api/3/mypreferences with a query parameter key equal to theme. The body
        // is attached last, with the streaming type chosen in the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(
                connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.PUT,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
.addHeader("content-type", "application/json")
.addHeader("accept", "application/json")
.addQueryParam("key", key)
.setBody(restApi3IssueWatchersContent, overrides.getStreamingType());

        // Nothing is returned directly; the response stream and HttpResponseAttributes reach the
        // flow through callback. The override timeout is passed in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
