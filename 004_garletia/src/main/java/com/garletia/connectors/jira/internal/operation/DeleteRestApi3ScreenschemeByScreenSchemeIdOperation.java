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
 * Deletes a screen scheme. A screen scheme cannot be deleted if it is used in an
 * issue type screen scheme.
 */
public class DeleteRestApi3ScreenschemeByScreenSchemeIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{screenSchemeId}" placeholder. The escaped brace keeps it from being read
   * as a regex quantifier.
   */
  private final static Pattern SCREEN_SCHEME_ID_PATTERN = compile("\\{screenSchemeId}");
  /**
   * This is the shared MULTIMAP format. No query parameters are set by this operation.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a screen scheme. A screen scheme cannot be deleted if it is used in an
   * issue type screen scheme.
   * 
   * @param config         the current config. The config contains the extension
   *                       configuration like the server connection details, for
   *                       example
   * @param connection     a connection to server which provides access to the
   *                       platform's operations
   * @param screenSchemeId The ID of the screen scheme.
   * @param parameters     Request parameters for the non-entity body request.
   * @param overrides      Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Screen Scheme")
  @Summary("Deletes a screen scheme. A screen scheme cannot be deleted if it is used in an issue type screen scheme.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3ScreenschemeByScreenSchemeId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Screen Scheme Id") @Summary("The ID of the screen scheme.") String screenSchemeId,
                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<String, HttpResponseAttributes> callback) {

    // This template has a single placeholder for the screen scheme ID.
    String requestPath = "/rest/api/3/screenscheme/{screenSchemeId}";

    // The screen scheme ID is a String, so it is inserted as given rather than converted from a
    // number. A null value makes replaceAll throw a NullPointerException before any request is
    // made.
    requestPath = SCREEN_SCHEME_ID_PATTERN.matcher(requestPath)
        .replaceAll(screenSchemeId);

    // The filled path is combined with the base URI and sent as DELETE, with only the non-entity
    // request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The void request reports completion or failure through the callback, bounded by the response
    // timeout from the overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
