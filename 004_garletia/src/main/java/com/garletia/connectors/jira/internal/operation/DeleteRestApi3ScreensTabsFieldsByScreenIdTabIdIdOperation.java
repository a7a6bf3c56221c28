/*
 * Sends an HTTP DELETE that removes one field from a screen tab, addressed by
 * /rest/api/3/screens/{screenId}/tabs/{tabId}/fields/{id}. Three precompiled patterns fill the
 * placeholders in turn. The two integer IDs go through String.valueOf, while the field ID arrives
 * as a String and is inserted as given. The finished relative path goes with the caller's request
 * parameters into a DELETE builder. The inherited doVoidRequest runs it with the override timeout
 * and delivers its outcome through the completion callback, not a return value.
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
 * Removes a field from a screen tab.
 */
public class DeleteRestApi3ScreensTabsFieldsByScreenIdTabIdIdOperation extends BaseRestOperation {

  /**
   * Each pattern matches its placeholder literally because the braces are escaped. All three are
   * compiled once per class and reused by every call.
   */
  private final static Pattern SCREEN_ID_PATTERN = compile("\\{screenId}");
  private final static Pattern TAB_ID_PATTERN = compile("\\{tabId}");
  private final static Pattern ID_PATTERN = compile("\\{id}");
  /**
   * No query parameters are added in this operation, so this format only configures the builder.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Removes a field from a screen tab.
   * 
   * @param config     the current config. The config contains the extension
   *                   configuration like the server connection details, for
   *                   example
   * @param connection a connection to server which provides access to the
   *                   platform's operations
   * @param screenId   The ID of the screen.
   * @param tabId      The ID of the screen tab.
   * @param id         The ID of the field.
   * @param parameters Request parameters for the non-entity body request.
   * @param overrides  Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove Screen Tab Field")
  @Summary("Removes a field from a screen tab.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3ScreensTabsFieldsByScreenIdTabIdId(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
                                                               @DisplayName("Tab Id") @Summary("The ID of the screen tab.") Integer tabId,
                                                               @DisplayName("id") @Summary("The ID of the field.") String id,
                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                               StreamingHelper streamingHelper,
                                                               CompletionCallback<String, HttpResponseAttributes> callback) {

    // Field IDs are strings while screen and tab IDs are integers, which is why the last
    // substitution below skips String.valueOf.
    String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}/fields/{id}";

    // For example, screenId 1, tabId 2 and id "summary" produce
    // /rest/api/3/screens/1/tabs/2/fields/summary.
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(screenId));

    requestPath = TAB_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(tabId));

    // The String id goes straight to Matcher.replaceAll, so a null id throws NullPointerException
    // once the placeholder matches. A null integer ID above would instead become the text "null".
    requestPath = ID_PATTERN.matcher(requestPath)
        .replaceAll(id);

    // The builder joins the path to the connection's base URI and sends a DELETE carrying the
    // caller's non-entity request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout is read from the overrides in milliseconds; success or failure reaches the
    // caller via the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
