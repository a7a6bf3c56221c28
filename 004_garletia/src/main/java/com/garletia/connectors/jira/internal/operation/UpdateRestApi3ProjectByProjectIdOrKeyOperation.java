/*
 * Exposes one connector operation that updates a project's details with an HTTP PUT to the
 * project's own path. The project ID or key is encoded and put into the path template. A builder
 * is then assembled with the base URI, JSON content-type and accept headers, the optional expand
 * query parameter and the project body, and the inherited doRequest sends it. The Connector
 * Overrides group decides the body's streaming type and how long to wait for a response. The
 * result reaches the flow through the completion callback, not as a return value.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectByProjectIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3ProjectByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and reused across calls, with each call creating its own Matcher. The escaped
   * brace makes the placeholder match as plain text.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");


  /**
   * Query-parameter format applied to each builder this operation creates. It covers expand as
   * well as any parameters supplied through the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the result is declared as application/json
   * with its shape described by the output resolver. The body carries no summary here, and expand
   * is the only optional argument.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Project")
  @Summary("Updates the [project details](https://confluence.atlassian.com/x/ahLpNw) of a project.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver.class)
  public void updateRestApi3ProjectByProjectIdOrKey(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                    @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
                                                    @Optional String expand,
                                                    @Content(
                                                        primary = true) @DisplayName("Body") @TypeResolver(UpdateRestApi3ProjectByProjectIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> projectInputBeanContent,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") EntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}";

    // The key is percent-encoded as a single path segment, with its case kept, e.g. "PROJ" gives
    // "/rest/api/3/project/PROJ". A null value throws NullPointerException.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // Requires the finished path, since the builder joins requestPath to the connection's base URI
    // as given. expand is passed straight to the builder, and the body is read with the overrides'
    // streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .setBody(projectInputBeanContent, overrides.getStreamingType());

    // Hands off to the base class with the overrides' response timeout in milliseconds. The
    // callback, not a return value, carries the response stream and HTTP attributes back to the
    // flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
