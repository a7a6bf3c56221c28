/*
 * Sends a POST that moves one field within a screen tab. The single method fills the screen, tab
 * and field placeholders of the path from its arguments. It then builds a request on the
 * connection's base URI with JSON content-type and accept headers and the caller's body stream.
 * The request goes, with the response timeout from the overrides, to the inherited doVoidRequest,
 * and the result arrives through the String-typed completion callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensTabsFieldsMoveByScreenIdTabIdIdInputMetadataResolver;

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

public class CreateRestApi3ScreensTabsFieldsMoveByScreenIdTabIdIdOperation extends BaseRestOperation {

  /**
   * Each placeholder pattern is compiled once for the class. The opening brace is escaped because
   * an unescaped one would begin a regex repetition count; the closing brace is matched literally.
   */
  private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
  
  private static final Pattern TAB_ID_PATTERN = Pattern.compile("\\{tabId}");
  
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  
  /**
   * Handed to the builder on every call so that query parameters from the request parameter group
   * are encoded in the MULTIMAP form.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * Returns nothing directly; the outcome is delivered through the callback. screenId and tabId
   * are Integers turned into text with String.valueOf, so a null one appears as the text null in
   * the path. The field id is a String and is inserted exactly as given.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Move Screen Tab Field")
  @Summary("Moves a screen tab field.\n\nIf `after` and `position` are provided in the request, `position` is ignored.")
  @MediaType(value = "application/json")
  public void createRestApi3ScreensTabsFieldsMoveByScreenIdTabIdId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Screen Id")
      @Summary("The ID of the screen.") Integer screenId,
      @DisplayName("Tab Id")
      @Summary("The ID of the screen tab.") Integer tabId,
      @DisplayName("id")
      @Summary("The ID of the field.") String id,
      @Content(primary = true)
      @DisplayName("Body")
      @TypeResolver(CreateRestApi3ScreensTabsFieldsMoveByScreenIdTabIdIdInputMetadataResolver.class)
      TypedValue<InputStream> moveFieldBeanContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Worked example: screenId 10, tabId 20 and id f1 turn this template into
    // /rest/api/3/screens/10/tabs/20/fields/f1/move after the three passes below.
    String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}/fields/{id}/move";
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
    requestPath = TAB_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(tabId));
    // The field id is substituted last, so any text it carries is never rescanned by the screen or
    // tab patterns.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The path must be complete here, because the builder takes it as a finished string. The body
    // stream is attached using the streaming type chosen in the connector overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(moveFieldBeanContent, overrides.getStreamingType());
    // Unlike the create and search operations, this call passes no configuration, and it completes
    // with a String-typed callback. The timeout is read from the overrides in milliseconds.
    this.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  
}
