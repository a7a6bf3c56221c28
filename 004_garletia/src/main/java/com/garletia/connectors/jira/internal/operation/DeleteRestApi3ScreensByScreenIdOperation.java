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
 * Deletes a screen. A screen cannot be deleted if it is used in a screen scheme,
 * workflow, or workflow draft.
 */
public class DeleteRestApi3ScreensByScreenIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{screenId}" placeholder. The brace is escaped so the regex engine treats
   * it as text. It is compiled once for all calls.
   */
  private final static Pattern SCREEN_ID_PATTERN = compile("\\{screenId}");
  /**
   * This is the same MULTIMAP query format used by the other operations here. This operation adds
   * no query parameters of its own, so only parameters from the request parameter group are
   * encoded with it.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a screen. A screen cannot be deleted if it is used in a screen scheme,
   * workflow, or workflow draft.
   * 
   * @param config     the current config. The config contains the extension
   *                   configuration like the server connection details, for
   *                   example
   * @param connection a connection to server which provides access to the
   *                   platform's operations
   * @param screenId   The ID of the screen.
   * @param parameters Request parameters for the non-entity body request.
   * @param overrides  Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Screen")
  @Summary("Deletes a screen. A screen cannot be deleted if it is used in a screen scheme, workflow, or workflow draft.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3ScreensByScreenId(@Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<String, HttpResponseAttributes> callback) {

    // This is a path template with one placeholder, which must be filled before the request is
    // built.
    String requestPath = "/rest/api/3/screens/{screenId}";

    // The screen ID is written as decimal text, so 10000 gives "/rest/api/3/screens/10000". A null
    // screenId is not checked here and becomes the literal segment "null".
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(screenId));

    // A DELETE has no entity body, so only the path, the base URI and the non-entity request
    // parameters go into the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // There is no payload to return. Completion and errors go through the callback, and the wait
    // is bounded by the response timeout from the overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
