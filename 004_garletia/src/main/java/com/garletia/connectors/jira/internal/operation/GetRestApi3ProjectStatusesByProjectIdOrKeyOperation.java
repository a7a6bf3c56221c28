package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectStatusesByProjectIdOrKeyOutputMetadataResolver;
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
 * Operations for GET /rest/api/3/project/{projectIdOrKey}/statuses
 */
public class GetRestApi3ProjectStatusesByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text in the path template. The brace is escaped so the pattern
   * is not read as a repetition quantifier.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * MULTIMAP is the query format handed to the request builder. It is kept as a constant so every
   * request from this operation is built with the same format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the valid statuses for a project.
   * 
   * @param config Configuration parameters for the connector operations.
   * @param connection A connection to the REST server.
   * @param projectIdOrKey  The project ID or project key (case sensitive).
   * @param parameters Additional request parameters.
   * @param overrides Connector overrides, such as the response timeout.
   * @param streamingHelper streaming helper.
   * @param callback The completion callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Statuses")
  @Summary("Returns the valid statuses for a project.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectStatusesByProjectIdOrKeyOutputMetadataResolver.class)
  @SuppressWarnings("unchecked")
  public void getRestApi3ProjectStatusesByProjectIdOrKey(
                                                         @Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                         @ParameterGroup(
                                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(
                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         @SuppressWarnings("rawtypes") StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/statuses";
    // The value is percent-encoded as a single path segment, so a '/' in it cannot change the path.
    // A null projectIdOrKey throws before any request is sent.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // The path is relative and is joined to the connection's base URI. The extra request
    // parameters from the "Request Parameters" group go in alongside it.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            // Headers format accepted by the endpoint
            .addHeader("accept", "application/json");

    // The call returns through the callback, not as a return value. The response timeout comes
    // from the per-operation overrides, converted to milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
