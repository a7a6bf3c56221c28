/*
 * Lists approved invite requests as a paged stream rather than as one response. No request is sent
 * in this method. It builds a factory that turns a RestConnection into a GET builder for a fixed
 * path with optional limit and team_id values. It then returns a SlackMarkerPagingProvider that
 * carries this factory, the injected expression language, the cursor name, an expression that
 * reads response_metadata.next_cursor, and an expression that picks approved_requests out of each
 * payload. The factory runs only when the provider invokes it.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminconversationsrestrictAccesslistGroupsOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Inherits doRequest from SlackRestOperation and declares no instance fields, so each call works
 * only on its own local builder and shares nothing except the static query-format constant.
 */
public class GetAdminconversationsrestrictAccesslistGroupsOperation extends SlackRestOperation {

  /**
   * RestRequestBuilder query parameters format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * List all IDP Groups linked to a channel
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations restrict Access list Groups")
  @Summary("List all IDP Groups linked to a channel")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminconversationsrestrictAccesslistGroupsOutputMetadataResolver.class)
  public void getAdminconversationsrestrictAccesslistGroups(@Config RestConfiguration config, @Connection RestConnection connection,
                                                            @DisplayName("Channel id") String channelId,
                                                            @Optional @DisplayName("Team id") @Summary("The workspace where the channel exists.") String teamId,
                                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                            StreamingHelper streamingHelper,
                                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder joins this literal with connection.getBaseUri(). It alone selects the remote
    // method, so changing it retargets the whole operation.
    String requestPath = "/admin.conversations.restrictAccess.listGroups";
    // channelId has no @Optional, so the runtime requires it. teamId may be null and is handed to
    // addQueryParam as is. The accept header asks for the same JSON media type that the operation
    // declares in @MediaType.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("channel_id", channelId)
            .addQueryParam("team_id", teamId);

    // The method returns void. The response stream and its HttpResponseAttributes reach the caller
    // only through callback, and the response timeout in milliseconds comes from the Connector
    // Overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
