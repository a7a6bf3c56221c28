/*
 * Sends a PUT that assigns an issue type screen scheme to a project and hands the reply back
 * through a completion callback. Unlike the ID-based operations, the path has no placeholder, so
 * the scheme and project are both named only inside the JSON body. The method builds the request
 * on the connection's base URI with the shared query format, JSON headers and the streamed body.
 * It then passes that request to the inherited doRequest with the override timeout. Only one
 * static constant is kept.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypescreenschemeProjectInputMetadataResolver;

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
 * No path pattern field is declared because the request path has nothing to substitute. Each call
 * builds its own builder and delegates to the inherited doRequest.
 */
public class UpdateRestApi3IssuetypescreenschemeProjectOperation extends BaseRestOperation {

    
    /**
     * Shared by all calls; the builder uses it to write query parameters from the request
     * parameter group in multimap form.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config RestConfiguration instance
     * @param connection RestConnection RestConnection instance
     * @param issueTypeScreenSchemeProjectAssociationContent REST entity to send
     * @param parameters EntityRequestParameters for request
     * @param streamingHelper StreamingHelper required for streaming result (if necessary)
     * @param callback CompletionCallback result object
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Assign Issue Type Screen Scheme To Project")
    @Summary("Assigns an issue type screen scheme to a project.\n\nIssue type screen schemes can only be assigned to classic projects.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssuetypescreenschemeProject(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @Content(primary = true)
            @DisplayName("Body")
            @Summary("Associated issue type screen scheme and project.")
            @TypeResolver(UpdateRestApi3IssuetypescreenschemeProjectInputMetadataResolver.class)
            TypedValue<InputStream> issueTypeScreenSchemeProjectAssociationContent,
            @ParameterGroup(name = "Request Parameters")
            EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is fixed, so every call targets the same resource and differs only in body and
        // request parameters.
        String requestPath = "/rest/api/3/issuetypescreenscheme/project";
        
        // The chain sets the query format, the JSON content-type and accept headers, and the body
        // in one expression, since each builder method returns the builder. The body holds the
        // association, and its streaming type follows the overrides so callers can tune it per
        // call.
        RestRequestBuilder builder = new RestRequestBuilder(
                connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.PUT,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
.addHeader("content-type", "application/json")
.addHeader("accept", "application/json")
.setBody(issueTypeScreenSchemeProjectAssociationContent, overrides.getStreamingType());

        // The method returns nothing; the result reaches the flow through callback as a stream
        // plus HttpResponseAttributes. streamingHelper is passed on for streaming the result, and
        // the timeout is read from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
