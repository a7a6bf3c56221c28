/*
 * Lists the queues of the Service Bus namespace by sending an HTTP GET to the fixed path
 * /$Resources/Queues under the connection's base URI. The method builds the request with the
 * caller's request parameters, a MULTIMAP query format and an accept header asking for XML. It
 * then hands the request, the configuration and the override timeout to the inherited doRequest
 * helper. The XML body arrives as an InputStream through the completion callback, and the named
 * output resolver class supplies its output metadata.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetResourcesQueuesOutputMetadataResolver;

import java.io.InputStream;

import org.mule.connectors.restconnect.commons.api.configuration.RestConnectConfiguration;
import org.mule.connectors.restconnect.commons.api.connection.RestConnection;
import org.mule.connectors.restconnect.commons.api.error.RequestErrorTypeProvider;
import org.mule.connectors.restconnect.commons.api.operation.BaseRestConnectOperation;
import org.mule.connectors.restconnect.commons.api.operation.ConfigurationOverrides;
import org.mule.connectors.restconnect.commons.api.operation.HttpResponseAttributes;
import org.mule.connectors.restconnect.commons.api.operation.NonEntityRequestParameters;
import org.mule.connectors.restconnect.commons.internal.util.RestRequestBuilder;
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

public class GetResourcesQueuesOperation extends BaseRestConnectOperation {

  /**
   * Selects the builder's MULTIMAP format for query parameters from the request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The application/xml media type agrees with the accept header set on the request, and the
   * resolver class provides the output type metadata.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Queues")
  @Summary("Retrieves all existing Queues from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = GetResourcesQueuesOutputMetadataResolver.class)
  public void getResourcesQueues(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so no Pattern is needed. The dollar sign is an ordinary
    // character here because this string never passes through a regex replacement.
    String requestPath = "/$Resources/Queues";
    // The request targets the connection's base URI followed by the fixed path and adds only the
    // accept header to what the parameter group supplies.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/xml");
    // Passes the configuration, the per-call timeout in milliseconds and the streaming helper to
    // the inherited helper. The callback then delivers the response stream and the HTTP response
    // attributes.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
