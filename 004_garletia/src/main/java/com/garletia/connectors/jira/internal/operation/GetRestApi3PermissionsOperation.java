/*
 * Gets the full permission list with one GET request that takes no operation-specific inputs
 * beyond the shared request-parameter and override groups. The method builds the request from the
 * connection's base URI, a fixed path and an accept header, with no query parameters of its own.
 * It hands the builder to the inherited doRequest, which reports the result through the completion
 * callback. The static query format is the only state in the class.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PermissionsOutputMetadataResolver;

import java.io.InputStream;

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
 * Returns all permissions, including:
 *
 * *  global permissions.
 *
 * *  project permissions.
 *
 * *  global permissions added by plugins.
 **/
public class GetRestApi3PermissionsOperation extends BaseRestOperation {

  /**
   * Set on the builder even though this operation adds no query parameters itself; any that come
   * from the shared parameter group use this format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Results reach the flow through the CompletionCallback; the output resolver supplies the JSON
   * shape for the permissions object.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Permissions")
  @Summary("Returns all permissions, including:\n\n*  global permissions.\n*  project permissions.\n*  global permissions added by plugins.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3PermissionsOutputMetadataResolver.class)
  public void getRestApi3Permissions(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // No path variables and no expand option, so the path is used unchanged.
    String requestPath = "/rest/api/3/permissions";
    // Only the accept header is added; everything else in the request comes from the parameters
    // group passed to the constructor.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
    			.setQueryParamFormat(QUERY_PARAM_FORMAT)
    			.addHeader("accept", "application/json");

    // The timeout from the Connector Overrides group applies only to this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
