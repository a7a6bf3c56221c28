/*
 * Sends a GET request for the issue counts tied to one project version, with the version ID placed
 * in the path, and returns the JSON result through a completion callback. The operation method
 * substitutes the ID into the path template with a precompiled pattern and builds a
 * RestRequestBuilder with the multimap query format and a JSON accept header. It adds no query
 * parameters of its own before delegating to the inherited doRequest with the configuration,
 * connection and per-call timeout. The static pattern and format constants are the only shared
 * state.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3VersionRelatedIssueCountsByIdOutputMetadataResolver;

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
 * Returns the following counts for a version:
 *
 * *  Number of issues where the `fixVersion` is set to the version.
 */
public class GetRestApi3VersionRelatedIssueCountsByIdOperation extends BaseRestOperation {
  /**
   * Matches the literal {id} marker; the brace is escaped because it is special in regex syntax.
   * The pattern is compiled once for all calls.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Shared multimap format. This operation adds no query parameters itself, so the format only
   * affects any parameters that reach the builder through the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Version Related Issues")
  @Summary("Returns the following counts for a version:\n\n*  Number of issues where the `fixVersion` is set to the version.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3VersionRelatedIssueCountsByIdOutputMetadataResolver.class)
  public void getRestApi3VersionRelatedIssueCountsById(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("id")
                                                       @Summary("The ID of the version.")
                                                           String id,
                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/version/{id}/relatedIssueCounts";
    // Replaces every {id} in the template with the given ID before the builder sees the path. For
    // example, id "10010" gives "/rest/api/3/version/10010/relatedIssueCounts".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The builder receives the finished path, the base URI of the connection and the user's
    // Request Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Requests JSON, matching the declared media type.
    builder.addHeader("accept", "application/json");
    // No query parameters are added by this operation; the timeout in milliseconds comes from the
    // Connector Overrides group.
    doRequest(config,connection,builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);
  }
}
