package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserBulkPagingMetadataResolver;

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
 * Returns a [paginated](#pagination) list of the users specified by one or more account IDs.
 */
public class GetRestApi3UserBulkOperation extends BaseRestOperation {

  /**
   * This is the query format shared by every page request built by this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * The expression language is injected by the runtime and handed to the paging provider, which
   * uses it to evaluate "#[payload.values]" on each page.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a [paginated](#pagination) list of the users specified by one or more account IDs.
   * 
   * @param config the connection configuration
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param usernames This parameter is no longer available and will be removed from the documentation soon.
   * @param keys This parameter is no longer available and will be removed from the documentation soon.
   * @param accountIds The account ID of a user. To specify multiple users, pass multiple `accountId` parameters.
   * @param parameters The ParameterGroup object to specify common parameters for requests.
   * @param overrides The ParameterGroup object to specify overrides for Connector Configuration
   * @param streamingHelper The HelperObject requires for supporting Streaming responses
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Bulk Get Users")
  @Summary("Returns a [paginated](#pagination) list of the users specified by one or more account IDs.")
  @OutputResolver(output = GetRestApi3UserBulkPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3UserBulk(@Config RestConfiguration config,
                                                                                @Optional(
                                                                                    defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                @Optional(
                                                                                    defaultValue = "10") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                @Optional @NullSafe @DisplayName("username") @Summary("This parameter is no longer available and will be removed from the documentation soon.") List<String> usernames,
                                                                                @Optional @NullSafe @DisplayName("key") @Summary("This parameter is no longer available and will be removed from the documentation soon.") List<String> keys,
                                                                                @DisplayName("Account Id") @Summary("The account ID of a user. To specify multiple users, pass multiple `accountId` parameters.") List<String> accountIds,
                                                                                @ParameterGroup(
                                                                                    name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                StreamingHelper streamingHelper) {
    // The factory is called again with a connection for each page. It rebuilds the request each
    // time, so one page's request never reuses another's builder.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/rest/api/3/user/bulk";
      // startAt is left out on purpose, because OffsetPagingProvider adds the "startAt" offset
      // itself; adding it here too would send the key twice. maxResults stays fixed for every
      // page. accountIds has no @NullSafe and no @Optional, so it must be supplied or stream()
      // throws. Null entries in all three lists are removed before each value is added as a
      // repeated key.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                              .addHeader("accept", "application/json")
                                                              .addQueryParam("maxResults", maxResults != null ? String
                                                                  .valueOf(maxResults) : null)
                                                              .addQueryParams("username", usernames.stream()
                                                                  .filter(Objects::nonNull)
                                                                  .collect(Collectors.toList()))
                                                              .addQueryParams("key", keys.stream().filter(Objects::nonNull)
                                                                  .collect(Collectors.toList()))
                                                              .addQueryParams("accountId", accountIds.stream()
                                                                  .filter(Objects::nonNull)
                                                                  .collect(Collectors.toList()));
      return builder;
    };
    // Paging starts from startAt, and each page's items are read from payload.values in the
    // response. The media type for each page is resolved from the config, and the timeout from the
    // overrides is applied to every page request.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper,
                                    "#[payload.values]", resolveDefaultResponseMediaType(config),
                                    overrides.getResponseTimeoutAsMillis());
  }
}
