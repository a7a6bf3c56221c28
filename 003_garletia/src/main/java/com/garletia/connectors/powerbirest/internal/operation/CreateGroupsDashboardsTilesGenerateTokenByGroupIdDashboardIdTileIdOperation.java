/*
 * Sends a POST to a tile's GenerateToken path, identified by workspace, dashboard and tile ids,
 * forwarding the caller's request body and Content-Type. The operation method replaces each
 * placeholder in a fixed path template, in the order group, dashboard, tile, then configures a
 * RestRequestBuilder with the connection's base URI, the request parameters and the body. The
 * inherited doRequest performs the call and delivers the response stream and HTTP attributes to
 * the completion callback instead of returning them. Static compiled patterns and the query format
 * are the only state shared between calls, and none of it is written.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDashboardsTilesGenerateTokenByGroupIdDashboardIdTileIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Generates an embed token to view the specified tile from the specified workspace.
 */
public class CreateGroupsDashboardsTilesGenerateTokenByGroupIdDashboardIdTileIdOperation extends BaseRestOperation {

  /**
   * Compiled once at class load and reused; a Pattern is immutable, and each call creates its own
   * Matcher from it. Escaping the opening brace keeps the regex matching the literal {groupId}.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DASHBOARD_ID_PATTERN =
      Pattern.compile("\\{dashboardId}");
  /**
   * Literal {tileId} placeholder, replaced last in the path.
   */
  private static final Pattern TILE_ID_PATTERN =
      Pattern.compile("\\{tileId}");
  /**
   * Query parameter layout passed to the builder on every request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule SDK operation metadata: errors come from the request error type provider, the body is the
   * primary content input typed by the named resolver, and the output media type is JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Tiles GenerateTokenInGroup")
  @Summary("Tiles GenerateTokenInGroup<br>"
      + "<p>Generates an embed token to view the specified tile from the specified workspace.")
  @MediaType("application/json")
  public void createGroupsDashboardsTilesGenerateTokenByGroupIdDashboardIdTileId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId, @DisplayName("Dashboard Id") String dashboardId,
      @DisplayName("Tile Id") String tileId, @DisplayName("Content Type") String contentType,
      @Content(primary=true)
      @DisplayName("Body")
      @TypeResolver(CreateGroupsDashboardsTilesGenerateTokenByGroupIdDashboardIdTileIdInputMetadataResolver.class)
      TypedValue<InputStream> tilesGenerateTokenInGroupRequestContent,
      @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream,HttpResponseAttributes> callback) {
    // The template contains each placeholder once, so one replaceAll per id fills it completely.
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}/tiles/{tileId}/GenerateToken";
    // The id is a regex replacement string, so '$' or '\' inside it are treated as group
    // references or escapes. Example: groupId "g1", dashboardId "d7", tileId "t3" yield
    // "/groups/g1/dashboards/d7/tiles/t3/GenerateToken".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // Last of three ordered substitutions; any {tileId} text brought in by the earlier group or
    // dashboard ids would be replaced here as well.
    requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);
    // Uses the connection's base URI at call time, sets the Content-Type header from the
    // parameter, and lets the overrides choose how the body is streamed.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
        requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(tilesGenerateTokenInGroupRequestContent, overrides.getStreamingType());
    // Executes the request with the override timeout converted to milliseconds; the callback
    // receives the response, and this method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
