/*
 * Sends a POST to the fixed path /AssignToCapacity with a caller-supplied body and Content-Type,
 * then hands the exchange to the inherited doRequest. The single operation method builds a
 * RestRequestBuilder from the connection's base URI, the Request Parameters group and the
 * Connector Overrides group. It then passes that builder to doRequest along with the config,
 * timeout, streaming helper and callback. The method itself returns nothing, so the response
 * stream and its HttpResponseAttributes reach the flow only through the callback. No per-call
 * state is kept; the only field is a static constant.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateAssignToCapacityInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation: Creates/POST AssignToCapacity
 */
public class CreateAssignToCapacityOperation extends BaseRestOperation {

  /**
   * Shared by every request this class builds, so changing it changes the query-parameter format
   * for this operation only and leaves other operation classes untouched.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Taking a CompletionCallback makes this a non-blocking Mule operation. The runtime injects the
   * config, connection, StreamingHelper and callback, while the Content Type string, the primary
   * body and both parameter groups come from the flow. The output is declared as application/json.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups AssignMyWorkspaceToCapacity")
  @Summary("Groups AssignMyWorkspaceToCapacity<br><p>Assigns \"My Workspace\" to the specified capacity.")
  @MediaType("application/json")
  public void createAssignToCapacity(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateAssignToCapacityInputMetadataResolver.class) TypedValue<InputStream> groupsAssignMyWorkspaceToCapacityRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    // The path has no placeholders, so no substitution step is needed. It is passed to the builder
    // alongside the base URI instead of being joined to it here.
    String requestPath = "/AssignToCapacity";

    // The chained calls only assemble the request; nothing is sent until doRequest runs. The
    // header value is the caller's Content Type string as given, and the body stream is handed on
    // with the streaming type picked in the overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)

        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(groupsAssignMyWorkspaceToCapacityRequestContent, overrides.getStreamingType());

 
    // The response timeout is read from the overrides as milliseconds at call time. Success or
    // failure is reported only through the callback, and the errors this operation can raise are
    // declared by the provider named in the Throws annotation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
