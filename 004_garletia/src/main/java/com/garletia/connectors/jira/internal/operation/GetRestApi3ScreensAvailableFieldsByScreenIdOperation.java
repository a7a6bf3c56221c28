/*
 * Fetches the fields that can be added to a screen's tabs with a GET to that screen's
 * available-fields path on the connection's base URI. The screen ID is put into the path template
 * first. A builder is then made from the caller's request parameters, a JSON accept header and the
 * shared query-parameter format. The builder is handed to the inherited doRequest with the
 * per-call timeout, the streaming helper and the completion callback. The result arrives through
 * the callback, so the method is void.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ScreensAvailableFieldsByScreenIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ScreensAvailableFieldsByScreenIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {screenId}; the opening brace is escaped so the regex engine
   * does not read it as a repetition count. It is compiled once and shared by every call.
   */
  private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
  /**
   * Query-parameter encoding mode applied to every request built by this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Available Screen Fields")
  @Summary("Returns the fields that can be added to a tab on a screen.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ScreensAvailableFieldsByScreenIdOutputMetadataResolver.class)
  public void getRestApi3ScreensAvailableFieldsByScreenId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/screens/{screenId}/availableFields";
    // Writes the screen ID's decimal text over each {screenId}, so screen 10000 turns
    // /rest/api/3/screens/{screenId}/availableFields into
    // /rest/api/3/screens/10000/availableFields. Integer text has no $ or backslash, so the
    // replacement needs no quoting.
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout comes from this call's Connector Overrides group; the response or
    // failure is passed to the callback instead of being returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
