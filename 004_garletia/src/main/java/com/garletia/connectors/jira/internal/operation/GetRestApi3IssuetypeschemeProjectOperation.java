package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeschemeProjectPagingMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a paginated list of issue type schemes and, for each issue type scheme, a list of the projects that use it.
 * 
 */
public class GetRestApi3IssuetypeschemeProjectOperation
    extends BaseRestOperation
{

    /**
     * Query parameters use the MULTIMAP format. Each project ID becomes its own projectId value,
     * so [10000, 10001] goes out as projectId=10000&projectId=10001.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Injected by the runtime and used only by the paging provider, which needs it to evaluate
     * "#[payload.values]" on each page.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Get Issue Type Scheme For Projects
     * 
     * Returns a paginated list of issue type schemes and, for each issue type scheme, a list of the projects that use it.
     * 
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param projectIds
     *     The list of project IDs. To include multiple project IDs, provide an ampersand-separated list.
     * @param overrides
     *     Set of configuration parameters to use in this operation that will prevail over the ones defined at the global configuration
     * @return Returns a paginated list of issue type schemes and, for each issue type scheme, a list of the projects that use it.
     */
    @OutputResolver(output = GetRestApi3IssuetypeschemeProjectPagingMetadataResolver.class)
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Scheme For Projects")
    @Summary("Returns a [paginated](#pagination) list of issue type schemes and, for each issue type scheme, a list of the projects that us...")
    public PagingProvider<RestConnection, TypedValue<String>>getRestApi3IssuetypeschemeProject(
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
        @Summary("The list of project IDs. To include multiple project IDs, provide an ampersand-separated list.")
        @DisplayName("Project Id")
        List<Integer> projectIds,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper)
    {
        // The request is built as a function of the connection, so the paging provider can build a
        // request whenever it needs one. maxResults, projectIds and parameters are captured once
        // and reused for every page.
        final Function<RestConnection, RestRequestBuilder> requestFactory = (connection)->{
            String requestPath = "/rest/api/3/issuetypescheme/project";

            // startAt is not added to the query here, because the paging provider owns the offset
            // under the "startAt" name. projectIds has neither @Optional nor @NullSafe, so the
            // runtime requires it, and it is streamed without a null check. Null elements are
            // filtered out so String.valueOf cannot produce the text "null". The maxResults check
            // does the same for an unset page size.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept","application/json")
                .addQueryParam("maxResults", ((maxResults!= null)?String.valueOf(maxResults):null))
                .addQueryParams("projectId", projectIds.stream().filter(Objects::nonNull).map(v -> String.valueOf(v ) ).collect(Collectors.toList()));

            return builder;
        };

        // Paging starts at the caller's startAt, which defaults to 0. "#[payload.values]" selects
        // the items in each JSON page. The timeout from the connector overrides takes precedence
        // over the global configuration.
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
