/*
 * Sends a PUT request to the /rest/api/3/field/{fieldId}/context/{contextId}/issuetype path for
 * one custom field context, with the caller's JSON list of issue type IDs as the body. The one
 * operation method first fills both path placeholders from its arguments. It then gives the path,
 * the request parameter group and JSON headers to a RestRequestBuilder. Finally it passes that
 * builder to the inherited doRequest together with the configuration, connection and override
 * values. The method returns nothing: the response stream and its HttpResponseAttributes reach the
 * flow through the CompletionCallback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextIssuetypeByFieldIdContextIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 * Declares no instance fields; every per-call value is a local of the operation method, and the
 * only shared state is the three static constants below.
 */
public class UpdateRestApi3FieldContextIssuetypeByFieldIdContextIdOperation extends BaseRestOperation {

    /**
     * Compiled once and reused by every call, which is possible because Pattern objects are
     * immutable. The backslash escapes the opening brace so the regex matches the literal text
     * {fieldId} rather than reading the brace as a quantifier.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

    /**
     * Same scheme for {contextId}; the template holds this placeholder exactly once, so replaceAll
     * makes a single substitution.
     */
    private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

    /**
     * Fixed for the class rather than chosen per call, and handed to setQueryParamFormat on each
     * builder this operation creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Issue Types To Context")
    @Summary("Adds issue types to a custom field context, appending the issue types to the issue types list.")
    @MediaType("application/json")
    public void updateRestApi3FieldContextIssuetypeByFieldIdContextId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
            @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
            @Content(primary = true) @DisplayName("Body") @Summary("The list of issue type IDs.") @TypeResolver(UpdateRestApi3FieldContextIssuetypeByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> issueTypeIdsContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Example: fieldId "customfield_10010" and contextId 10025 give
        // "/rest/api/3/field/customfield_10010/context/10025/issuetype".
        String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/issuetype";
        // fieldId is percent-encoded as a single path segment. A null fieldId throws a
        // NullPointerException.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // The Integer goes through String.valueOf(Object), so 10025 becomes "10025" and a null
        // contextId becomes the text "null". Digits need no path encoding, so this value is
        // inserted without TransformUtils.
        requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

        // The accept header matches the declared JSON output, and content-type describes the body.
        // The body stays a TypedValue stream attached with the streaming type from the overrides
        // group, and this method never reads it.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueTypeIdsContent, overrides.getStreamingType());

        // The response timeout comes from the overrides in milliseconds. Because the method is
        // void, completion and failure both reach the caller through callback.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
