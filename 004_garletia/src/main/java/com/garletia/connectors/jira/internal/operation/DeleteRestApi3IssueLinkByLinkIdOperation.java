/*
 * Sends an HTTP DELETE for a single issue link. The link id is filled into a fixed path template,
 * and that path, the connection's base URI and the caller's request parameters go into a
 * RestRequestBuilder, which is handed to the inherited doVoidRequest. The method returns nothing,
 * so the outcome reaches the flow only through the CompletionCallback, with a String payload and
 * HttpResponseAttributes.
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
 *  Deletes an issue link.
 *
 */
public class DeleteRestApi3IssueLinkByLinkIdOperation
    extends BaseRestOperation
{

    /**
     * The backslash escapes the opening brace, so the regex matches the literal text {linkId} and
     * does not read the braces as a repetition count.
     */
    private static final Pattern LINK_ID_PATTERN = Pattern.compile("\\{linkId}");
    /**
     * Static and shared by every call of this class, and applied to each new builder through
     * setQueryParamFormat.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes an issue link.<p/>This operation can be accessed anonymously.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Issue Link")
    @Summary("Deletes an issue link.\n\nThis operation can be accessed anonymously.")
    @MediaType("text/plain")
    public void deleteRestApi3IssueLinkByLinkId(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Link Id")
        @Summary("The ID of the issue link.")
        String linkId, 
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // The template holds exactly one placeholder, which the next step replaces.
        String requestPath = "/rest/api/3/issueLink/{linkId}";
        // The id is inserted as given, with no encoding: linkId "10040" turns the template into
        // "/rest/api/3/issueLink/10040". A null id makes replaceAll throw NullPointerException
        // before any request is built.
        requestPath = LINK_ID_PATTERN.matcher(requestPath).replaceAll(linkId);

        // Substitution has to finish first, because the builder takes the path as a complete
        // string along with the base URI, the DELETE method and the caller's parameters.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the Connector Overrides group, so each call can set its
        // own. The streaming helper and callback are passed straight through to the inherited
        // request logic.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
