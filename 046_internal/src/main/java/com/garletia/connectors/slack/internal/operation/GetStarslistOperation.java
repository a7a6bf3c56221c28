/*
 * Lists starred items through a PagingProvider instead of a callback, so the runtime asks for
 * results one page at a time. SlackMarkerPagingProvider receives the query key for the marker, an
 * expression that reads the next marker from each reply, a factory that builds the request for a
 * given connection, and an expression that picks each page's items. The connection is not a
 * parameter of the operation: the paging provider hands one to the factory, and the injected
 * expression language evaluates both expressions.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.DefaultPagingMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackMarkerPagingProvider;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Calls Slack's stars.list method, page by page (cursor).
 */
public class GetStarslistOperation extends SlackRestOperation {

  /**
   * Query encoding applied to every page request the factory builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime's injection, not by a constructor, so an instance made with new has this
   * field null. It is handed to the paging provider on every call.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("stars.list")
  @Summary("Calls stars.list.")
  @OutputResolver(output = DefaultPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getStarslist(@Config RestConfiguration config,
      @Optional @DisplayName("count") Integer count,
      @Optional @DisplayName("page") Integer page,
      @Optional @DisplayName("limit") Integer limit,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {
    // The factory lambda captures count, page and limit, so every request it builds carries the
    // same three values. The marker read from response_metadata.next_cursor travels under the key
    // cursor, and #[payload.items] selects the entries of each page.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]",
        connection -> new RestRequestBuilder(connection.getBaseUri(), "/stars.list", HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("count", count)
            .addQueryParam("page", page)
            .addQueryParam("limit", limit),
        expressionLanguage, streamingHelper, "#[payload.items]", resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
