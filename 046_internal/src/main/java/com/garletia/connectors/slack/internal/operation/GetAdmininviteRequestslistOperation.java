/*
 * Streams pending workspace invite requests page by page. The method itself sends nothing. It
 * defines a lambda that builds, for any RestConnection, a GET request to a fixed path with
 * optional limit and team_id. It then wraps that lambda in a SlackMarkerPagingProvider along with
 * the injected expression language, the cursor name, an expression reading
 * response_metadata.next_cursor, and an expression that takes invite_requests from each payload.
 * Requests are made only when the provider invokes the lambda.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdmininviteRequestslistPagingMetadataResolver;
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
 * Extends BaseRestOperation for resolveDefaultResponseMediaType. Its only instance state is the
 * injected expression language, which the returned provider depends on.
 */
public class GetAdmininviteRequestslistOperation extends BaseRestOperation {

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
   * List all pending workspace invite requests.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin invite Requests list")
  @Summary("List all pending workspace invite requests.")
  @OutputResolver(output = GetAdmininviteRequestslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdmininviteRequestslist(@Config RestConfiguration config,
                                                                                       @Optional @DisplayName("limit") @Summary("The number of results the API will return on each invocation. Must be between 1 and 1000, both inclusive.") Integer limit,
                                                                                       @Optional @DisplayName("Team id") @Summary("ID for the workspace where the invite requests were made.") String teamId,
                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper) {

    // Each invocation of this function builds a new builder for the given connection. Values
    // captured from this call, namely limit, teamId and parameters, are therefore repeated
    // unchanged on every page.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // Joined with the base URI of the connection that the provider passes in.
      String requestPath = "/admin.inviteRequests.list";
      // limit is converted only if non-null, so 1000 becomes "1000" and null remains null. teamId
      // is added as given and may be null. The factory adds no cursor; that name is supplied to
      // the provider below.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
              .addQueryParam("team_id", teamId);
      return builder;
    };

    // The first expression pulls response_metadata.next_cursor from each response, and the second
    // selects invite_requests as the page content. The media type comes from the configuration,
    // and the timeout in milliseconds comes from the Connector Overrides group.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.invite_requests]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
