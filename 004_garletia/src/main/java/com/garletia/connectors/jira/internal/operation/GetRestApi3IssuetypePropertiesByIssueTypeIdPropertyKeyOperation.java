package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOutputMetadataResolver;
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
 * Returns the key and value of the [issue type property](https://developer.atlassian.
 * 
 */
public class GetRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOperation
        extends BaseRestOperation
{

    /**
     * The pattern matches the literal {issueTypeId} placeholder, which must match the name used in
     * the path template.
     */
    private final static Pattern ISSUE_TYPE_ID_PATTERN = Pattern.compile("\\{issueTypeId}");
    /**
     * This pattern matches the literal {propertyKey} placeholder and is likewise kept in step with
     * the template.
     */
    private final static Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns the key and value of the [issue type property](https://developer.atlassian.
     * 
     * @param config
     *            A connector configuration instance.
     * @param connection
     *            A REST API connection instance.
     * @param issueTypeId
     *            The ID of the issue type.
     * @param propertyKey
     *            The key of the property.
     * @param parameters
     *            Object that contains common request parameters for non-entity
     *            based operations.
     * @param overrides
     *            Object that contains request level overrides.
     * @param streamingHelper
     *            Response streaming helper object.
     * @param callback
     *            Operation completion callback.
     **/
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Property")
    @Summary("Returns the key and value of the [issue type property](https://developer.atlassian.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOutputMetadataResolver.class)
    public void getRestApi3IssuetypePropertiesByIssueTypeIdPropertyKey(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName(value = "Issue Type Id") @Summary(value = "The ID of the issue type.") String issueTypeId, @DisplayName(value = "Property Key") @Summary(value = "The key of the property.") String propertyKey, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The template has two placeholders, and each one is replaced by its own pattern.
        String requestPath = "/rest/api/3/issuetype/{issueTypeId}/properties/{propertyKey}";
        // The issue type ID is substituted first, percent-encoded as a single path segment.
        requestPath = ISSUE_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(issueTypeId));
        // As above, the key is percent-encoded and a null value throws. For example, 10002 and key1
        // give /rest/api/3/issuetype/10002/properties/key1.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The response comes back asynchronously through callback.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
