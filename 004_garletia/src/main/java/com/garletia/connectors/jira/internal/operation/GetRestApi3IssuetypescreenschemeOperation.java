package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypescreenschemeOutputMetadataResolver;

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
 * Returns a paginated list of issue type screen schemes.
 * 
 */
public class GetRestApi3IssuetypescreenschemeOperation
    extends BaseRestOperation
{

    /**
     * Query parameters use the MULTIMAP format. The ids list goes out as repeated id parameters,
     * such as id=10000&id=10001, matching the ampersand-separated form in the parameter summary.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Issue Type Screen Schemes
     * 
     * Returns a paginated list of issue type screen schemes.
     * 
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param ids
     *     The list of issue type screen scheme IDs. To include multiple IDs, provide an ampersand-separated list.
     * @param overrides
     *     Set of configuration parameters to use in this operation that will prevail over the ones defined at the global configuration
     * @param callback
     *     {@link CompletionCallback} to provide response with
     * @param connection
     *     the connection to be used for this operation
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Screen Schemes")
    @Summary("Returns a [paginated](#pagination) list of issue type screen schemes.")
    @OutputResolver(output = GetRestApi3IssuetypescreenschemeOutputMetadataResolver.class)
    @MediaType("application/json")
    public void getRestApi3Issuetypescreenscheme(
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
        @Summary("The list of issue type screen scheme IDs. To include multiple IDs, provide an ampersand-separated list.")
        @DisplayName("id")
        @Optional
        @NullSafe
        List<Integer> ids,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // There is no paging provider here. One request is sent with the caller's startAt and
        // maxResults, and further pages need a new call with a larger startAt.
        String requestPath = "/rest/api/3/issuetypescreenscheme";

        // The ternaries keep an unset startAt or maxResults from reaching the query as "null". The
        // filter does the same for null IDs. When ids is omitted, @NullSafe supplies an empty
        // list, so no id value is produced.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept","application/json")
            .addQueryParam("startAt", ((startAt!= null)?String.valueOf(startAt):null))
            .addQueryParam("maxResults", ((maxResults!= null)?String.valueOf(maxResults):null))
            .addQueryParams("id", ids.stream().filter(Objects::nonNull).map(v -> String.valueOf(v ) ).collect(Collectors.toList()));

        // The response goes to callback instead of being returned. The timeout taken from the
        // overrides applies to this single request.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
