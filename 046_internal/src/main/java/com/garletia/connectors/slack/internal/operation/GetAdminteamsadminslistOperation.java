/*
 * Builds a paged GET operation that lists the admin IDs of one workspace, sending team_id and an
 * optional limit and following the cursor the response carries. The public method does no I/O
 * itself. It captures its arguments in a request factory lambda and hands that lambda, the
 * injected expression language and two expressions to SlackMarkerPagingProvider. The first
 * expression reads payload.response_metadata.next_cursor, to be sent back as the cursor query
 * parameter, and the second picks payload.admin_ids as the items of each page. Because the
 * PagingProvider is typed on RestConnection, the connection is supplied later by whoever asks for
 * a page, not by this method.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminteamsadminslistPagingMetadataResolver;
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
public class GetAdminteamsadminslistOperation extends BaseRestOperation {

  /**
   * Shared by every request built here, so each builder the factory creates gets the same MULTIMAP
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through injection rather than by a constructor; the operation only passes
   * it on so the paging provider can evaluate the #[...] expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a lazy pager instead of a response: config is used only to resolve the default
   * response media type, and overrides only to supply the response timeout in milliseconds.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams admins list")
  @Summary("List all of the admins on a given workspace.")
  @OutputResolver(output = GetAdminteamsadminslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminteamsadminslist(@Config RestConfiguration config,
                                                                                    @Optional @DisplayName("limit") @Summary("The maximum number of items to return.") Integer limit,
                                                                                    @DisplayName(
                                                                                        "Team id") String teamId,
                                                                                    @ParameterGroup(
                                                                                        name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                    @ParameterGroup(
                                                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                    StreamingHelper streamingHelper) {
    // The connection is an input, so the base URI comes from whichever connection the caller
    // passes in rather than being fixed when the operation runs.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/admin.teams.admins.list";
      // The limit ternary stops String.valueOf(Object) from turning a missing limit into the text
      // null: a limit of 200 becomes "200", and an absent limit stays null. teamId is passed
      // through as given.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
          .addQueryParam("team_id", teamId);

      return builder;
    };

    // The argument order matters: the query parameter name and next-cursor expression come first,
    // then the item expression admin_ids, the media type and the timeout.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage, streamingHelper,
                                         "#[payload.admin_ids]", resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
}
