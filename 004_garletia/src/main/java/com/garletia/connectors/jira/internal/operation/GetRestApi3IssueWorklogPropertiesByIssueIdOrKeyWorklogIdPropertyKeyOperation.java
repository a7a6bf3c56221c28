/*
 * Exposes a connector operation that reads the value of a single named property on one worklog of
 * one issue. Three placeholders in a fixed path template are filled in turn: the issue reference
 * and worklog ID are inserted as given, and the property key is inserted after encoding. A GET
 * request accepting JSON is then built on the connection's base URI and handed to the inherited
 * doRequest. The response comes back only through the completion callback. The compiled patterns
 * and the query format are static constants shared by all calls.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 * This operation corresponds to the <code>GET /rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties/{propertyKey}</code> endpoint of the REST API.
 */
public class GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOperation extends BaseRestOperation {

    /**
     * Each of the three patterns matches exactly one literal placeholder, braces included.
     * Escaping the opening brace keeps Java from reading it as a repetition count.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

    private static final Pattern WORKLOG_ID_PATTERN = Pattern.compile("\\{worklogId}");

    /**
     * Matches only the last segment of the template, so it is replaced after the two ID
     * placeholders.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

    /**
     * MULTIMAP is used here as in the sibling operations; this endpoint adds no query parameters
     * of its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Void by design: the response stream and HTTP attributes are delivered through the callback
     * that doRequest receives, and request failures map to the error types from
     * RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Worklog Property")
    @Summary("Returns the value of a worklog property.\n" +
        "\n" +
        "This operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOutputMetadataResolver.class)
    public void getRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKey(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
            @DisplayName("Worklog Id") @Summary("The ID of the worklog.") String worklogId,
            @DisplayName("Property Key") @Summary("The key of the property.") String propertyKey,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name ="Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback){

        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties/{propertyKey}";
        // For example, issueIdOrKey "PROJ-12" and worklogId "100" turn the template into
        // "/rest/api/3/issue/PROJ-12/worklog/100/properties/{propertyKey}" before the property key
        // step. These two values are not encoded.
        requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        requestPath = WORKLOG_ID_PATTERN.matcher(requestPath).replaceAll(worklogId);
        // The property key is percent-encoded, so "/", "?" or "#" in it stay within one path
        // segment.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

        // The builder receives the fully resolved path. The base URI comes from the connection
        // rather than the config, so the same operation targets whichever site the connection
        // points at.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The response timeout is read from the per-call overrides in milliseconds. The streaming
        // helper and callback are passed through so that doRequest can produce the streamed
        // result.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
