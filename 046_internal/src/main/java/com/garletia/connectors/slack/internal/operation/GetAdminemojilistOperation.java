/*
 * Exposes the emoji listing as a paged stream instead of a single response. The method sends
 * nothing itself. It builds a factory that turns a RestConnection into a GET builder for a fixed
 * path with an optional limit. It then returns a SlackMarkerPagingProvider configured with that
 * factory, the injected expression language, the cursor name, an expression reading
 * response_metadata.next_cursor, and an expression that selects payload.emoji as the content of
 * each page. Requests happen only when the provider invokes the factory.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminemojilistPagingMetadataResolver;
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
 * Extends BaseRestOperation directly, which supplies resolveDefaultResponseMediaType. The only
 * instance state is the injected expression language, which must be in place before the method
 * runs because it is handed to the provider.
 */
public class GetAdminemojilistOperation extends BaseRestOperation {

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
   * List emoji for an Enterprise Grid organization.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin emoji list")
  @Summary("List emoji for an Enterprise Grid organization.")
  @OutputResolver(output = GetAdminemojilistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminemojilist(@Config RestConfiguration config,
                                                                              @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") Integer limit,
                                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper) {

    // This is a factory rather than a ready builder, so each invocation creates a fresh builder
    // for the connection it receives. limit and parameters are captured once from this call and
    // reused for every page.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/admin.emoji.list";
      // The factory adds only limit. It adds no cursor parameter; the name cursor is handed to the
      // provider below instead. A null limit is passed on as null, never as the text "null", and a
      // value such as 200 becomes "200".
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);
      return builder;
    };

    // The two #[...] strings are expressions over each response payload: one reads
    // response_metadata.next_cursor, and the other selects payload.emoji as the page items. The
    // response media type comes from the configuration, and the timeout in milliseconds comes from
    // the Connector Overrides group.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.emoji]",
                                         resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
