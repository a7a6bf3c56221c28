/*
 * Adds actors to one project role in one project by POSTing the caller's JSON body. The path
 * carries both the project id or key and the numeric role id, and each is filled in turn by its
 * own precompiled pattern: the key through the path segment encoder, the id as plain decimal text.
 * The builder then gets JSON content-type and accept headers, plus the body with the streaming
 * type from the overrides. The inherited helper runs the request and returns the response stream
 * to the callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectRoleByProjectIdOrKeyIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver;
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
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Add Actor Users  (Operation)
 */
public class CreateRestApi3ProjectRoleByProjectIdOrKeyIdOperation
  extends BaseRestOperation {

  /**
   * Matches only the key placeholder and cannot match the role id placeholder, so each
   * substitution touches only its own slot.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile(
    "\\{projectIdOrKey}");

  /**
   * Literal placeholder for the numeric role id, distinct from the key placeholder text.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * The same query format constant used by each of these operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The role id arrives as an Integer, so a value like 10002 needs no encoding, while the key is
   * free text and goes through the encoder.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Actor Users")
  @Summary("Adds actors to a project role for the project.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver.class)
  public void createRestApi3ProjectRoleByProjectIdOrKeyId(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @DisplayName("Project Id Or Key") @Summary(
      "The project ID or project key (case sensitive).")
      String projectIdOrKey,
    @DisplayName("id") @Summary(
      "The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.")
      Integer id,
    @Content(primary = true) @TypeResolver(CreateRestApi3ProjectRoleByProjectIdOrKeyIdInputMetadataResolver.class) @DisplayName("Body") TypedValue<InputStream> actorsMapContent,
    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Worked example: key "ABC" and id 10002 give "/rest/api/3/project/ABC/role/10002" once both
    // replacements are done.
    String requestPath =
      "/rest/api/3/project/{projectIdOrKey}/role/{id}";

    // Runs first. The key is percent-encoded as a single path segment, so its braces cannot match
    // the next step's placeholder.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath)
      .replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // String.valueOf on an Integer yields its decimal digits, with a minus sign if the value is
    // negative. A null id becomes the text "null" rather than throwing.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(
      String.valueOf(id));

    // Unlike the bodyless operations, this builder takes the entity parameters, both JSON headers
    // and the actors body.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(actorsMapContent, overrides.getStreamingType());

    // Only the response timeout and the streaming type are read from the overrides. The timeout is
    // passed here, and the streaming type was already given to the body.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
