/*
 * Exposes one Mule extension operation that asks the permissions path which permissions the
 * current user holds, optionally scoped to a project or an issue. Seven optional string inputs are
 * copied unchanged into query parameters of the same names on a GET request. Extra parameters from
 * the Request Parameters group go with them. The built request and the override timeout are passed
 * to the inherited doRequest, which returns the JSON answer through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3MypermissionsOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this
 * class will be taken as an extension operation.
 */
public class GetRestApi3MypermissionsOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; the builder gets it before the header
   * and query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get My Permissions")
  @Summary("Returns a list of permissions indicating which permissions the user has.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3MypermissionsOutputMetadataResolver.class)
  public void getRestApi3Mypermissions(
                                       @Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @Optional @DisplayName("Project Key") @Summary("The key of project. Ignored if `projectId` is provided.") String projectKey,
                                       @Optional @DisplayName("Project Id") @Summary("The ID of project.") String projectId,
                                       @Optional @DisplayName("Issue Key") @Summary("The key of the issue. Ignored if `issueId` is provided.") String issueKey,
                                       @Optional @DisplayName("Issue Id") @Summary("The ID of the issue.") String issueId,
                                       @Optional @DisplayName("permissions") @Summary("A list of permission keys. (Required) This parameter accepts a comma-separated list.") String permissions,
                                       @Optional @DisplayName("Project Uuid") String projectUuid,
                                       @Optional @DisplayName("Project Configuration Uuid") String projectConfigurationUuid,
                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with no placeholders; project and issue identifiers travel only as query
    // parameters.
    final String requestPath = "/rest/api/3/mypermissions";

    // If both projectKey and projectId, or both issueKey and issueId, are given, both are sent,
    // and the choice between them is left to the endpoint as the summaries describe; permissions
    // goes as one string, so "BROWSE_PROJECTS,EDIT_ISSUES" becomes a single parameter, not two.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("projectKey", projectKey)
        .addQueryParam("projectId", projectId)
        .addQueryParam("issueKey", issueKey)
        .addQueryParam("issueId", issueId)
        .addQueryParam("permissions", permissions)
        .addQueryParam("projectUuid", projectUuid)
        .addQueryParam("projectConfigurationUuid", projectConfigurationUuid);


    // The timeout comes from Connector Overrides; doRequest reports the result, or a failure typed
    // by RequestErrorTypeProvider, through the callback.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
