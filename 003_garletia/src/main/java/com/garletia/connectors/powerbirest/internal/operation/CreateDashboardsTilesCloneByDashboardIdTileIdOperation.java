/*
 * Clones a tile by POSTing the caller's body to /dashboards/{dashboardId}/tiles/{tileId}/Clone
 * after substituting both ids into the path. Two precompiled patterns rewrite the template in a
 * fixed order, dashboard id first and then tile id. The resulting path goes with the base URI,
 * request parameters and body into a RestRequestBuilder, which is then passed to the inherited
 * doRequest with the config, timeout, streaming helper and callback. The void method returns
 * nothing, so the response reaches the flow only through the callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDashboardsTilesCloneByDashboardIdTileIdInputMetadataResolver;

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
 * Operation: Creates/POST DashboardsTilesCloneByDashboardIdTileId
 */
public class CreateDashboardsTilesCloneByDashboardIdTileIdOperation extends BaseRestOperation {

  /**
   * The brace must be escaped, because an unescaped opening brace in a Java regex is read as a
   * repetition and the pattern would fail to compile. Both patterns are compiled once and reused
   * on every call.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  private static final Pattern TILE_ID_PATTERN = Pattern.compile("\\{tileId}");

  /**
   * This constant fixes the query-parameter format for every request built by this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * With a CompletionCallback this is a non-blocking Mule operation. The two ids, the Content Type
   * and the body come from the flow; the config, connection, StreamingHelper and callback are
   * injected.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Clone Tile")
  @Summary("Clone Tile<br><p>Clones the specified tile from \"My Workspace\".")
  @MediaType("application/json")
  public void createDashboardsTilesCloneByDashboardIdTileId(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Dashboard Id") String dashboardId,
                                           @DisplayName("Tile Id") String tileId,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateDashboardsTilesCloneByDashboardIdTileIdInputMetadataResolver.class) TypedValue<InputStream> cloneTileRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    // The template holds one placeholder for each id, and each is replaced exactly once below.
    String requestPath = "/dashboards/{dashboardId}/tiles/{tileId}/Clone";
    // The id is used as Matcher replacement text, so a dollar sign or backslash in it is read as a
    // group reference or escape rather than copied. A null id throws NullPointerException, because
    // the placeholder always matches.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // The order matters: if the dashboard id itself contained the text {tileId}, this second pass
    // would rewrite that too. For example, dashboardId "abc" and tileId "7" give
    // /dashboards/abc/tiles/7/Clone.
    requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);

    // This step only assembles the request from the substituted path, the caller's Content-Type
    // and the body stream with the chosen streaming type. Nothing is sent here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)

        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(cloneTileRequestContent, overrides.getStreamingType());

 
    // The response or error is delivered through the callback, with the timeout taken from the
    // overrides as milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
