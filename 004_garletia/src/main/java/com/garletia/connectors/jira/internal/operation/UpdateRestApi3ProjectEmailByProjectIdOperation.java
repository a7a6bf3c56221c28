/*
 * Exposes one connector operation that sets a project's sender email address with an HTTP PUT to
 * the project's email path. The integer project ID is put into the path template. The builder then
 * adds JSON content-type and accept headers and the email body, and the inherited doRequest sends
 * the request. No query parameters are added here. Streaming type and response timeout come from
 * the Connector Overrides group, and the response returns through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectEmailByProjectIdInputMetadataResolver;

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

public class UpdateRestApi3ProjectEmailByProjectIdOperation extends BaseRestOperation {

  /**
   * Compiled once and reused, with each call creating its own Matcher. The escaped brace makes
   * "{projectId}" match as plain text.
   */
  private static final Pattern PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");


  /**
   * Query-parameter format applied to each builder. It affects only parameters arriving through
   * the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the output is declared as application/json.
   * The project ID and the email body are both required.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Project Email")
  @Summary("Sets the [project's sender email address](https://confluence.atlassian.com/x/dolKLg).")
  @MediaType("application/json")
  public void updateRestApi3ProjectEmailByProjectId(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Project Id") @Summary("The project ID.") Integer projectId,
                                                    @Content(
                                                        primary = true) @DisplayName("Body") @Summary("A project's sender email address.") @TypeResolver(UpdateRestApi3ProjectEmailByProjectIdInputMetadataResolver.class) TypedValue<InputStream> projectEmailAddressContent,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") EntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectId}/email";

    // Replaces the placeholder with the decimal ID, so 10000 gives
    // "/rest/api/3/project/10000/email". Integer text contains no "$" or backslash that replaceAll
    // would treat as special.
    requestPath = PROJECT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(projectId));

    // The path has to be filled in first, since the builder joins it to the base URI as given. The
    // email stream is sent as the body with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(projectEmailAddressContent, overrides.getStreamingType());

    // Hands off to the base class with the timeout in milliseconds, and the result is delivered
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
