/*
 * Fetches one page of original connected-channel info for disconnected channels in a single
 * request, not through a paging provider. It builds a GET on the ekm
 * listOriginalConnectedChannelInfo path with optional team_ids, cursor, channel_ids and limit. It
 * passes the builder, configuration, connection, timeout, streaming helper and completion callback
 * to the inherited doRequest, and the result arrives through the callback rather than as a return
 * value. To read further pages, a caller supplies the next_cursor from a previous response as
 * cursor.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminconversationsekmlistOriginalConnectedChannelInfoOutputMetadataResolver;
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

public class GetAdminconversationsekmlistOriginalConnectedChannelInfoOperation extends SlackRestOperation {


  /**
   * Every query parameter added below, from team_ids to limit, is formatted with this.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * A void method with a CompletionCallback is the Mule non-blocking operation shape, so the
   * outcome is reported through callback, and the MediaType annotation declares JSON output.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations ekm list Original Connected Channel Info")
  @Summary("List all disconnected channels\u00e2\u0080\u0094i.e.")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminconversationsekmlistOriginalConnectedChannelInfoOutputMetadataResolver.class)
  public void getAdminconversationsekmlistOriginalConnectedChannelInfo(@Config RestConfiguration config,

                                                                       @Connection RestConnection connection,

                                                                       @Optional @DisplayName("Team ids") @Summary("Comma-separated list of the workspaces to which the channels to return belong.") String teamIds,
                                                                       @Optional @DisplayName("cursor") @Summary("Set `cursor` to `next_cursor` returned by the previous call to list items in the next page.") String cursor,
                                                                       @Optional @DisplayName("Channel ids") @Summary("Comma-separated list of channels to filter to.") String channelIds,
                                                                       @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") java.lang.Integer limit,
                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                       StreamingHelper streamingHelper,
                                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/admin.conversations.ekm.listOriginalConnectedChannelInfo";

    // The base URI is read from the connection passed in for this single request. teamIds and
    // channelIds go out as single strings, so several ids must already be comma-joined, for
    // example "C1,C2". limit 100 becomes "100", and an unset limit stays null instead of becoming
    // "null".
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("team_ids", teamIds)
            .addQueryParam("cursor", cursor)
            .addQueryParam("channel_ids", channelIds)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

    // Sending and response handling are handed to doRequest, with the response timeout taken from
    // the connector overrides; the method does nothing after this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
