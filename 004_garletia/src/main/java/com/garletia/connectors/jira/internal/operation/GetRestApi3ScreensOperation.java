/*
 * Lists screens page by page, optionally limited to given screen IDs. The operation method does
 * not send a request itself. It captures the caller's arguments in a factory that makes a fresh
 * request builder for whichever connection the paging provider supplies. It then returns an
 * offset-based paging provider that owns the startAt offset. That provider uses the injected
 * expression language to pull each page's items from the response.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ScreensPagingMetadataResolver;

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
 * Returns a [paginated](#pagination) list of all screens or those specified by one or more screen IDs.
 */
public class GetRestApi3ScreensOperation extends BaseRestOperation {

  /**
   * Query-parameter encoding mode given to every page's request builder; the id list relies on it
   * because one key carries several values.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Supplied by injection before the operation runs; the paging provider needs it to evaluate the
   * item-extraction expression against each page.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Screens")
  @Summary("Returns a [paginated](#pagination) list of all screens or those specified by one or more screen IDs.")
  @OutputResolver(output = GetRestApi3ScreensPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3Screens(@Config RestConfiguration config,
      @Optional(
          defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "100") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @Optional @NullSafe @DisplayName("id") @Summary("The list of screen IDs. To include multiple IDs, provide an ampersand-separated list. For example, `id=10000&id=10001`.") List<Integer> ids,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // Builds one request per page; it runs with the connection the paging provider hands over, so
    // the operation never holds a connection itself.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // startAt is deliberately left out of this path and the query parameters here; the paging
      // provider adds it under that name and advances it between pages.
      String requestPath = "/rest/api/3/screens";

      // maxResults defaults to 100 but becomes null if the caller clears it. ids is never null
      // because of @NullSafe, so an absent list streams as empty and adds no id values. Null
      // elements are dropped before conversion, so [10000, null, 10001] sends id=10000 and
      // id=10001.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
          .addQueryParams("id", ids.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()));

      // Each invocation returns a new builder, so pages do not share mutable request state.
      return builder;
    };

    // Starts at the caller's startAt (default 0) and reads each page's items from the values field
    // of the payload, parsed with the configuration's default response media type and the per-call
    // timeout.
    OffsetPagingProvider pagingProvider = new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage,
        streamingHelper, "#[payload.values]", resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());

    return pagingProvider;
  }

}
