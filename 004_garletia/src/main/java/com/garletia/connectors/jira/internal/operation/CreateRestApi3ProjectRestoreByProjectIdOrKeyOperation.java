/*
 * Restores a project by sending a bodyless POST to its restore path, with the project id or key
 * placed into the path, and passes the response to the completion callback as a stream. The
 * placeholder is replaced before the builder is created from the connection's base URI. Only an
 * accept header is set, since nothing is sent, and the overrides contribute only the response
 * timeout. The output metadata resolver supplies the design-time shape of the result.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectRestoreByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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

/**
 * restore  (Operation)
 */
public class CreateRestApi3ProjectRestoreByProjectIdOrKeyOperation
  extends BaseRestOperation {

  /**
   * Matches the literal placeholder text. It is compiled once as a static constant, so each call
   * only creates a matcher.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile(
    "\\{projectIdOrKey}");

  /**
   * Query format shared by every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The declared output is JSON, typed at design time by the output resolver, and request failures
   * map to the error types of the listed provider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("restore")
  @Summary("Restores a project from the Jira recycle bin.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ProjectRestoreByProjectIdOrKeyOutputMetadataResolver.class)
  public void createRestApi3ProjectRestoreByProjectIdOrKey(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @DisplayName("Project Id Or Key") @Summary(
      "The project ID or project key (case sensitive).")
      String projectIdOrKey,
    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Holds exactly one placeholder; the replaceAll below would swap every occurrence, but here
    // there is just one.
    String requestPath =
      "/rest/api/3/project/{projectIdOrKey}/restore";

    // The value is percent-encoded as a single path segment. For example, "10001" gives
    // "/rest/api/3/project/10001/restore". Null throws NullPointerException.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath)
      .replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // No content-type header and no body, which matches the non-entity parameters; the accept
    // header asks for JSON in the reply.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // Goes through the stream-returning request helper and passes the configuration, unlike the
    // delete operation's void helper.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
