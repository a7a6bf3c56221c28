/*
 * Exposes one connector operation that POSTs a caller-supplied body to
 * /admin/capacities/AssignWorkspaces. The operation method builds a RestRequestBuilder from the
 * connection's base URI, the fixed path, the POST method and the Request Parameters group. It then
 * sets the query format, the Content-Type header and the body, streamed as the overrides direct.
 * Control passes to the inherited doRequest along with the configuration, connection, response
 * timeout, streaming helper and callback. The method itself returns nothing, so the flow gets its
 * InputStream payload and HttpResponseAttributes only through that callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminCapacitiesAssignWorkspacesInputMetadataResolver;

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
 * Operation create-admin-capacities-AssignWorkspaces
 */
public class CreateAdminCapacitiesAssignWorkspacesOperation extends BaseRestOperation {

  /**
   * Static and final, so every invocation of this operation shares the same MULTIMAP setting,
   * which the builder applies to the query parameters it takes from the Request Parameters group.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Error types are declared through RequestErrorTypeProvider, and application/json is the
   * declared output type, not the request's type. The outgoing Content-Type is whatever the
   * contentType argument holds. The body is the primary content, with its input type given by the
   * AssignWorkspaces metadata resolver. The Connector Overrides group lets a single call change
   * the streaming type and the response timeout.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Capacities AssignWorkspacesToCapacity")
  @Summary("Capacities AssignWorkspacesToCapacity<br><p>Assigns the provided workspaces to the specified capacity.")
  @MediaType("application/json")
  public void createAdminCapacitiesAssignWorkspaces(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminCapacitiesAssignWorkspacesInputMetadataResolver.class) TypedValue<InputStream> capacitiesAssignWorkspacesToCapacityRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so it goes to the builder unchanged and is joined there with
    // the connection's base URI.
    String requestPath = "/admin/capacities/AssignWorkspaces";

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(capacitiesAssignWorkspacesToCapacityRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
