/*
 * Builds and sends a POST that clones one tile, addressed by workspace, dashboard and tile ids,
 * passing the caller's body and Content-Type through. The operation method fills three
 * placeholders in a fixed path template in turn, hands the result with the request parameters to a
 * RestRequestBuilder, and lets the inherited doRequest run the call. Output is not returned; the
 * response stream and HTTP attributes arrive through the completion callback. The only shared
 * state is the set of static compiled patterns and the query format, none of which is modified.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDashboardsTilesCloneByGroupIdDashboardIdTileIdInputMetadataResolver;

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
 * Clones the specified tile from the specified workspace.
 */
public class CreateGroupsDashboardsTilesCloneByGroupIdDashboardIdTileIdOperation extends BaseRestOperation {

  /**
   * Static so the regex is compiled once; Pattern instances are immutable and safe to share across
   * concurrent calls. The escaped brace makes the pattern match the literal {groupId} text.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DASHBOARD_ID_PATTERN =
      Pattern.compile("\\{dashboardId}");
  /**
   * Matches the literal {tileId} placeholder; the third and last substitution uses it.
   */
  private static final Pattern TILE_ID_PATTERN =
      Pattern.compile("\\{tileId}");
  /**
   * Query parameter layout handed to the builder for each request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Clone Tile In Group")
  @Summary("Clone Tile In Group<br>"
      + "<p>Clones the specified tile from the specified workspace.")
  @MediaType("application/json")
  public void createGroupsDashboardsTilesCloneByGroupIdDashboardIdTileId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId, @DisplayName("Dashboard Id") String dashboardId,
      @DisplayName("Tile Id") String tileId, @DisplayName("Content Type") String contentType,
      @Content(primary=true)
      @DisplayName("Body")
      @TypeResolver(CreateGroupsDashboardsTilesCloneByGroupIdDashboardIdTileIdInputMetadataResolver.class)
      TypedValue<InputStream> cloneTileInGroupRequestContent,
      @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream,HttpResponseAttributes> callback) {
    // Every placeholder occurs once here, so the three replaceAll calls each perform a single
    // substitution.
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}/tiles/{tileId}/Clone";
    // The id is treated as a regex replacement, so '$' and '\' inside it are interpreted rather
    // than copied. Example: "g1", "d7", "t3" end up as "/groups/g1/dashboards/d7/tiles/t3/Clone".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // Substitutions run group, then dashboard, then tile; an earlier id containing the text
    // {tileId} would also be rewritten by this step.
    requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);
    // The base URI is read from the connection at call time; the Content-Type header comes from
    // the parameter, and the body's streaming mode follows the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
        requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(cloneTileInGroupRequestContent, overrides.getStreamingType());
    // Runs the request with the overridden response timeout in milliseconds; results reach the
    // flow only via the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
