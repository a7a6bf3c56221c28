package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypescreenschemeMappingOutputMetadataResolver;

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
 * Returns a paginated list of issue type screen scheme items.
 * 
 */
public class GetRestApi3IssuetypescreenschemeMappingOperation
    extends BaseRestOperation
{

    /**
     * Query parameters use the MULTIMAP format, so every issue type screen scheme ID is sent as
     * its own issueTypeScreenSchemeId value. For example, [1, 2] becomes
     * issueTypeScreenSchemeId=1&issueTypeScreenSchemeId=2.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Issue Type Screen Scheme Mappings
     * 
     * Returns a paginated list of issue type screen scheme items.
     * 
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param issueTypeScreenSchemeIds
     *     The list of issue type screen scheme IDs.
     * @param overrides
     *     Set of configuration parameters to use in this operation that will prevail over the ones defined at the global configuration
     * @param callback
     *     {@link CompletionCallback} to provide response with
     * @param connection
     *     the connection to be used for this operation
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Screen Scheme Mappings")
    @Summary("Returns a [paginated](#pagination) list of issue type screen scheme items.")
    @OutputResolver(output = GetRestApi3IssuetypescreenschemeMappingOutputMetadataResolver.class)
    @MediaType("application/json")
    public void getRestApi3IssuetypescreenschemeMapping(
        @Config
        RestConfiguration config,
        @Connection
        RestConnection connection,
        @Summary("The index of the first item to return in a page of results (page offset).")
        @DisplayName("Start At")
        @Optional(defaultValue = "0")
        Integer startAt,
        @Summary("The maximum number of items to return per page.")
        @DisplayName("Max Results")
        @Optional(defaultValue = "50")
        Integer maxResults,
        @Summary("The list of issue type screen scheme IDs.")
        @DisplayName("Issue Type Screen Scheme Id")
        @Optional
        @NullSafe
        List<Integer> issueTypeScreenSchemeIds,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // This operation is not paged. It sends one request, and startAt and maxResults go
        // straight into the query, so the caller moves through results by changing startAt.
        String requestPath = "/rest/api/3/issuetypescreenscheme/mapping";

        // The null checks keep an unset startAt or maxResults from being sent as the text "null".
        // Null list elements are removed for the same reason. An omitted ID list arrives empty
        // through @NullSafe, so the stream is always safe to call.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept","application/json")
            .addQueryParam("startAt", ((startAt!= null)?String.valueOf(startAt):null))
            .addQueryParam("maxResults", ((maxResults!= null)?String.valueOf(maxResults):null))
            .addQueryParams("issueTypeScreenSchemeId", issueTypeScreenSchemeIds.stream().filter(Objects::nonNull).map(v -> String.valueOf(v ) ).collect(Collectors.toList()));

        // The result is handed to callback rather than returned, which is why the method is void.
        // The response timeout comes from the per-operation overrides.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
