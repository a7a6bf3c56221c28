/*
 * Builds a paged GET operation that lists the owner IDs of one workspace, sending token, team_id
 * and an optional limit as query parameters. The operation returns a SlackMarkerPagingProvider
 * instead of calling the service. It gives the provider a lambda that turns a RestConnection into
 * a request builder, plus the injected expression language and two expressions. One expression
 * reads payload.response_metadata.next_cursor to feed the cursor query parameter, and the other
 * takes payload.owner_ids as each page's items. The connection used by the lambda arrives later
 * through the PagingProvider, which is typed on RestConnection.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminteamsownerslistPagingMetadataResolver;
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
public class GetAdminteamsownerslistOperation extends BaseRestOperation {

  /**
   * A single format shared by every builder this operation's factory produces.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Provided by the runtime through injection; it is handed to the paging provider so the #[...]
   * expressions can be evaluated against each response.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams owners list")
  @Summary("List all of the owners on a given workspace.")
  @OutputResolver(output = GetAdminteamsownerslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminteamsownerslist(@Config RestConfiguration config,
                                                                                    @DisplayName("token") @Summary("Authentication token. Requires scope: `admin.teams:read`") String token,
                                                                                    @Optional @DisplayName("limit") @Summary("The maximum number of items to return. Must be between 1 - 1000 both inclusive.") Integer limit,
                                                                                    @DisplayName(
                                                                                        "Team id") String teamId,
                                                                                    @ParameterGroup(
                                                                                        name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                    @ParameterGroup(
                                                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                    StreamingHelper streamingHelper) {
    // Because the lambda receives the connection, the base URI comes from the connection supplied
    // at call time rather than one captured here.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/admin.teams.owners.list";
      // The token argument is added as a plain query parameter alongside team_id, separate from
      // whatever the connection itself supplies. The limit ternary keeps a missing limit as null
      // instead of the text null; a limit of 1000 is sent as "1000", and no range check is done
      // here.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("token", token)
          .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
          .addQueryParam("team_id", teamId);

      return builder;
    };

    // The item expression is payload.owner_ids; the cursor parameter name and next_cursor
    // expression define how one page leads to the next.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage, streamingHelper,
                                         "#[payload.owner_ids]", resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
}
