/*
 * Archives one project, named by ID or key, by sending a POST with no body to
 * /rest/api/3/project/{projectIdOrKey}/archive. The method substitutes the encoded key into the
 * path, then builds a request carrying only an accept header. It passes the request to the
 * inherited doVoidRequest, which, unlike doRequest elsewhere, is not given the configuration.
 * Because no response body is modelled, the callback is typed to a String result.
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

public class CreateRestApi3ProjectArchiveByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * This pattern matches the literal placeholder {projectIdOrKey}. The opening brace is escaped so
   * it is not read as a regex repetition count.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * This query-parameter format is shared by every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No output resolver is declared and NonEntityRequestParameters is used, matching a request that
   * sends no body and expects no structured payload back.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Archive Project")
  @Summary("Archives a project. Archived projects cannot be deleted. To delete an archived project, restore the project and then delete it.")
  @MediaType("application/json")
  public void createRestApi3ProjectArchiveByProjectIdOrKey(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<String, HttpResponseAttributes> callback) {
    // For example, the key ABC gives /rest/api/3/project/ABC/archive once the placeholder is
    // replaced.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/archive";
    // The key is percent-encoded as a single path segment. A null key throws.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // No content-type header is set, since nothing is attached as a body. Only the accept header
    // is added.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // The per-call timeout is taken from the overrides in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
