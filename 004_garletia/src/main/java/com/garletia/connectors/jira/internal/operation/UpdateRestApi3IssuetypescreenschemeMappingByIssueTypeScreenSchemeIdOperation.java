/*
 * Sends a PUT that appends issue-type-to-screen-scheme mappings to one issue type screen scheme,
 * and returns the reply through a completion callback. The method swaps the scheme ID into a path
 * that ends in /mapping. It then chains the query format, JSON content-type and accept headers and
 * the body stream onto a RestRequestBuilder. That builder goes to the inherited doRequest with the
 * response timeout from the overrides. Both static constants are fixed at class load and are the
 * only state the class holds.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Holds no request state of its own. Each invocation builds a fresh RestRequestBuilder and passes
 * it to the inherited doRequest.
 */
public class UpdateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeIdOperation extends BaseRestOperation {

    /**
     * Matches the literal text {issueTypeScreenSchemeId}. Only the opening brace needs escaping,
     * because that is where regex quantifier syntax begins. Compiling once keeps repeated calls
     * from recompiling the same expression.
     */
    private static final Pattern ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeScreenSchemeId}");
    
    /**
     * Shared by every call; it tells the builder to write query parameters from the parameter
     * group in its multimap form.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config RestConfiguration instance
     * @param connection RestConnection RestConnection instance
     * @param issueTypeScreenSchemeId The ID of the issue type screen scheme.
     * @param issueTypeScreenSchemeMappingDetailsContent REST entity to send
     * @param parameters EntityRequestParameters for request
     * @param streamingHelper StreamingHelper required for streaming result (if necessary)
     * @param callback CompletionCallback result object
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Append Mappings For Issue Type Screen Scheme")
    @Summary("Appends issue type to screen scheme mappings to an issue type screen scheme.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Type Screen Scheme Id")
            @Summary("The ID of the issue type screen scheme.")
            String issueTypeScreenSchemeId,
            @Content(primary = true)
            @DisplayName("Body")
            @Summary("A list of issue type screen scheme mappings.")
            @TypeResolver(UpdateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeIdInputMetadataResolver.class)
            TypedValue<InputStream> issueTypeScreenSchemeMappingDetailsContent,
            @ParameterGroup(name = "Request Parameters")
            EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The placeholder sits in the middle of the path, so only that segment changes and the
        // trailing /mapping segment stays fixed.
        String requestPath = "/rest/api/3/issuetypescreenscheme/{issueTypeScreenSchemeId}/mapping";
        // With one placeholder in the template, an ID of 10001 yields
        // /rest/api/3/issuetypescreenscheme/10001/mapping. The value is copied into the path
        // unchanged.
        requestPath = ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(issueTypeScreenSchemeId);

        // The method is PUT even though the operation adds mappings, which means the body stream
        // carries the list of mappings to append. Both headers declare JSON, matching the
        // @MediaType on the method, and the overrides decide the streaming type used for the body.
        RestRequestBuilder builder = new RestRequestBuilder(
                connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.PUT,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
.addHeader("content-type", "application/json")
.addHeader("accept", "application/json")
.setBody(issueTypeScreenSchemeMappingDetailsContent, overrides.getStreamingType());

        // The caller gets its result only through callback, as a stream plus
        // HttpResponseAttributes. The streamingHelper is passed along so the result can be
        // streamed, and the timeout comes from the per-call overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
