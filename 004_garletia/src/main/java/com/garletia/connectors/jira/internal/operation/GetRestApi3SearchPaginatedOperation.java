/*
 * Exposes Jira's JQL issue search as a paged Mule operation instead of a single request. The
 * operation method issues no request itself: it captures its parameters in a factory that turns a
 * RestConnection into a GET request for /rest/api/3/search, then hands that factory to an
 * OffsetPagingProvider. The provider is given "startAt" as the offset parameter name with the
 * caller's starting offset, the injected expression language, and the expression naming the issues
 * array of each response. The static query format and the injected expression language are the
 * only state outside a single call.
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
import com.garletia.connectors.jira.api.metadata.ValidateQueryEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3SearchPaginatedOutputMetadataResolver;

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
 * Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).
 * 
 */
public class GetRestApi3SearchPaginatedOperation
    extends
    BaseRestOperation
{

    /**
     * Applied to every builder the factory creates, so all pages encode their query parameters the
     * same way; list values such as fields and properties go through addQueryParams under a single
     * key each.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Filled in by the runtime through dependency injection, not by a constructor, so it is only
     * usable once the operation has been injected; it is passed unchanged to the paging provider
     * together with the "#[payload.issues]" expression.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).
     * 
     * @param config
     *     The configuration to use during operation execution.
     * @param jql
     *     The [JQL](https://confluence.atlassian.com/x/egORLQ) that defines the search.
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param validateQuery
     *     Determines how to validate the JQL query and treat the validation results.
     * @param fields
     *     A list of fields to return for each issue, use it to retrieve a subset of fields. This parameter accepts a comma-separated list.
     * @param expand
     *     Use [expand](#expansion) to include additional information about issues in the response.
     * @param properties
     *     A list of issue property keys for issue properties to include in the results. This parameter accepts a comma-separated list.
     * @param fieldsByKeys
     *     Reference fields by their key (rather than ID).
     * @param parameters
     *     The operation's non-entity custom parameters, that are not present in the predefined parameters.
     * @param streamingHelper
     *     Provides means to stream the response.
     * @param overrides
     *     Overrides to default values of configuration wide parameters.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = GetRestApi3SearchPaginatedOutputMetadataResolver.class)
    @DisplayName("Search For Issues Using Jql (Paginated)")
    @Summary("Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).")
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3SearchPaginated(@Config RestConfiguration config,

                                                                                        @Optional
                                                                                        @DisplayName("jql")
                                                                                        @Summary("The [JQL](https://confluence.atlassian.com/x/egORLQ) that defines the search.")
                                                                                        String jql,

                                                                                        @Optional(defaultValue = "0")
                                                                                        @DisplayName("Start At")
                                                                                        @Summary("The index of the first item to return in a page of results (page offset).")
                                                                                        Integer startAt,

                                                                                        @Optional(defaultValue = "50")
                                                                                        @DisplayName("Max Results")
                                                                                        @Summary("The maximum number of items to return per page.")
                                                                                        Integer maxResults,

                                                                                        @Optional(defaultValue = "STRICT")
                                                                                        @DisplayName("Validate Query")
                                                                                        @Summary("Determines how to validate the JQL query and treat the validation results.")
                                                                                        ValidateQueryEnum validateQuery,

                                                                                        @Optional
                                                                                        @NullSafe
                                                                                        @DisplayName("fields")
                                                                                        @Summary("A list of fields to return for each issue, use it to retrieve a subset of fields. This parameter accepts a comma-separated list.")
                                                                                        List<String> fields,

                                                                                        @Optional
                                                                                        @DisplayName("expand")
                                                                                        @Summary("Use [expand](#expansion) to include additional information about issues in the response.")
                                                                                        String expand,

                                                                                        @Optional
                                                                                        @NullSafe
                                                                                        @DisplayName("properties")
                                                                                        @Summary("A list of issue property keys for issue properties to include in the results. This parameter accepts a comma-separated list.")
                                                                                        List<String> properties,

                                                                                        @Optional(defaultValue = "false")
                                                                                        @DisplayName("Fields By Keys")
                                                                                        @Summary("Reference fields by their key (rather than ID).")
                                                                                        boolean fieldsByKeys,

                                                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                        StreamingHelper streamingHelper)
    {
        // The factory captures the method's arguments and builds a fresh builder on every call, so
        // requests for different pages never share builder state. Here startAt is not added to the
        // query; its name and starting value go to the paging provider instead, so each built
        // request carries only the parameters that stay the same across pages. For example, with
        // the defaults, every request built here has maxResults=50, validateQuery set to the
        // STRICT value and fieldsByKeys=false.
        Function<RestConnection, RestRequestBuilder> requestFactory = (conn) -> {
            // The search path has no placeholders, so unlike the per-id endpoints no pattern
            // substitution is needed before building the request.
            String requestPath = "/rest/api/3/search";
            // The base URI comes from the connection passed to the factory rather than one
            // captured at call time, so each page uses whatever connection it is invoked with.
            // Both fields and properties are marked NullSafe, so an omitted list arrives empty and
            // stream() does not fail; null elements are filtered out before adding, so a list such
            // as [summary, null, status] sends only summary and status. maxResults and
            // validateQuery are converted only when non-null, with validateQuery sent as its
            // getValue() form rather than the enum name. fieldsByKeys is a primitive boolean, so
            // it is always sent, as "true" or "false".
            RestRequestBuilder requestBuilder = new RestRequestBuilder(conn.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("jql", jql)

                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)

                .addQueryParam("validateQuery", validateQuery != null ? validateQuery.getValue() : null)

                .addQueryParams("fields",
                                fields.stream().filter(o -> Objects.nonNull(o)).collect(Collectors.toList()))

                .addQueryParam("expand", expand)

                .addQueryParams("properties", properties.stream().filter(o -> Objects.nonNull(o)).collect(Collectors.toList()))

                .addQueryParam("fieldsByKeys", String.valueOf(fieldsByKeys));
            // Only the prepared builder is returned; sending the request and reading the response
            // are left to whoever invokes the factory.
            return requestBuilder;
        };
        // Building the provider does not contact the server; requests happen only when the factory
        // is invoked. The response media type is resolved from the configuration through the
        // inherited helper, and the response timeout comes from the per-operation overrides group
        // in milliseconds. The expression "#[payload.issues]" tells the provider which part of
        // each response body holds the page's items, matching the issues array of the search
        // response. A null startAt is passed through as is, since only the Optional default of 0
        // applies when the caller omits it.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper,
            "#[payload.issues]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
