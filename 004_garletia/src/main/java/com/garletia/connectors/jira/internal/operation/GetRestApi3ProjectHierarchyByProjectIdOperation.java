package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectHierarchyByProjectIdOutputMetadataResolver;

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
 * Mule operation that fetches the issue type hierarchy of a project addressed by its numeric ID.
 */
public class GetRestApi3ProjectHierarchyByProjectIdOperation extends BaseRestOperation {

  /**
   * The following pattern stands for declaring path variables {projectId}
   */
  private static final Pattern PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");

  /**
   * Uses the same MULTIMAP query format as the other operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Get the issue type hierarchy for a next-gen project.
   * 
   * @param config Configuration that allows users to set default operation overrides, HTTP client configurations and proxy settings
   * @param connection Allow users to customize connections to the applications reflected in the connector through the use of a Cloud Connector
   * @param projectId The ID of the project.
   * @param parameters Optional query and uri parameters to be used according to the swagger specification
   * @param overrides Component params that can be set per operation
   * @param streamingHelper Streaming Helper automatically handled by the engine in order to properly handle streaming when deserializing InputStream params
   * @param callback The Completion Callback used to return the proper result of the operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Hierarchy")
  @Summary("Get the issue type hierarchy for a next-gen project.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectHierarchyByProjectIdOutputMetadataResolver.class)
  public void getRestApi3ProjectHierarchyByProjectId(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Project Id") @Summary("The ID of the project.") Integer projectId,
                                                     @ParameterGroup(
                                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(
                                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The {projectId} placeholder text must stay identical to the one in PROJECT_ID_PATTERN so the
    // substitution finds it.
    String requestPath = "/rest/api/3/project/{projectId}/hierarchy";

    // Path variables
    requestPath = PROJECT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(projectId));


    // The request carries only the path and any generic Request Parameters; no operation-specific
    // query parameters are added.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");

    // The result is delivered through the callback, and the per-operation timeout is passed in
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
