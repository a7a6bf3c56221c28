/*
 * Builds a paged GET operation that lists the teams of an organization, following the cursor
 * returned in each response. The method only prepares work. It wraps the request construction in a
 * lambda keyed on RestConnection and returns a SlackMarkerPagingProvider built from that lambda
 * and the injected expression language. The provider is told to send the cursor query parameter,
 * to read the next value from payload.response_metadata.next_cursor, and to take payload.teams as
 * the page items. Unlike the other list operations around it, no team_id is sent; limit is the
 * only operation-specific query parameter.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminteamslistPagingMetadataResolver;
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetAdminteamslistOperation extends BaseRestOperation {

  /**
   * Applied to every builder the factory creates, so each request uses the MULTIMAP query
   * parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and only forwarded to the paging provider, which needs it to evaluate
   * the #[...] expressions given below.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * config feeds only the default response media type and overrides only the response timeout in
   * milliseconds; nothing is sent until a page is requested through the returned provider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams list")
  @Summary("List all teams on an Enterprise organization")
  @OutputResolver(output = GetAdminteamslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminteamslist(@Config RestConfiguration config,
                                                                              @Optional @DisplayName("limit") @Summary("The maximum number of items to return. Must be between 1 - 100 both inclusive.") Integer limit,
                                                                              @ParameterGroup(
                                                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(
                                                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper) {
    // Connection-dependent work is deferred: the base URI is read from the connection passed to
    // this lambda, not captured when the operation is called.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/admin.teams.list";
      // Any Integer limit is forwarded as its decimal text, for example 50 becomes "50"; the
      // summary's 1 to 100 range is not checked here. A missing limit stays null instead of
      // becoming the text null.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

      return builder;
    };

    // payload.teams selects the items of each page, and the cursor expression locates the value
    // used for the next request.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage, streamingHelper,
                                         "#[payload.teams]", resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
}
