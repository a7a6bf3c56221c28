/*
 * Sets up a paged search over filters instead of sending one request itself. All search arguments
 * are captured in a factory that, given a connection, builds a GET to the filter search path with
 * the optional criteria as query parameters. That factory, together with the offset parameter
 * name, the starting offset, the injected expression language and a page-items expression, is
 * handed to an OffsetPagingProvider. The caller reads results through that provider.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.OrderByEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterSearchPagingMetadataResolver;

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

public class GetRestApi3FilterSearchOperation extends BaseRestOperation {

    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The expression language is injected by the runtime rather than passed as an argument, and
     * its only use is being handed on to the paging provider.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Filters Paginated")
    @Summary("Returns a [paginated](#pagination) list of filters. Use this operation to get:\n\n"
            + "*  specific filters, by defining `id` only.")
    @OutputResolver(output = GetRestApi3FilterSearchPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FilterSearch(@Config RestConfiguration config,
                                                                                      @Optional  @DisplayName("Filter Name")  @Summary("String used to perform a case-insensitive partial match with `name`.") String filterName,
                                                                                      @Optional  @DisplayName("Account Id")  @Summary("User account ID used to return filters with the matching `owner.accountId`. This parameter cannot be used with `owner`.") String accountId,
                                                                                      @Optional  @DisplayName("owner")  @Summary("This parameter is deprecated because of privacy changes. Use `accountId` instead. See the [migration guide](https://developer.") String owner,
                                                                                      @Optional  @DisplayName("groupname")  @Summary("Group name used to returns filters that are shared with a group that matches `sharePermissions.group.groupname`.") String groupname,
                                                                                      @Optional  @DisplayName("Project Id")  @Summary("Project ID used to returns filters that are shared with a project that matches `sharePermissions.project.id`.") Integer projectId,
                                                                                      @Optional  @NullSafe @DisplayName("id")  @Summary("The list of filter IDs. To include multiple IDs, provide an ampersand-separated list. For example, `id=10000&id=10001`.") List<Integer> ids,
                                                                                      @Optional(defaultValue="NAME")  @DisplayName("Order By")  @Summary("[Order](#ordering) the results by a field:\n\n"
                                                             + "*  `description` Sorts by filter description.") OrderByEnum orderBy,
                                                                                      @Optional(defaultValue="0")  @DisplayName("Start At")  @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                      @Optional(defaultValue="50")  @DisplayName("Max Results")  @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                      @Optional  @DisplayName("expand")  @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,
                                                                                      @ParameterGroup(name = "Request Parameters")  NonEntityRequestParameters parameters,
                                                                                      @ParameterGroup(name = "Connector Overrides")  ConfigurationOverrides overrides,
                                                                                      StreamingHelper streamingHelper) {

        // The lambda captures every argument, so each request it builds repeats the same criteria.
        // It never sets "startAt" itself; the offset is left to the provider, which receives that
        // name and the starting value.
        Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
            String requestPath = "/rest/api/3/filter/search";

            // Optional strings are passed as given. Numeric and enum values are null-checked so
            // that an absent one is handed on as null, not as the text "null" that String.valueOf
            // would give. orderBy sends getValue() rather than the constant name and defaults to
            // NAME. ids is @NullSafe, so the list itself is never null when streamed; null
            // elements are dropped and the rest are turned into strings under the repeated key
            // "id". Example: [10000, null, 10001] yields "10000" and "10001".
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)
                    .addHeader("accept", "application/json")
                    .addQueryParam("filterName", filterName)
                    .addQueryParam("accountId", accountId)
                    .addQueryParam("owner", owner)
                    .addQueryParam("groupname", groupname)
                    .addQueryParam("projectId", (projectId != null) ? String.valueOf(projectId) : null)
                    .addQueryParams("id", ids.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
                    .addQueryParam("orderBy", (orderBy != null) ? orderBy.getValue() : null)
                    .addQueryParam("maxResults", (maxResults != null) ? String.valueOf(maxResults) : null)
                    .addQueryParam("expand", expand);
            // The builder is returned without being sent here.
            return builder;
        };

        // "startAt" is the query name for the offset, and startAt (default 0) is its first value.
        // "#[payload.values]" is the expression given to the provider for the page items. The
        // media type comes from resolveDefaultResponseMediaType(config) because the operation
        // declares none, and the timeout comes from the overrides group.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
