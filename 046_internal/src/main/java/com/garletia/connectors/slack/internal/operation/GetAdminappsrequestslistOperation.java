/*
 * Lists pending app requests for a team or workspace as a paged Mule operation. A request factory
 * turns a RestConnection into a GET on the app-requests path with the optional limit and team
 * filters. The returned SlackMarkerPagingProvider receives that factory, the cursor name, the
 * next-cursor expression and the expression selecting app_requests. It also receives the injected
 * expression language, the streaming helper, the media type and the timeout. The operation method
 * itself builds no request; builders exist only once the factory is applied.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminappsrequestslistPagingMetadataResolver;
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

public class GetAdminappsrequestslistOperation extends BaseRestOperation {

  /**
   * Applied to the builder before the query parameters, so both limit and team_id use the same
   * MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and used in this class only as an argument to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin apps requests list")
  @Summary("List app requests for a team/workspace.")
  @OutputResolver(output = GetAdminappsrequestslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminappsrequestslist(@Config RestConfiguration config,

                                                                                     @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") java.lang.Integer limit,

                                                                                     @Optional @DisplayName("Team id") String teamId,
                                                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                     StreamingHelper streamingHelper) {
    // Each application of this function builds a fresh builder from the given connection's base
    // URI, reusing the limit, teamId and request parameters captured from this invocation.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/admin.apps.requests.list";

      // With limit 50 and a team id this adds limit=50 and team_id. The ternary keeps a missing
      // limit as null, because String.valueOf on a null Integer would produce the text "null".
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
              .addQueryParam("team_id", teamId);

      return builder;
    };

    // Uses the same cursor name and next_cursor expression as the approved and restricted
    // listings, with app_requests as the item expression. The response media type comes from the
    // config via the inherited resolveDefaultResponseMediaType.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]",
                                         requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.app_requests]",
                                         resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
  
}
