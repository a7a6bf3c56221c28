/*
 * Lists field configuration schemes one page at a time with a GET to
 * /rest/api/3/fieldconfigurationscheme. It adds startAt, maxResults and an optional id list as
 * query parameters and passes the builder to the inherited doRequest. The result returns through
 * the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldconfigurationschemeOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * <p>
 * Get All Field Configuration Schemes
 * </p>
 * <p>
 * Returns a [paginated](#pagination) list of field configuration schemes.
 *
 */
public class GetRestApi3FieldconfigurationschemeOperation
    extends BaseRestOperation
{

    /**
     * Controls how the repeated "id" values are encoded by addQueryParams.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Like the other callback operations, this fetches exactly one page and leaves moving to later
     * pages to the caller.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get All Field Configuration Schemes")
    @Summary("Returns a [paginated](#pagination) list of field configuration schemes.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FieldconfigurationschemeOutputMetadataResolver.class)
    public void getRestApi3Fieldconfigurationscheme(
        @Config
        RestConfiguration config,
        @Connection
        RestConnection connection,
        @Optional(defaultValue = "0")
        @DisplayName("Start At")
        @Summary("The index of the first item to return in a page of results (page offset).")
        Integer startAt,
        @Optional(defaultValue = "50")
        @DisplayName("Max Results")
        @Summary("The maximum number of items to return per page.")
        Integer maxResults,
        @Optional
        @NullSafe
        @DisplayName("id")
        @Summary("The list of field configuration scheme IDs. To include multiple IDs, provide an ampersand-separated list.")
        List<Integer> ids,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream,
        HttpResponseAttributes> callback)
    {
        // No placeholders in this path, so no pattern replacement is needed.
        String requestPath = "/rest/api/3/fieldconfigurationscheme";
        // The builder combines the connection base URI, the path, GET and the caller's request
        // parameters, and asks for JSON.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // A null offset, possible only if set explicitly, is passed as null; otherwise its decimal
        // text is sent.
        builder.addQueryParam("startAt", (
            startAt!= null ? String.valueOf(startAt):null));
        // Converted the same way as startAt, with 50 as the default.
        builder.addQueryParam("maxResults", (
            maxResults!= null ? String.valueOf(maxResults):null));
        // The id list is empty rather than null when omitted, thanks to @NullSafe, so no ids are
        // sent; null entries are skipped and each id becomes its decimal text, e.g. [7] sends "7".
        builder.addQueryParams("id", (
            ids.stream().filter(Objects::nonNull).map(v->String.valueOf(v)).collect(Collectors.toList())));
        // The last step: the builder, the per-call timeout, the streaming helper and the callback
        // go to doRequest, which finishes the operation.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
