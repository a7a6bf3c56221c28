/*
 * Defines a connector operation that lists worklogs updated after a given time by sending a GET to
 * the fixed worklog/updated path. The method builds a RestRequestBuilder on the connection's base
 * URI, sets a JSON accept header, adds the since and expand query params in that order, and hands
 * everything, with the response timeout from the overrides, to the inherited doRequest. The
 * response stream and its HTTP attributes come back through the completion callback, not as a
 * return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorklogUpdatedOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Mirrors the deleted-worklogs operation except for the path and the extra expand param; it keeps
 * no Pattern constants because the path has no placeholders.
 */
public class GetRestApi3WorklogUpdatedOperation extends BaseRestOperation {
    /**
     * Shared format constant, applied to each builder before its query params are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * "since" is a UNIX timestamp in milliseconds held in a Long, as in the deleted-worklogs
     * operation. It defaults to 0. The expand value is passed through unchanged.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Ids Of Worklogs Modified Since")
    @Summary("Returns a list of IDs and update timestamps for worklogs updated after a date and time.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3WorklogUpdatedOutputMetadataResolver.class)
    public void getRestApi3WorklogUpdated(@Config RestConfiguration config, @Connection RestConnection connection,
                                          @Optional(defaultValue = "0")
                                          @DisplayName("since")
                                          @Summary("The date and time, as a UNIX timestamp in milliseconds, after which updated worklogs are returned.")
                                          Long since,
                                          @Optional
                                          @DisplayName("expand")
                                          @Summary("Use [expand](#expansion) to include additional information about worklogs in the response.")
                                          String expand,
                                          @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Request template
        String requestPath = "/rest/api/3/worklog/updated";
        // Builds the request
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
        // Set before the query params. Below, since gets a null check so a null Long does not
        // become the text null through String.valueOf; a value such as 1438013671562 is written as
        // 1438013671562, and the default 0 as 0.
        builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Header params and their default values
        builder.addHeader("accept", "application/json");
        // Query params
        builder.addQueryParam("since", since != null ? String.valueOf(since) : null);
        // expand has no default value, so when the user leaves it out this argument is null; being
        // a String already, it needs no conversion or null check and reaches the builder exactly
        // as received.
        builder.addQueryParam("expand", expand);
        // Performs the request
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
