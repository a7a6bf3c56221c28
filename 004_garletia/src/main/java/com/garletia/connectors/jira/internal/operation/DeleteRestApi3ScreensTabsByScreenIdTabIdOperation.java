/*
 * Sends an HTTP DELETE that removes one tab from one screen, addressed by
 * /rest/api/3/screens/{screenId}/tabs/{tabId}. The single operation fills the two placeholders
 * from its integer arguments using precompiled patterns. It then builds the request on the
 * connection's base URI with the caller's request parameters. Finally it hands the request to the
 * inherited doVoidRequest together with the override timeout, the streaming helper and the
 * completion callback. Nothing is returned; the outcome reaches the caller only through the
 * callback.
 */
package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static java.util.regex.Pattern.compile;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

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

/**
 * Deletes a screen tab.
 * 
 * **[Permissions](#permissions) required:** *Administer Jira* global
 * permission.
 */
public class DeleteRestApi3ScreensTabsByScreenIdTabIdOperation extends BaseRestOperation {

  /**
   * The escaped braces make this match the literal text {screenId}. It is compiled once and shared
   * by every call, which works because a Pattern is immutable.
   */
  private final static Pattern SCREEN_ID_PATTERN = compile("\\{screenId}");
  private final static Pattern TAB_ID_PATTERN = compile("\\{tabId}");
  /**
   * Set on the builder below; this operation adds no query parameters of its own.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a screen tab.
   * 
   * **[Permissions](#permissions) required:** *Administer Jira* global
   * permission.
   * 
   * @param config     the current config. The config contains the extension
   *                   configuration like the server connection details, for
   *                   example
   * @param connection a connection to server which provides access to the
   *                   platform's operations
   * @param screenId   The ID of the screen.
   * @param tabId      The ID of the screen tab.
   * @param parameters Request parameters for the non-entity body request.
   * @param overrides  Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Screen Tab")
  @Summary("Deletes a screen tab.\n" + 
      "\n" + 
      "**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3ScreensTabsByScreenIdTabId(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
                                                       @DisplayName("Tab Id") @Summary("The ID of the screen tab.") Integer tabId,
                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<String, HttpResponseAttributes> callback) {

    // The template holds both placeholders, and each is replaced by its own pattern below. Because
    // the two names differ, the order of substitution does not change the result.
    String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}";

    // String.valueOf on an Integer gives its decimal text, so screenId 10000 and tabId 10001 yield
    // /rest/api/3/screens/10000/tabs/10001. A null Integer would become the text "null".
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(screenId));

    requestPath = TAB_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(tabId));

    // The path is relative; the builder combines it with the connection's base URI and attaches
    // the caller's request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout comes from the connector overrides in milliseconds. The result or error
    // is handed to the callback rather than returned.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
