/*
 * Issues a PUT to the version merge endpoint, which carries both version ids in the path and sends
 * no body. Two placeholders are filled in turn from the id and moveIssuesTo parameters. The
 * builder gets only an accept header, and the inherited doRequest performs the call, with its
 * result delivered through the completion callback. Unlike the operations that carry a body, it
 * takes NonEntityRequestParameters and sets no content-type.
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

import java.io.InputStream;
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

public class UpdateRestApi3VersionMergetoByIdMoveIssuesToOperation extends BaseRestOperation {

  /**
   * The brace is escaped because { is a regex quantifier character. The Pattern is static because
   * it is immutable and reused on every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * A second, separate pattern, so each replaceAll touches only its own placeholder.
   */
  private static final Pattern MOVE_ISSUES_TO_PATTERN = Pattern.compile("\\{moveIssuesTo}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No OutputResolver is declared here, so unlike the other operations no output metadata resolver
   * is attached. The response is still typed as application/json.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Merge Versions")
  @Summary("Merges two project versions.")
  @MediaType("application/json")
  public void updateRestApi3VersionMergetoByIdMoveIssuesTo(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("id") @Summary("The ID of the version to delete.") String id,
                                                           @DisplayName("Move Issues To") @Summary("The ID of the version to merge into.") String moveIssuesTo,
                                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/version/{id}/mergeto/{moveIssuesTo}";
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The two substitutions must both finish before the builder is created. For id 10000 and
    // moveIssuesTo 10001 the path becomes /rest/api/3/version/10000/mergeto/10001.
    requestPath = MOVE_ISSUES_TO_PATTERN.matcher(requestPath).replaceAll(moveIssuesTo);

    // With no body, the builder gets an accept header only.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The timeout comes from overrides in milliseconds. The result reaches the flow only through
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
