/*
 * Lists the reactions a user made and returns them as a paged result instead of a single callback
 * response. Unlike the callback-based operations, it takes no connection and no callback. It wraps
 * request construction in a function of RestConnection and returns a SlackMarkerPagingProvider
 * built from that function. The provider also receives the injected expression language, the
 * streaming helper, the default response media type resolved from the configuration, and the
 * override timeout. The query parameter name "cursor" and the two expressions passed with it tie
 * paging to response_metadata.next_cursor and to items in each JSON payload.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetReactionslistPagingMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackMarkerPagingProvider;

import java.util.function.Function;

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
 * Operation "getReactionslist"
 * GET /reactions.list
 */
public class GetReactionslistOperation extends BaseRestOperation {
    /**
     * This constant is set on every builder the request factory produces, so each page request
     * uses the same query formatting.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The runtime fills this field by injection. It is read only when the paging provider is
     * constructed below, so it must be set before getReactionslist runs.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Get reactions list
     *
     *
     * @param config The configuration
     * @param count Value of the "count" query parameter
     * @param page Value of the "page" query parameter
     * @param full If true, always return the complete reaction list.
     * @param limit The maximum number of items to return.
     * @param user Show reactions made by this user. Defaults to the authed user.
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @return a provider paging through the items using the next cursor
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Reactions list")
    @Summary("Lists reactions made by a user.")
    @OutputResolver(output = GetReactionslistPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>>
	getReactionslist(@Config RestConfiguration config,
                     @Optional @DisplayName("count") Integer count,
                     @Optional @DisplayName("page") Integer page,
                     @Optional @DisplayName("full") @Summary("If true, always return the complete reaction list.") boolean full,
                     @Optional @DisplayName("limit") @Summary("The maximum number of items to return.") Integer limit,
                     @Optional @DisplayName("user") @Summary("Show reactions made by this user. Defaults to the authed user.") String user,
                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                     StreamingHelper streamingHelper) {

        // The request is a function rather than one builder so that the provider can create a
        // request for whichever RestConnection it supplies. The lambda captures the operation's
        // parameters, so every builder it returns carries the same count, page, full, limit and
        // user values.
        final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

            final String requestPath = "/reactions.list";
            // The parameters count, page and limit are boxed Integers that may be null. The
            // conditional passes null instead of calling String.valueOf, which for a null object
            // would produce the text "null". For example, count = 20 sends "20", while an unset
            // count sends null. The parameter full is a primitive, so it always sends "true" or
            // "false".
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                    requestPath, HttpConstants.Method.GET, parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)

                    .addHeader("accept", "application/json")
                    .addQueryParam("count", count != null ? String.valueOf(count) : null)
                    .addQueryParam("page", page != null ? String.valueOf(page) : null)
                    .addQueryParam("full", String.valueOf(full))
                    .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
                    .addQueryParam("user", user)
                    ;

            // Each invocation returns a freshly built builder, so settings made on one request's
            // builder never carry over into the next one.
            return builder;
        };

        // The arguments, in order, are: the query parameter name "cursor", an expression reading
        // response_metadata.next_cursor from a payload, the request factory, the injected
        // expression language, the streaming helper, an expression selecting payload.items, the
        // media type resolved from the configuration, and the override timeout in milliseconds.
        return new SlackMarkerPagingProvider("cursor","#[payload.response_metadata.next_cursor]",
                requestFactory, expressionLanguage, streamingHelper, "#[payload.items]",
                resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }
}
