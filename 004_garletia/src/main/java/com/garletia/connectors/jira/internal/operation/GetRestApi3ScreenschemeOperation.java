package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ScreenschemePagingMetadataResolver;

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
 * Returns a [paginated](#pagination) list of screen schemes. Only screen schemes used in classic projects are returned.
 * 
 */
public class GetRestApi3ScreenschemeOperation
    extends
    BaseRestOperation
{

    /**
     * Same multimap query format as the other operations, so the repeated "id" values below go out
     * as separate query entries.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Injected by the runtime and passed to the paging provider, which uses it to evaluate the
     * "#[payload.values]" expression on each page.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Returns a [paginated](#pagination) list of screen schemes. Only screen schemes used in classic projects are returned.
     * 
     * @param config
     *     The configuration to use during operation execution.
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param ids
     *     The list of screen scheme IDs. To include multiple IDs, provide an ampersand-separated list. For example, `id=10000&id=10001`.
     * @param parameters
     *     The operation's non-entity custom parameters, that are not present in the predefined parameters.
     * @param streamingHelper
     *     Provides means to stream the response.
     * @param overrides
     *     Overrides to default values of configuration wide parameters.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = GetRestApi3ScreenschemePagingMetadataResolver.class)
    @DisplayName("Get Screen Schemes")
    @Summary("Returns a [paginated](#pagination) list of screen schemes.\n\nOnly screen schemes used in classic projects are returned.")
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3Screenscheme(@Config RestConfiguration config,

                                                                                      @Optional(defaultValue = "0")
                                                                                      @DisplayName("Start At")
                                                                                      @Summary("The index of the first item to return in a page of results (page offset).")
                                                                                      Integer startAt,

                                                                                      @Optional(defaultValue = "25")
                                                                                      @DisplayName("Max Results")
                                                                                      @Summary("The maximum number of items to return per page.")
                                                                                      Integer maxResults,

                                                                                      @Optional
                                                                                      @NullSafe
                                                                                      @DisplayName("id")
                                                                                      @Summary("The list of screen scheme IDs. To include multiple IDs, provide an ampersand-separated list. For example, `id=10000&id=10001`.")
                                                                                      List<Integer> ids,

                                                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                      StreamingHelper streamingHelper)
    {
        // The builder is created lazily, once for each page request, from whichever connection the
        // paging provider supplies. startAt is not added here; the provider sets it under the name
        // "startAt" for each page.
        Function<RestConnection, RestRequestBuilder> requestFactory = (conn) -> {
            String requestPath = "/rest/api/3/screenscheme";
            // @NullSafe means ids is an empty list rather than null when omitted, so the stream
            // call cannot throw. Null elements are dropped before conversion, which keeps
            // String.valueOf from turning them into the text "null". For example, [10000, null,
            // 10001] gives id=10000 and id=10001.
            RestRequestBuilder requestBuilder = new RestRequestBuilder(conn.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                .addQueryParams("id",
                                ids.stream().filter(o -> Objects.nonNull(o)).map(v -> String.valueOf(v))
                                    .collect(Collectors.toList()));
            // Returns the builder without sending it; the paging provider executes it.
            return requestBuilder;
        };
        // The first argument names the offset query parameter and startAt is the first offset. The
        // page items are read from the "values" field of each response body.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper,
            "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
