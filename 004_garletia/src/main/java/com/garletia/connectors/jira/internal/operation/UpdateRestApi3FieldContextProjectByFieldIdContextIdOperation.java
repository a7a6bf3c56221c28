/*
 * Sends a PUT request to /rest/api/3/field/{fieldId}/context/{contextId}/project to assign one
 * custom field context to projects, with a JSON stream of project IDs as the body. The single
 * operation method fills the path placeholders and then configures a RestRequestBuilder with the
 * PUT method, JSON headers, the parameter group and the streamed body. It delegates execution to
 * the inherited doRequest. Because the method is void, the response stream and
 * HttpResponseAttributes are delivered only through the CompletionCallback, and no output metadata
 * resolver is declared.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextProjectByFieldIdContextIdInputMetadataResolver;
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
 * Holds no instance state of its own; everything per call is local to the operation method.
 */
public class UpdateRestApi3FieldContextProjectByFieldIdContextIdOperation extends BaseRestOperation {

    /**
     * Precompiled once for all calls; it matches the literal {fieldId}, with the brace escaped so
     * it is not read as a regex quantifier.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

    /**
     * Matches the single literal {contextId} in the project template.
     */
    private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

    /**
     * The same query parameter format is set on every builder this operation creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Assign Projects To Custom Field Context")
    @Summary("Assigns a custom field context to projects.")
    @MediaType("application/json")
    public void updateRestApi3FieldContextProjectByFieldIdContextId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
            @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
            @Content(primary = true) @DisplayName("Body") @Summary("A list of project IDs.") @TypeResolver(UpdateRestApi3FieldContextProjectByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> projectIdsContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Example: fieldId "customfield_10040" and contextId 3 give
        // "/rest/api/3/field/customfield_10040/context/3/project".
        String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/project";
        // fieldId is percent-encoded as a single path segment. A null fieldId throws.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // String.valueOf turns 3 into "3"; a null contextId would be written into the path as the
        // text "null".
        requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

        // PUT with JSON headers; the project ID list is attached as a stream using the streaming
        // type from the overrides group, without being read here.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(projectIdsContent, overrides.getStreamingType());

        // Passes the override timeout in milliseconds; results and failures reach the flow through
        // callback.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
