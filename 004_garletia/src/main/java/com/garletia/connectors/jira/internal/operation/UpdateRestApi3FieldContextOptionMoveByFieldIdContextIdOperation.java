/*
 * Sends a PUT request to /rest/api/3/field/{fieldId}/context/{contextId}/option/move to change the
 * order of options in one custom field context. The body is a caller-supplied JSON stream listing
 * the option IDs and where to place them. The one method builds the request path, then configures
 * a RestRequestBuilder with the PUT method, JSON headers, the request parameter group and the
 * body. It hands the builder to the inherited doRequest with the per-call timeout. The result is
 * reported through the CompletionCallback, and no output metadata resolver is declared.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextOptionMoveByFieldIdContextIdInputMetadataResolver;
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
 * Keeps no instance fields; the static patterns and query format are the only state shared between
 * calls.
 */
public class UpdateRestApi3FieldContextOptionMoveByFieldIdContextIdOperation extends BaseRestOperation {

    /**
     * A precompiled matcher for the literal {fieldId}; escaping the brace stops the regex engine
     * from reading it as a quantifier.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

    /**
     * Matches the literal {contextId} in the move template.
     */
    private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

    /**
     * Passed to setQueryParamFormat on every builder this class creates, so all calls use the same
     * format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Reorder Custom Field Options")
    @Summary("Changes the order of custom field options or cascading options in a context.")
    @MediaType("application/json")
    public void updateRestApi3FieldContextOptionMoveByFieldIdContextId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
            @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
            @Content(primary = true) @DisplayName("Body") @Summary("An ordered list of custom field option IDs and information on where to move them.") @TypeResolver(UpdateRestApi3FieldContextOptionMoveByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> orderOfCustomFieldOptionsContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Example: fieldId "customfield_10030" and contextId 12 give
        // "/rest/api/3/field/customfield_10030/context/12/option/move". The trailing move segment
        // is fixed text that neither pattern touches.
        String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/option/move";
        // fieldId is percent-encoded as a single path segment. A null fieldId throws a
        // NullPointerException before any request is made.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // Through String.valueOf, 12 becomes "12", and a null contextId becomes the text "null"
        // inside the path.
        requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

        // PUT with JSON content-type and accept headers. The ordering body stays a stream and is
        // attached with the streaming type chosen in the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(orderOfCustomFieldOptionsContent, overrides.getStreamingType());

        // The overrides group supplies the response timeout in milliseconds, and callback receives
        // either the response stream with its attributes or the error.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
