/*
 * Lists scheduled messages through chat.scheduledMessages.list as a paged GET, returning a
 * PagingProvider instead of calling the endpoint directly. The method only wires up a
 * SlackMarkerPagingProvider with several pieces: the query-parameter name cursor, an expression
 * that locates response_metadata.next_cursor in the payload, and a factory that builds a fresh GET
 * request for whatever connection it is given. It also receives the injected expression language
 * and an expression that selects scheduled_messages as the items. No request is sent when the
 * method returns; pages are fetched later, as the runtime pulls them from the provider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.DefaultPagingMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackMarkerPagingProvider;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Calls Slack's chat.scheduledMessages.list method, page by page (cursor).
 */
public class GetChatscheduledMessageslistOperation extends SlackRestOperation {

  /**
   * The same MULTIMAP query layout is applied to each page request the factory builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this field after construction; it is passed into the paging provider to
   * evaluate the payload expressions, so it must be in place before the operation is invoked.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * There is no Connection parameter here: the PagingProvider type binds pages to RestConnection,
   * and the factory receives a connection per request. The inputs channel, latest, oldest and
   * limit are all optional, so any of them may be null when the factory reads it.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("chat.scheduledMessages.list")
  @Summary("Calls chat.scheduledMessages.list.")
  @OutputResolver(output = DefaultPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getChatscheduledMessageslist(@Config RestConfiguration config,
      @Optional @DisplayName("channel") String channel,
      @Optional @DisplayName("latest") String latest,
      @Optional @DisplayName("oldest") String oldest,
      @Optional @DisplayName("limit") Integer limit,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {
    // The lambda captures the inputs rather than a built request, so each page starts from a new
    // builder with the same four query values. The response media type comes from
    // resolveDefaultResponseMediaType(config), and the timeout comes from the overrides in
    // milliseconds.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]",
        connection -> new RestRequestBuilder(connection.getBaseUri(), "/chat.scheduledMessages.list", HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("channel", channel)
            .addQueryParam("latest", latest)
            .addQueryParam("oldest", oldest)
            .addQueryParam("limit", limit),
        expressionLanguage, streamingHelper, "#[payload.scheduled_messages]", resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
