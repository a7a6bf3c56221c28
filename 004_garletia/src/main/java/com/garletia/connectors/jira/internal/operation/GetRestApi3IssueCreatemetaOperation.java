/*
 * Builds and sends a GET request for issue-creation metadata, filtered by any mix of project IDs,
 * project keys, issue type IDs and issue type names, plus an optional expand value. The operation
 * method starts a RestRequestBuilder from the connection's base URI and the fixed createmeta path.
 * It attaches the four lists as multi-valued query parameters after stripping null entries, then
 * passes the builder to the inherited doRequest. The path has no placeholder, so nothing is
 * substituted into it. Results arrive through the completion callback as a stream with HTTP
 * response attributes, not as a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueCreatemetaOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Holds no instance fields; every value a request needs arrives as a method parameter, and the
 * only shared state is the static format constant.
 */
public class GetRestApi3IssueCreatemetaOperation extends BaseRestOperation {

  /**
   * Format applied to every builder this class creates. It governs how the list-valued parameters
   * below are laid out in the query string, as decided by RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Each of the four list parameters is both Optional and NullSafe. When the caller leaves one
   * out, the runtime supplies an empty list rather than null, which is what lets the body call
   * stream() on all four without null checks.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Create Issue Meta")
  @Summary("Returns details of projects, issue types within projects, and, when requested, the create screen fields for each issue type f...")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueCreatemetaOutputMetadataResolver.class)
  public void getRestApi3IssueCreatemeta(@Config RestConfiguration config, @Connection RestConnection connection,
                                         @Summary("List of project IDs. This parameter accepts a comma-separated list.")
                                         @Optional
                                         @NullSafe
                                         @DisplayName("Project Ids") List<String> projectIds,
                                         @Summary("List of project keys. This parameter accepts a comma-separated list.")
                                         @Optional
                                         @NullSafe
                                         @DisplayName("Project Keys") List<String> projectKeys, @Summary("List of issue type IDs. This parameter accepts a comma-separated list.")
                                                                                                @Optional
                                                                                                @NullSafe
                                                                                                @DisplayName("Issuetype Ids") List<String> issuetypeIds,
                                         @Summary("List of issue type names. This parameter accepts a comma-separated list.")
                                         @Optional
                                         @NullSafe
                                         @DisplayName("Issuetype Names") List<String> issuetypeNames,
                                         @Summary("Use [expand](#expansion) to include additional information about issue metadata in the response.")
                                         @Optional
                                         @DisplayName("expand") String expand,
                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Fixed path with no placeholder, which is why this class, unlike the issue-specific
    // operations, needs no Pattern constant.
    String requestPath = "/rest/api/3/issue/createmeta";
    // Each list is copied into a new list with its null elements removed before it is added. For
    // projectIds ["10000", null, "10001"] the builder receives ["10000", "10001"], and an empty
    // list passes through as an empty list. The expand string is added as a single value and stays
    // null when it is not set.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParams("projectIds",
                                                                            projectIds.stream()
                                                                                .filter(Objects::nonNull)
                                                                                .collect(Collectors
                                                                                    .toList()))
                                                            .addQueryParams("projectKeys",
                                                                            projectKeys.stream()
                                                                                .filter(Objects::nonNull)
                                                                                .collect(Collectors
                                                                                    .toList()))
                                                            .addQueryParams("issuetypeIds",
                                                                            issuetypeIds.stream()
                                                                                .filter(Objects::nonNull)
                                                                                .collect(Collectors.toList()))
                                                            .addQueryParams("issuetypeNames", issuetypeNames
                                                                .stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParam("expand", expand);
    // The response timeout comes from the Connector Overrides group; execution and completion of
    // the callback are delegated to the inherited doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
