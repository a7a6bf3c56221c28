/*
 * Lists restricted apps for an org or workspace as a paged operation. It has the same shape as the
 * approved-apps listing. A connection-to-request factory adds optional team_id, enterprise_id and
 * limit to a GET on the restricted-apps path. A SlackMarkerPagingProvider then receives that
 * factory along with the cursor query name, an expression for response_metadata.next_cursor and an
 * expression selecting restricted_apps. It also gets the injected expression language, the
 * streaming helper, the media type and the timeout.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminappsrestrictedlistPagingMetadataResolver;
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

public class GetAdminappsrestrictedlistOperation extends BaseRestOperation {

  /**
   * Static and shared by all calls, so changing it changes how every query parameter of this
   * operation is formatted.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Populated by injection; the provider receives whatever value this field holds when the
   * operation runs.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * No connection parameter appears here; the connection is supplied later, as the argument of the
   * request factory.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin apps restricted list")
  @Summary("List restricted apps for an org or workspace.")
  @OutputResolver(output = GetAdminappsrestrictedlistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminappsrestrictedlist(@Config RestConfiguration config,

                                                                                       @Optional @DisplayName("Team id") String teamId,

                                                                                       @Optional @DisplayName("Enterprise id") String enterpriseId,

                                                                                       @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") java.lang.Integer limit,
                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper) {
    // A new builder is made each time the factory is applied, starting from that connection's base
    // URI with the same filters captured from this call.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/admin.apps.restricted.list";

      // The ternary keeps a missing limit as null, since String.valueOf on a null Integer would
      // produce the four-character text null; a limit of 1000 is sent as "1000".
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("team_id", teamId)
              .addQueryParam("enterprise_id", enterpriseId)
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

      return builder;
    };

    // The item expression targets restricted_apps, the only argument that differs from the
    // approved-apps listing. The timeout is taken from the overrides when the provider is
    // constructed.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]",
                                         requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.restricted_apps]",
                                         resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
  
}
