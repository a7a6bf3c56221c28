/*
 * Builds a POST request to one project's delete path and hands it to the inherited void request
 * helper, so no response body comes back. The method fills the path placeholder with the encoded
 * project id or key and creates a builder from the connection's base URI and the non-entity
 * request parameters. It then passes along the streaming helper, the completion callback and the
 * one value it reads from the overrides, the response timeout.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 * Delete Project Asynchronously  (Operation)
 */
public class CreateRestApi3ProjectDeleteByProjectIdOrKeyOperation
  extends BaseRestOperation {

  /**
   * Compiled once for the class rather than on every call. The closing brace needs no escape,
   * because Java regex reads an unmatched one as a literal, so this matches only the exact
   * placeholder text.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile(
    "\\{projectIdOrKey}");

  /**
   * Query format set on every builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project Asynchronously")
  @Summary("Deletes a project asynchronously.")
  @MediaType("application/json")
  public void createRestApi3ProjectDeleteByProjectIdOrKey(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @DisplayName("Project Id Or Key") @Summary(
      "The project ID or project key (case sensitive).")
      String projectIdOrKey,
    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<String, HttpResponseAttributes> callback) {

    // Template with a single placeholder; it becomes a usable path only after the replacement
    // below.
    String requestPath =
      "/rest/api/3/project/{projectIdOrKey}/delete";

    // The value is percent-encoded as a single path segment. For example, "ABC" gives
    // "/rest/api/3/project/ABC/delete". A null value throws NullPointerException.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath)
      .replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // The POST carries no body here: the parameters are the non-entity kind, and no content-type
    // or accept header is added.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Unlike the other operations in this package, the configuration is not passed on, and the
    // callback's output type is String rather than a stream.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
