/*
 * Deletes one remote link from one issue with an HTTP DELETE. The issue key or id and the link id
 * are each placed into their own spot in a path template, in two replaceAll steps. The finished
 * path, the connection's base URI and the caller's request parameters go into a
 * RestRequestBuilder, and the inherited doVoidRequest sends it. The outcome reaches the caller
 * through the CompletionCallback.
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
 *  Deletes a remote issue link from an issue.<p/>This operation requires issue linking to be 
 * active.
 *
 */
public class DeleteRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal text {issueIdOrKey}; the backslash stops the brace from being read as a
     * quantifier.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Matches the literal {linkId} placeholder at the end of the template.
     */
    private static final Pattern LINK_ID_PATTERN = Pattern.compile("\\{linkId}");
    /**
     * One constant for the class, set on every builder it creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes a remote issue link from an issue.<p/>This operation requires issue linking to be 
     * active.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Remote Issue Link By Id")
    @Summary("Deletes a remote issue link from an issue.\n\nThis operation requires [issue linking to be active](https://confluence.atlassian.")
    @MediaType("text/plain")
    public void deleteRestApi3IssueRemotelinkByIssueIdOrKeyLinkId(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Issue Id Or Key")
        @Summary("The ID or key of the issue.")
        String issueIdOrKey, 
        @DisplayName("Link Id")
        @Summary("The ID of a remote issue link.")
        String linkId, 
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // The template has two placeholders, filled one at a time below.
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/remotelink/{linkId}";
        // Inserted verbatim without encoding: "PROJ-3" gives
        // "/rest/api/3/issue/PROJ-3/remotelink/{linkId}". A null key throws NullPointerException
        // here, before any request.
        requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        // The link id also goes in as given: linkId "10000" completes the path as
        // "/rest/api/3/issue/PROJ-3/remotelink/10000". A null id fails the same way.
        requestPath = LINK_ID_PATTERN.matcher(requestPath).replaceAll(linkId);

        // Both substitutions must be complete before this point, because the builder takes the
        // path as a finished string.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The per-call timeout is read from the overrides group, and the callback receives the
        // result or error from the inherited request logic.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
