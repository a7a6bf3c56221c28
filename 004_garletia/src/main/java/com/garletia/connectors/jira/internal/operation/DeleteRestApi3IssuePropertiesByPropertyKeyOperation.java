/*
 * Deletes one property from many issues in a single HTTP DELETE that carries a JSON body. The
 * property key is encoded into the path, and the body is the caller's filter stream, which selects
 * the issues to change. The builder gets a JSON content-type header and that body on top of the
 * usual base URI, method and parameters. The inherited doVoidRequest runs the request and reports
 * back through the CompletionCallback.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver;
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
 *  Deletes a property value from multiple issues. The issues to be updated can be specified by 
 * filter criteria.
 *
 */
public class DeleteRestApi3IssuePropertiesByPropertyKeyOperation
    extends BaseRestOperation
{

    /**
     * The escaped brace lets the pattern match the literal text {propertyKey}.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    /**
     * Shared by all calls and applied to each builder before its header and body are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes a property value from multiple issues. The issues to be updated can be specified by 
     * filter criteria.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Bulk Delete Issue Property")
    @Summary("Deletes a property value from multiple issues. The issues to be updated can be specified by filter criteria.")
    @MediaType("text/plain")
    public void deleteRestApi3IssuePropertiesByPropertyKey(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Property Key")
        @Summary("The key of the property.")
        String propertyKey, 
        @Content(primary = true) @DisplayName("Body")
        @Summary("Bulk operation filter details.")
        @TypeResolver(DeleteRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver.class)  
        TypedValue<InputStream> issueFilterForBulkPropertyDeleteContent, 
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // Only one placeholder: a key such as "reviewed" yields the finished path
        // "/rest/api/3/issue/properties/reviewed".
        String requestPath = "/rest/api/3/issue/properties/{propertyKey}";
        // The key is percent-encoded as a single path segment; null throws NullPointerException.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

        // Unlike the other delete operations, this one sends a body, which is why the parameters
        // are EntityRequestParameters. The content-type header is set to application/json, then
        // the filter stream is attached with the streaming type chosen in the overrides group.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .setBody(issueFilterForBulkPropertyDeleteContent, overrides.getStreamingType());

        // The timeout is taken from the overrides group per call. The response or error reaches
        // the flow through the callback, because the method is void.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
