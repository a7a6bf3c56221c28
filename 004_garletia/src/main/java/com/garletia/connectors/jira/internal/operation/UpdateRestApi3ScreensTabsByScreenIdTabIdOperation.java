/*
 * Renames a Jira screen tab by sending a PUT with a JSON body to a path built from the screen and
 * tab IDs. The one operation method fills the path template by regex substitution. It then gives
 * the path, method, request parameters, headers and streamed body to a RestRequestBuilder, and
 * passes that builder to the inherited doRequest with the timeout and streaming settings from the
 * overrides. The method returns nothing; its result reaches the flow only through the callback
 * given to doRequest.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ScreensTabsByScreenIdTabIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ScreensTabsByScreenIdTabIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class UpdateRestApi3ScreensTabsByScreenIdTabIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {screenId}. The opening brace is escaped so the regex engine does not
   * read it as the start of a quantifier, and the pattern is compiled once and shared by all
   * calls.
   */
  private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
  /**
   * Same for {tabId}. The two placeholders differ, so each pattern replaces only its own token.
   */
  private static final Pattern TAB_ID_PATTERN = Pattern.compile("\\{tabId}");

  /**
   * Passed to every builder in this class; it sets how query parameters from the request parameter
   * group are laid out, with MULTIMAP as the chosen layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the name of a screen tab.
   *
   * @param config                    The configuration of the connector.
   * @param connection                The connection to the Jira Rest systems.
   * @param screenId                  The ID of the screen.
   * @param tabId                     The ID of the screen tab.
   * @param screenableTabContent      A screen tab.
   * @param parameters                Request parameters
   * @param overrides                 Connector configuration overrides
   * @param streamingHelper           Mule streaming helper
   * @param callback                  Completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Rename Screen Tab")
  @Summary("Updates the name of a screen tab.")
  @MediaType(value = "application/json")
  @OutputResolver(output = UpdateRestApi3ScreensTabsByScreenIdTabIdOutputMetadataResolver.class)
  public void updateRestApi3ScreensTabsByScreenIdTabId(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
                                                       @DisplayName("Tab Id") @Summary("The ID of the screen tab.") Integer tabId,
                                                       @Content(primary = true)
                                                       @DisplayName("Body") @Summary("A screen tab.")
                                                       @TypeResolver(UpdateRestApi3ScreensTabsByScreenIdTabIdInputMetadataResolver.class) TypedValue<InputStream> screenableTabContent,
                                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}";
    // The Integer ID becomes text through String.valueOf, so 10000 becomes "10000", and a null
    // Integer becomes the text "null" rather than throwing. Digits and a minus sign have no
    // special meaning in a replacement string, so no quoting is needed.
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
    // With screenId 10000 and tabId 3, the two steps give /rest/api/3/screens/10000/tabs/3. The
    // order of the two replacements does not matter, because neither inserted number can contain
    // the other placeholder.
    requestPath = TAB_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(tabId));

    // The base URI comes from the live connection, so the operation targets whichever site that
    // connection points to. The headers declare a JSON body and ask for a JSON reply, and the body
    // stream is attached with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(screenableTabContent, overrides.getStreamingType());

    // The response timeout is read from the overrides in milliseconds on each call. The streaming
    // helper and callback are handed on so that the response body and HttpResponseAttributes reach
    // the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
