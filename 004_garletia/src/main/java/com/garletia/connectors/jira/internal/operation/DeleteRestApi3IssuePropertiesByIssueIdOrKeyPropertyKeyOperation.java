/*
 * Removes one named property from one issue with an HTTP DELETE. Two values are placed into the
 * path template: the issue key or id goes in as given, and the property key is encoded first. The
 * finished path, base URI and request parameters go into a RestRequestBuilder, and the inherited
 * doVoidRequest runs the request. The outcome is delivered only through the CompletionCallback.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 *  Deletes an issue's property.<p/>This operation can be accessed anonymously.
 *
 */
public class DeleteRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal text {issueIdOrKey}; the backslash keeps the brace from being read as a
     * regex quantifier.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Matches the literal placeholder {propertyKey} in the same template after the issue part has
     * been filled in.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    /**
     * Shared by every call and set on each builder this class makes.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes an issue's property.<p/>This operation can be accessed anonymously.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Issue Property")
    @Summary("Deletes an issue's property.\n\nThis operation can be accessed anonymously.")
    @MediaType("text/plain")
    public void deleteRestApi3IssuePropertiesByIssueIdOrKeyPropertyKey(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Issue Id Or Key")
        @Summary("The key or ID of the issue.")
        String issueIdOrKey, 
        @DisplayName("Property Key")
        @Summary("The key of the property.")
        String propertyKey, 
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // The template carries two placeholders, which are replaced one after the other.
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/properties/{propertyKey}";
        // Unlike the property key, the issue key or id is inserted without encoding: "PROJ-7"
        // gives "/rest/api/3/issue/PROJ-7/properties/{propertyKey}", leaving the second
        // placeholder for the next line. A null value throws NullPointerException here.
        requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        // The property key is percent-encoded, so a '/' in it stays within one path segment.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

        // Both placeholders are gone by now, and the builder takes the finished path with the base
        // URI, the DELETE method and the caller's non-body parameters.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes per call from the overrides group, and the callback receives the
        // response or error once the inherited logic completes.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
