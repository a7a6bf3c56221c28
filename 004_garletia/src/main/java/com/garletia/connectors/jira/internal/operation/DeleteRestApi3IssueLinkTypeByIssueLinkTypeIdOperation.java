/*
 * Deletes one issue link type by sending an HTTP DELETE to a path built from the given type id.
 * The id is substituted into the template, and the resulting path is combined with the
 * connection's base URI and the caller's request parameters in a RestRequestBuilder. The inherited
 * doVoidRequest then runs the request and reports the outcome through the CompletionCallback,
 * because the method itself is void.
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
 *  Deletes an issue link type.
 *
 */
public class DeleteRestApi3IssueLinkTypeByIssueLinkTypeIdOperation
    extends BaseRestOperation
{

    /**
     * The escaped brace makes the pattern match the literal placeholder text {issueLinkTypeId},
     * not a regex quantifier.
     */
    private static final Pattern ISSUE_LINK_TYPE_ID_PATTERN = Pattern.compile("\\{issueLinkTypeId}");
    /**
     * One constant for the whole class, applied to every builder this operation creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes an issue link type.
     *
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Issue Link Type")
    @Summary("Deletes an issue link type.\n\nTo use this operation, the site must have [issue linking](https://confluence.atlassian.")
    @MediaType("text/plain")
    public void deleteRestApi3IssueLinkTypeByIssueLinkTypeId(
        @Config RestConfiguration config, 
        @Connection RestConnection connection, 
        @DisplayName("Issue Link Type Id")
        @Summary("The ID of the issue link type.")
        String issueLinkTypeId, 
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters, 
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides, 
        StreamingHelper streamingHelper, 
        CompletionCallback<String, HttpResponseAttributes> callback )
    {
        // This path has a single placeholder, and the type id goes in verbatim in the next step.
        String requestPath = "/rest/api/3/issueLinkType/{issueLinkTypeId}";
        // No encoding is applied here: issueLinkTypeId "10000" gives
        // "/rest/api/3/issueLinkType/10000". A null value fails in replaceAll with
        // NullPointerException, so no request is sent.
        requestPath = ISSUE_LINK_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(issueLinkTypeId);

        // The builder receives the finished path, so the substitution above must run first.
        // Request parameters from the caller's parameter group ride along unchanged.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The per-call timeout is read from the overrides group in milliseconds. The result or
        // error is delivered through the callback rather than returned.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
