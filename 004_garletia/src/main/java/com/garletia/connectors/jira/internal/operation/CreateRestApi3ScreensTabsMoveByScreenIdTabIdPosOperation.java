/*
 * Sends a POST that moves a whole screen tab to a new zero-based position on its screen. The
 * method puts screen id, tab id and position into the path, builds a request that carries only an
 * accept header and no body, and hands it with the overrides' response timeout to the inherited
 * doVoidRequest. The result comes back through the String-typed completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3ScreensTabsMoveByScreenIdTabIdPosOperation extends BaseRestOperation {

  private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
  
  private static final Pattern TAB_ID_PATTERN = Pattern.compile("\\{tabId}");
  
  /**
   * Matches the literal {pos} segment. As with the other two patterns, only the opening brace
   * needs escaping.
   */
  private static final Pattern POS_PATTERN = Pattern.compile("\\{pos}");
  
  /**
   * Passed to the builder so that any query parameters from the request parameter group use the
   * MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * All three path values are Integers rendered with String.valueOf, so a null argument shows up
   * as the text null in the path. The request parameters are the non-entity kind because this
   * operation sends no body.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Move Screen Tab")
  @Summary("Moves a screen tab.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType(value = "application/json")
  public void createRestApi3ScreensTabsMoveByScreenIdTabIdPos(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Screen Id")
      @Summary("The ID of the screen.") Integer screenId,
      @DisplayName("Tab Id")
      @Summary("The ID of the screen tab.") Integer tabId,
      @DisplayName("pos")
      @Summary("The position of tab. The base index is 0.") Integer pos,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Worked example: screenId 3, tabId 7 and pos 0 yield /rest/api/3/screens/3/tabs/7/move/0,
    // which moves the tab to the first slot.
    String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}/move/{pos}";
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
    requestPath = TAB_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(tabId));
    // Position is substituted after the ids. Each pattern matches only its own placeholder name,
    // so the order of the three passes does not change the result.
    requestPath = POS_PATTERN.matcher(requestPath).replaceAll(String.valueOf(pos));
    // No content-type header is set and setBody is not called, which matches the absence of any
    // content parameter.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The overrides supply only the timeout here; their streaming type is unused because there is
    // no outgoing body.
    this.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  
}
