/*
 * Wraps "/apps.permissions.users.list" as a paged operation. It returns a
 * SlackMarkerPagingProvider, which the runtime calls with a RestConnection whenever it needs a
 * page, instead of sending a request itself. A factory lambda captures limit and the
 * request-parameter group and turns any connection into a new GET builder with a JSON accept
 * header. The provider is built from that factory, the injected expression language, the streaming
 * helper, a media type resolved from the configuration and the override timeout. It also takes the
 * cursor parameter name and the expression that reads payload.response_metadata.next_cursor.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppspermissionsuserslistPagingMetadataResolver;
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

public class GetAppspermissionsuserslistOperation extends BaseRestOperation {

  /**
   * Query-parameter format for every builder the factory below produces.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Filled by runtime injection rather than by this class, so an instance created outside the
   * runtime would pass null to the provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Apps permissions users list")
  @Summary("Returns list of user grants and corresponding scopes this app has on a team.")
  @OutputResolver(output = GetAppspermissionsuserslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAppspermissionsuserslist(@Config RestConfiguration config,
      @Optional @DisplayName("limit") @Summary("The maximum number of items to return.") Integer limit,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // Each call of the lambda yields a new builder, so no builder state carries from one call to
    // the next, while the captured limit and parameters stay fixed across calls.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/apps.permissions.users.list";
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);
      return builder;
    };

    // The override timeout and the configuration media type are resolved once, when the operation
    // runs, and passed into the provider's constructor rather than read again later.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory,
                                         expressionLanguage, streamingHelper, "#[payload.resources]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }

}
