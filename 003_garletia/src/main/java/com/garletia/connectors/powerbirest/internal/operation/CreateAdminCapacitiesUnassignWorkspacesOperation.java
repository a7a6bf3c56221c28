/*
 * Defines a single connector operation that POSTs a caller-supplied body to
 * /admin/capacities/UnassignWorkspaces. It follows the same steps as the other operations built on
 * BaseRestOperation. A RestRequestBuilder is created from the connection's base URI, the constant
 * path, POST and the request parameters, then given the query format, the Content-Type header and
 * the body. The finished builder, the timeout from the overrides, the streaming helper and the
 * completion callback are handed to the inherited doRequest. Because the method is void, its
 * result or error reaches the caller only via the CompletionCallback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminCapacitiesUnassignWorkspacesInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation create-admin-capacities-UnassignWorkspaces
 */
public class CreateAdminCapacitiesUnassignWorkspacesOperation extends BaseRestOperation {

  /**
   * Shared by every call because it is static and final; it tells the builder to format the query
   * parameters from the Request Parameters group in MULTIMAP style.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * RequestErrorTypeProvider supplies the declared error types. The application/json media type
   * describes the operation's output, while the request's Content-Type comes from the contentType
   * argument. The Body parameter is marked as primary content and typed by the UnassignWorkspaces
   * input metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Capacities UnassignWorkspacesFromCapacity")
  @Summary("Capacities UnassignWorkspacesFromCapacity<br><p>Unassigns the provided workspaces from capacity.")
  @MediaType("application/json")
  public void createAdminCapacitiesUnassignWorkspaces(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminCapacitiesUnassignWorkspacesInputMetadataResolver.class) TypedValue<InputStream> capacitiesUnassignWorkspacesFromCapacityRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed path with nothing to substitute, so no pattern field is needed; the builder prefixes
    // it with the base URI.
    String requestPath = "/admin/capacities/UnassignWorkspaces";

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(capacitiesUnassignWorkspacesFromCapacityRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
