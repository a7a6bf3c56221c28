/*
 * Exposes "/apps.permissions.resources.list" as a paged operation: instead of sending one request,
 * it returns a SlackMarkerPagingProvider that the runtime drives with a RestConnection whenever it
 * needs a page. The method captures limit and the request-parameter group in a factory lambda that
 * turns a connection into a new GET builder with a JSON accept header. The provider receives that
 * factory, the injected expression language, the streaming helper, a media type derived from the
 * configuration and the override timeout. It also receives a cursor parameter name and two
 * expressions, one reading payload.response_metadata.next_cursor and one reading
 * payload.resources.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppspermissionsresourceslistPagingMetadataResolver;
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

public class GetAppspermissionsresourceslistOperation extends BaseRestOperation {

  /**
   * Query-parameter format applied to every builder the factory creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime's injection; the operation only passes it on to the paging provider
   * together with the two #[...] expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Apps permissions resources list")
  @Summary("Returns a list of resource grants this app has on a team.")
  @OutputResolver(output = GetAppspermissionsresourceslistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAppspermissionsresourceslist(@Config RestConfiguration config,
      @Optional @DisplayName("limit") @Summary("The maximum number of items to return.") Integer limit,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // The provider gets a function rather than a built request, so it can obtain a new builder for
    // whichever connection it holds. The captured limit and parameters are the same on every
    // builder the function produces.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/apps.permissions.resources.list";
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);
      return builder;
    };

    // "cursor" is the query parameter name, passed next to the expression that reads the next
    // cursor from a response payload.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory,
                                         expressionLanguage, streamingHelper, "#[payload.resources]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }

}
