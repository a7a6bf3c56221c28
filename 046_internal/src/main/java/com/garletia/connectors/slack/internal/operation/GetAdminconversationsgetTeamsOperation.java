/*
 * Returns the workspaces within an Enterprise org that a given channel is connected to, one page
 * per call. It sends one GET with the required channel_id and optional cursor and limit. The
 * builder, configuration, connection, override timeout, streaming helper and completion callback
 * go to the inherited doRequest, which reports the result through the callback. Paging here is
 * manual: the caller repeats the operation with the previous next_cursor as cursor.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminconversationsgetTeamsOutputMetadataResolver;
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

public class GetAdminconversationsgetTeamsOperation extends SlackRestOperation {


  /**
   * Format shared by channel_id, cursor and limit below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations get Teams")
  @Summary("Get all the workspaces a given public or private channel is connected to within this Enterprise org.")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminconversationsgetTeamsOutputMetadataResolver.class)
  public void getAdminconversationsgetTeams(@Config RestConfiguration config,

                                            @Connection RestConnection connection,

                                            @DisplayName("Channel id") @Summary("The channel for which to determine connected workspaces within the organization.") String channelId,
                                            @Optional @DisplayName("cursor") @Summary("Set `cursor` to `next_cursor` returned by the previous call to list items in the next page.") String cursor,
                                            @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") java.lang.Integer limit,
                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/admin.conversations.getTeams";

    // With channelId C1, no cursor and limit 200, the builder carries channel_id=C1 and limit=200,
    // and cursor is passed as null. limit is converted to a string only when non-null, because
    // String.valueOf on a null Integer gives "null".
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("channel_id", channelId)
            .addQueryParam("cursor", cursor)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

    // Sending is delegated to doRequest; the overrides' timeout applies to this call alone, and
    // the outcome is delivered through callback, not returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
