package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypePropertiesByIssueTypeIdOutputMetadataResolver;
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
 * Returns all the [issue type property](https://developer.atlassian.
 * 
 */
public class GetRestApi3IssuetypePropertiesByIssueTypeIdOperation
        extends BaseRestOperation
{

    /**
     * The pattern matches the literal {issueTypeId} text. The name in the pattern must stay the
     * same as the one in the path template, or the substitution silently leaves the braces in the
     * URL.
     */
    private final static Pattern ISSUE_TYPE_ID_PATTERN = Pattern.compile("\\{issueTypeId}");
    /**
     * MULTIMAP is passed to the builder as the query parameter format.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns all the [issue type property](https://developer.atlassian.
     * 
     * @param config
     *            A connector configuration instance.
     * @param connection
     *            A REST API connection instance.
     * @param issueTypeId
     *            The ID of the issue type.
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
    @DisplayName("Get Issue Type Property Keys")
    @Summary("Returns all the [issue type property](https://developer.atlassian.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypePropertiesByIssueTypeIdOutputMetadataResolver.class)
    public void getRestApi3IssuetypePropertiesByIssueTypeId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName(value = "Issue Type Id") @Summary(value = "The ID of the issue type.") String issueTypeId, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The placeholder name here must match ISSUE_TYPE_ID_PATTERN exactly.
        String requestPath = "/rest/api/3/issuetype/{issueTypeId}/properties";
        // issueTypeId is percent-encoded as a single path segment, and a null value throws. For
        // example, 10002 gives /rest/api/3/issuetype/10002/properties.
        requestPath = ISSUE_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(issueTypeId));
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The result is delivered asynchronously through callback, and the response timeout comes
        // from overrides.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
