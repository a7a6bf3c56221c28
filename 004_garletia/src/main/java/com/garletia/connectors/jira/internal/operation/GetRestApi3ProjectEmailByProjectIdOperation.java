package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectEmailByProjectIdOutputMetadataResolver;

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
 * Mule operation that fetches a project's sender email address with a GET request, addressing the
 * project by its numeric ID only.
 */
public class GetRestApi3ProjectEmailByProjectIdOperation extends BaseRestOperation {

  /**
   * The following pattern stands for declaring path variables {projectId}
   */
  private static final Pattern PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");

  /**
   * The MULTIMAP query format is kept consistent with the other operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the [project's sender email address](https://confluence.atlassian.com/x/dolKLg).
   * 
   * @param config Configuration that allows users to set default operation overrides, HTTP client configurations and proxy settings
   * @param connection Allow users to customize connections to the applications reflected in the connector through the use of a Cloud Connector
   * @param projectId The project ID.
   * @param parameters Optional query and uri parameters to be used according to the swagger specification
   * @param overrides Component params that can be set per operation
   * @param streamingHelper Streaming Helper automatically handled by the engine in order to properly handle streaming when deserializing InputStream params
   * @param callback The Completion Callback used to return the proper result of the operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Email")
  @Summary("Returns the [project's sender email address](https://confluence.atlassian.com/x/dolKLg).")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectEmailByProjectIdOutputMetadataResolver.class)
  public void getRestApi3ProjectEmailByProjectId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                 @DisplayName("Project Id") @Summary("The project ID.") Integer projectId,
                                                 @ParameterGroup(
                                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                                 @ParameterGroup(
                                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 StreamingHelper streamingHelper,
                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder is {projectId}, not {projectIdOrKey}; PROJECT_ID_PATTERN matches only this
    // exact text.
    String requestPath = "/rest/api/3/project/{projectId}/email";

    // Path variables
    requestPath = PROJECT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(projectId));


    // Sends a GET with an accept header of application/json to the base URI plus the filled-in
    // path.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");

    // The outcome reaches the caller through the callback, bounded by the override timeout in
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
