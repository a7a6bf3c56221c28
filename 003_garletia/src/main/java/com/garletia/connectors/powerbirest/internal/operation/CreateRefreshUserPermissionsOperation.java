/*
 * Sends a bodiless POST to a fixed permissions-refresh path, applying the caller's non-entity
 * request parameters and the class's query format. The request is handed to the inherited
 * doRequest with the configuration and connection. The operation takes no inputs of its own, and
 * the result arrives through the completion callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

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

public class CreateRefreshUserPermissionsOperation extends BaseRestOperation {


  /**
   * Read-only query format applied to every request built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Refresh User Permissions")
  @Summary("Refresh User Permissions" + "<br><p>Refreshes user permissions in Power BI<br/>\n"
      + "When a user is granted permissions to a workspace,...")
  @MediaType("application/json")
  public void createRefreshUserPermissions(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Constant path; with no placeholders, the builder only joins it to the connection's base URI.
    String requestPath = "/RefreshUserPermissions";

    // No header or body is added, so nothing beyond the parameter group shapes the request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Only the response timeout, in milliseconds, is drawn from the overrides; doRequest sends the
    // request and completes callback with the response or failure.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
