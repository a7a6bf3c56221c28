/*
 * Fetches the workflow schemes linked to a set of projects with a single GET request. The caller's
 * project id list has its null entries dropped, and the remaining ids are turned into strings and
 * attached under one repeated query key, "projectId". The builder then goes to the inherited
 * doRequest, and the JSON result returns through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeProjectOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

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
 * Returns a list of the workflow schemes associated with a list of projects.
 */
public class GetRestApi3WorkflowschemeProjectOperation extends BaseRestOperation {

  /**
   * Query-parameter format used for the builder created in this operation, which is how the
   * several projectId values are rendered.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of the workflow schemes associated with a list of projects.
   * 
   * @param projectIds A list of project IDs.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Scheme Project Associations")
  @Summary("Returns a list of the workflow schemes associated with a list of projects.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeProjectOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeProject(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("Project Id") @Summary("The ID of a project to return the workflow schemes for.") List<Integer> projectIds,
                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed; the projects are identified only through query parameters.
    String requestPath = "/rest/api/3/workflowscheme/project";
    // projectIds has no @Optional and is streamed directly, so it must be non-null; null elements
    // are filtered out before conversion. For [10010, null, 10020] the values sent are "10010" and
    // "10020", and an empty list gives an empty value list.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParams("projectId", projectIds.stream().filter(Objects::nonNull).map(String::valueOf)
            .collect(Collectors.toList()));
    // The timeout comes from the per-call overrides, and the response is delivered through
    // callback rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
