/*
 * Deletes a remote link from an issue, picking the link by its global ID, with an HTTP DELETE.
 * Only the issue key or id goes into the path. The global ID is added to the request as a query
 * parameter, and the builder is then handed to the inherited doVoidRequest. The outcome is
 * delivered through the CompletionCallback.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 *  Deletes the remote issue link from the issue using the link's global ID.
 *
 */
public class DeleteRestApi3IssueRemotelinkByIssueIdOrKeyOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal text {issueIdOrKey}, with the brace escaped so it is not read as a regex
     * quantifier.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Shared by every call and set on each builder before the globalId parameter is added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes the remote issue link from the issue using the link's global ID.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Remote Issue Link By Global Id")
    @Summary("Deletes the remote issue link from the issue using the link's global ID.")
    @MediaType("text/plain")
    public void deleteRestApi3IssueRemotelinkByIssueIdOrKey(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Issue Id Or Key")
        @Summary("The ID or key of the issue.")
        String issueIdOrKey, 
        @DisplayName("Global Id")
        @Summary("The global ID of a remote issue link.")
        String globalId, 
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // The path has no slot for the global ID, which travels in the query string instead.
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/remotelink";
        // Inserted as given, without encoding: "PROJ-9" gives
        // "/rest/api/3/issue/PROJ-9/remotelink". A null key throws NullPointerException in
        // replaceAll.
        requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);

        // The globalId query parameter is added on top of any parameters the caller supplied, so
        // the request targets, for example, "/rest/api/3/issue/PROJ-9/remotelink" with globalId
        // set to the given value.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("globalId", globalId);

        // The timeout is set per call from the overrides group, and the result or error reaches
        // the flow through the callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
