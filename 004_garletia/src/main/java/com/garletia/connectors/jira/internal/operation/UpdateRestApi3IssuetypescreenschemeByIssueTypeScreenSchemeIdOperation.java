/*
 * Sends a PUT that updates one issue type screen scheme, chosen by ID, and passes the server's
 * reply back through a completion callback. The one public method first puts the ID into a path
 * template. It then builds a request on the connection's base URI with JSON headers, the caller's
 * request parameters and the streamed body. Finally it hands that request, with the override
 * timeout, to the inherited doRequest. The two static constants are shared by every call, and the
 * class keeps no per-call fields of its own.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeIdInputMetadataResolver;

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
 * The class only assembles a RestRequestBuilder and delegates to the inherited doRequest, so any
 * change to how requests are sent belongs in BaseRestOperation, not here.
 */
public class UpdateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeIdOperation extends BaseRestOperation {

    /**
     * The opening brace is escaped because an unescaped { starts a regex repetition, while the
     * closing brace is literal on its own. The pattern is compiled once and reused by every call,
     * since Pattern instances are immutable.
     */
    private static final Pattern ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeScreenSchemeId}");
    
    /**
     * Passed to every builder this class creates, so query parameters from the request parameter
     * group are written in the multimap form that RestRequestBuilder defines.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config RestConfiguration instance
     * @param connection RestConnection RestConnection instance
     * @param issueTypeScreenSchemeId The ID of the issue type screen scheme.
     * @param issueTypeScreenSchemeUpdateDetailsContent REST entity to send
     * @param parameters EntityRequestParameters for request
     * @param streamingHelper StreamingHelper required for streaming result (if necessary)
     * @param callback CompletionCallback result object
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Issue Type Screen Scheme")
    @Summary("Updates an issue type screen scheme.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Type Screen Scheme Id")
            @Summary("The ID of the issue type screen scheme.")
            String issueTypeScreenSchemeId,
            @Content(primary = true)
            @DisplayName("Body")
            @Summary("Details of an issue type screen scheme.")
            @TypeResolver(UpdateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeIdInputMetadataResolver.class)
            TypedValue<InputStream> issueTypeScreenSchemeUpdateDetailsContent,
            @ParameterGroup(name = "Request Parameters")
            EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template keeps the literal placeholder text so the shared pattern has something to
        // match; changing the placeholder name here would also require changing the pattern.
        String requestPath = "/rest/api/3/issuetypescreenscheme/{issueTypeScreenSchemeId}";
        // The template holds exactly one placeholder, so replaceAll makes one swap: an ID of 10001
        // gives /rest/api/3/issuetypescreenscheme/10001. The ID is inserted exactly as given.
        requestPath = ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(issueTypeScreenSchemeId);

        // Each builder method returns the builder, so one chain sets the query format, both JSON
        // headers and the body before the single doRequest call. The body's streaming type comes
        // from the overrides group, so a caller can change how the entity stream is handled per
        // call without editing configuration.
        RestRequestBuilder builder = new RestRequestBuilder(
                connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.PUT,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
.addHeader("content-type", "application/json")
.addHeader("accept", "application/json")
.setBody(issueTypeScreenSchemeUpdateDetailsContent, overrides.getStreamingType());

        // The method returns nothing, so the response stream and HttpResponseAttributes reach the
        // flow only through callback. The timeout is read from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
