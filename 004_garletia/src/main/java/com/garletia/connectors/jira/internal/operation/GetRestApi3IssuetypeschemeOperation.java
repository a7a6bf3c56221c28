package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeschemePagingMetadataResolver;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a paginated list of issue type schemes.
 * 
 * <p>Only issue type schemes used in classic projects are returned.
 * 
 */
public class GetRestApi3IssuetypeschemeOperation
    extends BaseRestOperation
{

    /**
     * Query parameters use the MULTIMAP format. The id list below is sent as several values under
     * one key, so [10000, 10001] goes out as id=10000&id=10001, which is the ampersand-separated
     * form the parameter summary asks for.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Injected by the runtime and used only by the paging provider, which needs it to evaluate
     * "#[payload.values]" against each response page.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Get All Issue Type Schemes
     * 
     * Returns a paginated list of issue type schemes.
     * 
     * Only issue type schemes used in classic projects are returned.
     * 
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param ids
     *     The list of issue type schemes IDs. To include multiple IDs, provide an ampersand-separated list.
     * @param overrides
     *     Set of configuration parameters to use in this operation that will prevail over the ones defined at the global configuration
     * @return paginated list of issue type schemes
     */
    @OutputResolver(output = GetRestApi3IssuetypeschemePagingMetadataResolver.class)
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get All Issue Type Schemes")
    @Summary("Returns a [paginated](#pagination) list of issue type schemes.\n\nOnly issue type schemes used in classic projects are returned.")
    public PagingProvider<RestConnection, TypedValue<String>>getRestApi3Issuetypescheme(
        @Config
        RestConfiguration config,
        @Summary("The index of the first item to return in a page of results (page offset).")
        @DisplayName("Start At")
        @Optional(defaultValue = "0")
        Integer startAt,
        @Summary("The maximum number of items to return per page.")
        @DisplayName("Max Results")
        @Optional(defaultValue = "50")
        Integer maxResults,
        @Summary("The list of issue type schemes IDs. To include multiple IDs, provide an ampersand-separated list.")
        @DisplayName("id")
        @Optional
        @NullSafe
        List<Integer> ids,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper)
    {
        // The request is built as a function of the connection, so the paging provider can build a
        // request whenever it needs one. The lambda captures maxResults, ids and parameters, so
        // every page uses the same filters.
        final Function<RestConnection, RestRequestBuilder> requestFactory = (connection)->{
            String requestPath = "/rest/api/3/issuetypescheme";

            // startAt is not added to the query here. The offset goes to the paging provider under
            // the "startAt" name instead. Null elements in ids are dropped because String.valueOf
            // would turn them into the text "null". An omitted ids list arrives empty through
            // @NullSafe, so the stream yields no values and the call cannot fail on it.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept","application/json")
                .addQueryParam("maxResults", ((maxResults!= null)?String.valueOf(maxResults):null))
                .addQueryParams("id", ids.stream().filter(Objects::nonNull).map(v -> String.valueOf(v ) ).collect(Collectors.toList()));

            return builder;
        };

        // The first offset is the caller's startAt, which defaults to 0. "#[payload.values]" picks
        // the item array out of each JSON page. The response timeout comes from the per-operation
        // overrides, not the global configuration.
        return new OffsetPagingProvider("startAt", 
                                        startAt, 
                                        requestFactory, 
                                        expressionLanguage, 
                                        streamingHelper, 
                                        "#[payload.values]", 
                                        resolveDefaultResponseMediaType(config), 
                                        overrides.getResponseTimeoutAsMillis());
    }
}
