/*
 * Builds a paged read of field definitions from /rest/api/3/field/search. The operation does not
 * send a request itself. It returns an OffsetPagingProvider and hands it a request factory, which
 * turns a RestConnection into a ready GET builder carrying every filter parameter except the
 * offset. The offset goes to the provider separately, under the name "startAt" and starting from
 * the caller's value. The provider also gets the injected expression language, the expression
 * naming the items in each response, the default response media type and the response timeout.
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
import com.garletia.connectors.jira.api.metadata.GetRestApi3FieldSearchOperationOrderByEnum;
import com.garletia.connectors.jira.api.metadata.TypesEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldSearchPagingMetadataResolver;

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
 * <p>
 * Get Fields Paginated
 * </p>
 * <p>
 * Returns a [paginated](#pagination) list of fields for Classic Jira projects. The list can include:<p>*  all fields.
 *
 */
public class GetRestApi3FieldSearchOperation
    extends BaseRestOperation
{

    /**
     * Every list parameter in this class goes through addQueryParams with this one format, so
     * changing it changes how both the type and id lists appear in the URL.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Injected by the runtime rather than passed in, and used only by being handed to the paging
     * provider together with the "#[payload.values]" expression string.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Unlike a callback operation this method returns at once, so no HTTP call happens here;
     * requests are made only when the returned provider is asked for pages, each on the connection
     * it is given.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Fields Paginated")
    @Summary("Returns a [paginated](#pagination) list of fields for Classic Jira projects. The list can include:\n" +
        "\n" +
        "*  all fields.")
    @OutputResolver(output = GetRestApi3FieldSearchPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldSearch(
        @Config
        RestConfiguration config,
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
        @DisplayName("type")
        @Summary("The type of fields to search.")
        List<TypesEnum> types,
        @Optional
        @NullSafe
        @DisplayName("id")
        @Summary("The IDs of the custom fields to return or, where `query` is specified, filter.")
        List<String> ids,
        @Optional
        @DisplayName("query")
        @Summary("String used to perform a case-insensitive partial match with field names or descriptions.")
        String query,
        @Optional
        @DisplayName("Order By")
        @Summary("[Order](#ordering) the results by a field:\n" +
            "\n" +
            "*  `contextsCount` Sorts by the number of contexts related to a field.")
        GetRestApi3FieldSearchOperationOrderByEnum orderBy,
        @Optional
        @DisplayName("expand")
        @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
        String expand,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper)
    {
        // The factory reads only values captured from this call, so each time it runs it builds an
        // identical request from the given connection's base URI; startAt is deliberately absent
        // because the provider owns the offset.
        Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
            // Fixed path with no placeholders, so no substitution step is needed, unlike the by-id
            // operation.
            String requestPath = "/rest/api/3/field/search";
            // The caller's NonEntityRequestParameters are passed into the builder together with
            // the method and path, and the JSON accept header is set on every request.
            RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)
                    .addHeader("accept", "application/json");
            // maxResults defaults to 50, so it is null only if a caller sets it to null
            // explicitly; in that case null is passed through instead of the text "null".
            builder.addQueryParam("maxResults", (
                maxResults!= null ? String.valueOf(maxResults):null));
            // @NullSafe means types is an empty list, never null, when omitted, so the stream is
            // safe; null entries are dropped, and each enum is sent by its getValue() text, e.g.
            // [X, null] yields one value.
            builder.addQueryParams("type", (
                types.stream().filter(Objects::nonNull).map(v->v.getValue()).collect(Collectors.toList())));
            // Same null-dropping as the type list, but the ids are already strings and are sent
            // unchanged under the single name "id".
            builder.addQueryParams("id", (
                ids.stream().filter(Objects::nonNull).collect(Collectors.toList())));
            // Passed as given, possibly null, with no trimming or encoding done here.
            builder.addQueryParam("query", query);
            // The enum is converted through getValue() only when present, so an unset order sends
            // null rather than failing on a method call.
            builder.addQueryParam("orderBy", (
                orderBy!= null ? orderBy.getValue():null));
            // Sent exactly as entered; a comma-separated value stays one parameter and is not
            // split.
            builder.addQueryParam("expand", expand);
            // The builder is returned unsent, so the provider decides when and how often it is
            // executed.
            return builder;
        };
        // Argument order matters: offset name, initial offset, factory, expression language,
        // streaming helper, item expression, media type from config, and the timeout in
        // milliseconds taken from the overrides group.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
