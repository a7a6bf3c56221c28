/*
 * Builds a paged GET operation that lists the users of a workspace, sending team_id and an
 * optional page size as limit. The method returns a SlackMarkerPagingProvider and performs no
 * request itself. It captures limit, teamId and the request parameters in a lambda that builds a
 * request from a RestConnection. It then hands that lambda, the injected expression language and
 * two expressions to the provider. payload.response_metadata.next_cursor supplies the value for
 * the cursor query parameter, and payload.users gives each page's items. The connection comes from
 * whoever requests a page, because the PagingProvider is typed on RestConnection.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminuserslistPagingMetadataResolver;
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
public class GetAdminuserslistOperation extends BaseRestOperation {

  /**
   * Set once and reused for every builder the factory creates, so all page requests use the
   * MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Supplied by runtime injection, not passed in by callers; the operation forwards it so the
   * paging provider can evaluate the #[...] expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin users list")
  @Summary("List users on a workspace")
  @OutputResolver(output = GetAdminuserslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminuserslist(@Config RestConfiguration config,
                                                                              @Optional @DisplayName("limit") @Summary("Limit for how many users to be retrieved per page") Integer limit,
                                                                              @DisplayName("Team id") @Summary("ID of the workspace, for example `T1234`.") String teamId,
                                                                              @ParameterGroup(
                                                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(
                                                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper) {
    // The lambda reads the base URI from the connection it is given, so nothing depends on a
    // connection existing when the operation itself runs.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/admin.users.list";
      // limit is the per-page size: a value of 100 is sent as "100", and a missing value stays
      // null, since String.valueOf(Object) would otherwise produce the text null. teamId is sent
      // as given.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
          .addQueryParam("team_id", teamId);

      return builder;
    };

    // payload.users picks the records of each page; the cursor parameter name and the next_cursor
    // expression link one page to the next.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage, streamingHelper,
                                         "#[payload.users]", resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
}
