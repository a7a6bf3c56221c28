package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypescreenschemeProjectPagingMetadataResolver;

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
 * Returns a paginated list of issue type screen schemes and, for each issue type screen scheme, a list of the projects that use it.
 * 
 */
public class GetRestApi3IssuetypescreenschemeProjectOperation
    extends BaseRestOperation
{

    /**
     * Query parameters use the MULTIMAP format. As the projectIds summary shows, [10000, 10001] is
     * sent as projectId=10000&projectId=10001.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Injected by the runtime and used only by the paging provider to evaluate "#[payload.values]"
     * against each page.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Get Issue Type Screen Scheme Project Associations
     * 
     * Returns a paginated list of issue type screen schemes and, for each issue type screen scheme, a list of the projects that use it.
     * 
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param projectIds
     *     The list of project IDs. To include multiple projects, separate IDs with ampersand: &#x60;projectId&#x3D;10000&amp;projectId&#x3D;10001&#x60;.
     * @param overrides
     *     Set of configuration parameters to use in this operation that will prevail over the ones defined at the global configuration
     * @return Returns a paginated list of issue type screen schemes and, for each issue type screen scheme, a list of the projects that use it.
     */
    @OutputResolver(output = GetRestApi3IssuetypescreenschemeProjectPagingMetadataResolver.class)
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Screen Scheme Project Associations")
    @Summary("Returns a [paginated](#pagination) list of issue type screen schemes and, for each issue type screen scheme, a list of the pr...")
    public PagingProvider<RestConnection, TypedValue<String>>getRestApi3IssuetypescreenschemeProject(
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
        @Summary("The list of project IDs. To include multiple projects, separate IDs with ampersand: `projectId=10000&projectId=10001`.")
        @DisplayName("Project Id")
        List<Integer> projectIds,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper)
    {
        // The request is built as a function of the connection, so the paging provider can build
        // one per request it makes. maxResults, projectIds and parameters are captured and stay
        // fixed across pages.
        final Function<RestConnection, RestRequestBuilder> requestFactory = (connection)->{
            String requestPath = "/rest/api/3/issuetypescreenscheme/project";

            // startAt is left out of the query because the paging provider receives the offset
            // under the "startAt" name. projectIds is not @Optional or @NullSafe, so the runtime
            // requires it, and it is streamed without a null check. Null elements are dropped so
            // String.valueOf cannot send the text "null".
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept","application/json")
                .addQueryParam("maxResults", ((maxResults!= null)?String.valueOf(maxResults):null))
                .addQueryParams("projectId", projectIds.stream().filter(Objects::nonNull).map(v -> String.valueOf(v ) ).collect(Collectors.toList()));

            return builder;
        };

        // The first page starts at the caller's startAt, which defaults to 0. "#[payload.values]"
        // extracts the item array from each JSON page, and the response timeout comes from the
        // connector overrides.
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
