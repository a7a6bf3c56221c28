/*
 * Returns denied workspace invite requests as a stream of pages instead of a single reply. The
 * method only prepares the paging setup. A lambda turns a RestConnection into a GET builder for a
 * fixed path carrying optional limit and team_id, and a SlackMarkerPagingProvider receives that
 * lambda with the injected expression language, the cursor name, an expression that reads
 * response_metadata.next_cursor, and one that selects denied_requests from each payload. Nothing
 * is sent until the provider calls the lambda.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdmininviteRequestsdeniedlistPagingMetadataResolver;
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
 * Extends BaseRestOperation, which supplies resolveDefaultResponseMediaType. The injected
 * expression language is its only instance field and must be set before the method runs.
 */
public class GetAdmininviteRequestsdeniedlistOperation extends BaseRestOperation {

  /**
   * RestRequestBuilder query parameters format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Provides access to the {@link ExpressionLanguage} of the application.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * List all denied workspace invite requests.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin invite Requests denied list")
  @Summary("List all denied workspace invite requests.")
  @OutputResolver(output = GetAdmininviteRequestsdeniedlistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdmininviteRequestsdeniedlist(@Config RestConfiguration config,
                                                                                             @Optional @DisplayName("limit") @Summary("Number of results the API will return on each invocation. Must be between 1 and 1000, both inclusive.") Integer limit,
                                                                                             @Optional @DisplayName("Team id") @Summary("ID for the workspace where the invite requests were made.") String teamId,
                                                                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                             StreamingHelper streamingHelper) {

    // A function rather than a builder, so every call from the provider yields a new builder bound
    // to the connection it passes. The captured limit, teamId and parameters stay fixed for all
    // pages.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // Combined with the base URI of the supplied connection; this literal alone chooses the
      // remote method.
      String requestPath = "/admin.inviteRequests.denied.list";
      // limit is turned into text only when present, so 100 becomes "100" and null stays null.
      // teamId is passed through unchanged, even when null. This lambda sets no cursor value; the
      // name cursor goes to the provider below.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
              .addQueryParam("team_id", teamId);
      return builder;
    };

    // One expression reads response_metadata.next_cursor from each response, and the other picks
    // denied_requests as that page's items. The media type is resolved from the configuration, and
    // the timeout in milliseconds comes from the Connector Overrides group.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.denied_requests]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
