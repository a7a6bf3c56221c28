/*
 * Sends a PUT request to /rest/api/3/field/{fieldId}/context/{contextId}/option to update the
 * options of one custom field context, with a caller-supplied JSON stream as the body. The single
 * method builds the path from its two identifiers and configures a RestRequestBuilder with the PUT
 * method, JSON headers, the request parameter group and the streamed body. It then delegates to
 * the inherited doRequest, which receives the configuration, connection, timeout, streaming helper
 * and callback. Unlike the add-issue-types and reorder operations, this one declares an output
 * metadata resolver, so the JSON result it reports has a described shape.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Has no per-instance state; only the static patterns and query format are shared between
 * invocations.
 */
public class UpdateRestApi3FieldContextOptionByFieldIdContextIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldId} in the template; the escaped brace keeps the regex from
     * treating it as a repetition count.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

    /**
     * Matches the literal {contextId}, which appears once in this operation's template.
     */
    private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

    /**
     * Applied to each builder through setQueryParamFormat; the same value is used for every call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Custom Field Option")
    @Summary("Updates the options of a custom field.\n\nIf any of the options are not found, no options are updated.")
    @MediaType("application/json")
    @OutputResolver(output = UpdateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver.class)
    public void updateRestApi3FieldContextOptionByFieldIdContextId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
            @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
            @Content(primary = true) @DisplayName("Body") @Summary("Details of the options to update for a custom field.") @TypeResolver(UpdateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> bulkCustomFieldOptionUpdateRequestContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Example: fieldId "customfield_10020" and contextId 7 give
        // "/rest/api/3/field/customfield_10020/context/7/option".
        String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/option";
        // fieldId is percent-encoded as a single path segment. A null fieldId throws.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // String.valueOf on the Integer gives plain digits, for example 7 becomes "7", while a
        // null contextId becomes the literal text "null" in the path.
        requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

        // PUT with a JSON content-type for the streamed update request and a JSON accept header
        // matching @MediaType. The streaming type for the body comes from the overrides group, so
        // each call can set its own.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(bulkCustomFieldOptionUpdateRequestContent, overrides.getStreamingType());

        // Timeout, streaming helper and callback are passed straight through; the response stream
        // and HttpResponseAttributes arrive through callback rather than as a return value.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
