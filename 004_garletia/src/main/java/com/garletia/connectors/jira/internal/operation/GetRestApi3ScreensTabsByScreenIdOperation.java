/*
 * Fetches the tabs of one screen with a GET to that screen's tabs path on the connection's base
 * URI, optionally passing a project key as a query parameter. The screen ID is put into the path
 * template first. A builder is then made from the caller's request parameters, a JSON accept
 * header, the shared query-parameter format and the project key. That builder goes to the
 * inherited doRequest with the per-call timeout, the streaming helper and the completion callback.
 * The response arrives through the callback, so the method returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ScreensTabsByScreenIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ScreensTabsByScreenIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {screenId}; the escaped opening brace stops the regex engine
   * from treating it as a quantifier. It is compiled once for all calls.
   */
  private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
  /**
   * Query-parameter encoding mode applied to each request built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Screen Tabs")
  @Summary("Returns the list of tabs for a screen.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ScreensTabsByScreenIdOutputMetadataResolver.class)
  public void getRestApi3ScreensTabsByScreenId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Screen Id") @Summary("The ID of the screen.") Integer screenId,
      @DisplayName("Project Key") @Summary("The key of the project.") @Optional String projectKey,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/screens/{screenId}/tabs";
    // Each {screenId} is replaced by the ID's decimal text, so screen 10000 gives
    // /rest/api/3/screens/10000/tabs. Integer text has no $ or backslash, so replaceAll needs no
    // quoted replacement.
    requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));

    // projectKey is optional, so it reaches addQueryParam as null when the caller leaves it out;
    // how a null value is encoded is left to the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("projectKey", projectKey);

    // The timeout is read from this call's Connector Overrides group; the result or error is
    // delivered through the callback rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
