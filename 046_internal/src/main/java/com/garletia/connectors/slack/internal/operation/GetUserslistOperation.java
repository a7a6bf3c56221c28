/*
 * Lists workspace users as a paged stream: instead of sending one request, the operation returns a
 * paging provider that issues GET requests to users.list page by page. A request-factory lambda
 * builds a fresh RestRequestBuilder for whatever connection the provider supplies, capturing
 * limit, includeLocale and the request parameters. The provider also receives the cursor parameter
 * name, an expression reading the next cursor from each response, an expression selecting the
 * members array as page items, the media type and a timeout. expressionLanguage must be injected,
 * by field or by constructor, before getUserslist runs, because it is passed straight to the
 * provider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUserslistPagingMetadataResolver;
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
 * Lists all users in a Slack team.
 */
public class GetUserslistOperation extends BaseRestOperation {

  /**
   * MULTIMAP query format shared by every request the factory lambda builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Filled by the runtime through this field or through the injecting constructor. It is handed to
   * the paging provider along with the cursor and item expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Unlike the single-request operations, this method takes no connection or callback. A
   * connection is supplied later to the request factory, and the results come back as pages of
   * TypedValue strings.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Users list")
  @Summary("Lists all users in a Slack team.")
  @OutputResolver(output = GetUserslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getUserslist(@Config RestConfiguration config,
                                                                         @Optional @DisplayName("limit") @Summary("The maximum number of items to return.") Integer limit,
                                                                         @Optional @DisplayName("Include locale") @Summary("Set this to `true` to receive the locale for users. Defaults to `false`.") boolean includeLocale,
                                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                         StreamingHelper streamingHelper) {
    // Called with a connection whenever the provider needs a request, so each request gets a new
    // builder based on that connection's base URI. No cursor is added here; only its parameter
    // name, "cursor", goes to the provider below.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/users.list";
      // limit is sent as the text of the supplied number, so 200 becomes "200". A null limit
      // passes null to addQueryParam. include_locale is always "true" or "false".
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
          .addQueryParam("include_locale", String.valueOf(includeLocale));
      return builder;
    };
    // When the overrides group is present, its timeout is used. Otherwise the configured response
    // timeout is converted to milliseconds with its unit's toMillis and narrowed from long to int;
    // a timeout of 30 with a seconds unit gives 30000.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory,
                                         expressionLanguage, streamingHelper, "#[payload.members]",
                                         resolveDefaultResponseMediaType(config),
                                         overrides != null ? overrides.getResponseTimeoutAsMillis()
                                             : Long.valueOf(config.getResponseTimeoutUnit()
                                                 .toMillis(config.getResponseTimeout()))
                                                 .intValue());
  }

  /**
   * No-argument constructor leaves expressionLanguage to field injection.
   */
  public GetUserslistOperation() {}

  @Inject
  public GetUserslistOperation(ExpressionLanguage expressionLanguage) {
    // The constructor-injection path assigns the same field that the @Inject field would otherwise
    // fill.
    this.expressionLanguage = expressionLanguage;
  }
}
