/*
 * Lists approved workspace invite requests as a paged stream rather than as one response. No
 * request is sent in this method. It builds a factory that turns a RestConnection into a GET
 * builder for a fixed path with optional limit and team_id values. It then returns a
 * SlackMarkerPagingProvider that carries this factory, the injected expression language, the
 * cursor name, an expression that reads response_metadata.next_cursor, and an expression that
 * picks approved_requests out of each payload. The factory runs only when the provider invokes it.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdmininviteRequestsapprovedlistPagingMetadataResolver;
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
 * Extends BaseRestOperation for resolveDefaultResponseMediaType. The injected expression language
 * is its only instance state and is required by the provider this method returns.
 */
public class GetAdmininviteRequestsapprovedlistOperation extends BaseRestOperation {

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
   * List all approved workspace invite requests.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin invite Requests approved list")
  @Summary("List all approved workspace invite requests.")
  @OutputResolver(output = GetAdmininviteRequestsapprovedlistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdmininviteRequestsapprovedlist(@Config RestConfiguration config,
                                                                                               @Optional @DisplayName("limit") @Summary("Number of results the API will return on each invocation. Must be between 1 and 1000, both inclusive.") Integer limit,
                                                                                               @Optional @DisplayName("Team id") @Summary("ID for the workspace where the invite requests were made.") String teamId,
                                                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                               StreamingHelper streamingHelper) {

    // Kept as a function so that a new builder is made for every connection the provider supplies.
    // limit, teamId and parameters are captured from this single call, so every page repeats the
    // same filters.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // The fixed path, which the builder combines with the base URI of whichever connection is
      // passed in.
      String requestPath = "/admin.inviteRequests.approved.list";
      // Both query values are optional. limit becomes its decimal text, for example 500 becomes
      // "500", or stays null. teamId goes in unchanged and may be null. No cursor parameter is
      // added here; the name cursor is given to the provider below.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
              .addQueryParam("team_id", teamId);
      return builder;
    };

    // The first expression reads response_metadata.next_cursor from each response, and the second
    // takes approved_requests as that page's items. The media type comes from the configuration,
    // and the millisecond timeout comes from the Connector Overrides group.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.approved_requests]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
