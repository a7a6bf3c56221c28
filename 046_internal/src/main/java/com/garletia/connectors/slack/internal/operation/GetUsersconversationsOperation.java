/*
 * Exposes one Mule operation that lists conversations visible to a user through a paged GET
 * request to /users.conversations. Instead of sending a request itself, the method captures its
 * arguments in a factory that builds a fresh RestRequestBuilder from whatever connection it is
 * given. It wraps that factory in a SlackMarkerPagingProvider and returns the provider to the
 * runtime. The provider is configured with a cursor query name, an expression on the response's
 * next_cursor, an expression selecting the channels array, the injected expression language, the
 * default response media type and the override timeout. No callback is used, and the class extends
 * BaseRestOperation directly.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsersconversationsPagingMetadataResolver;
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
 * Extends BaseRestOperation rather than SlackRestOperation; it relies on the inherited
 * resolveDefaultResponseMediaType and has no doRequest call.
 */
public class GetUsersconversationsOperation extends BaseRestOperation {

  /**
   * Static query format shared by every request the factory builds; it is set before the query
   * values are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and used only to hand to the paging provider; it is null until
   * injection has run, so the operation depends on being created by the runtime.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Users conversations")
  @Summary("List conversations the calling user can access.")
  @OutputResolver(output = GetUsersconversationsPagingMetadataResolver.class)
  public PagingProvider<RestConnection,TypedValue<String>> getUsersconversations(@Config RestConfiguration config,
                                                                                 @Optional
                                                                                 @DisplayName("Exclude archived")
                                                                                 @Summary("Set to `true` to exclude archived channels from the list.")
                                                                                 boolean excludeArchived,
                                                                                 @Optional
                                                                                 @DisplayName("types")
                                                                                 @Summary("Mix and match channel types by providing a comma-separated list of any combination of `public_channel`, `private_channel`, `m...")
                                                                                 String types,
                                                                                 @Optional
                                                                                 @DisplayName("limit")
                                                                                 @Summary("The maximum number of items to return.")
                                                                                 Integer limit,
                                                                                 @Optional
                                                                                 @DisplayName("user")
                                                                                 @Summary("Browse conversations by a specific user ID's membership.")
                                                                                 String user,
                                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper
                                        ) {

    // A Function rather than a built request, so the provider can build a request from each
    // connection it is given. The lambda captures the method arguments, and every request it
    // builds carries the same filters.
    Function<RestConnection,RestRequestBuilder> requestFactory = connection -> {
      // Relative endpoint path, joined with the base URI of the connection the factory receives.
      String requestPath = "/users.conversations";
      // exclude_archived is always sent as "true" or "false". limit becomes null when unset and a
      // decimal string otherwise, so 200 becomes "200". types and user are forwarded unchanged, so
      // they may be null. No cursor is added here; the query name "cursor" is instead passed to
      // the provider.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
       .addHeader("accept", "application/json")
       .addQueryParam("exclude_archived", String.valueOf(excludeArchived))
       .addQueryParam("types", types)
       .addQueryParam("limit", (limit != null ? String.valueOf(limit) : null))
       .addQueryParam("user", user)
       ;
      // A new builder is returned on each call, so no builder state is shared between calls of the
      // factory.
      return builder;
    };

    // "cursor" is the query parameter name, and "#[payload.response_metadata.next_cursor]" is the
    // expression on the response that locates the next marker. "#[payload.channels]" is the
    // expression that locates the listed items. The default media type comes from config, and the
    // timeout is read in milliseconds from this call's Connector Overrides group.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]", requestFactory, expressionLanguage,
                                        streamingHelper, "#[payload.channels]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }
}
