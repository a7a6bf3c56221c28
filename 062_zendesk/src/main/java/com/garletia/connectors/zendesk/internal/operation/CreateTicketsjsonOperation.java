package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.CreateTicketsjsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.CreateTicketsjsonOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * This class represents an extension operation: Create a ticket. Creates a new ticket
 * 
 */
public class CreateTicketsjsonOperation extends BaseRestOperation {

  /**
   * One format shared by every call of this operation; changing it changes how the request
   * parameters' query values are serialized.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sends a POST request to /tickets.json with the given ticket as JSON body.
   * 
   * @param config the config parameters
   * @param connection the connection
   * @param ticketCreateContent A ticket object representing the ticket to create.
   * @param parameters the {@link EntityRequestParameters request parameters}
   * @param overrides overrides of the configuration connector
   * @param streamingHelper the {@link StreamingHelper streaming helper} to resolve the repeatable or non repeatable stream
   * @param callback the {@link CompletionCallback callback} to decompose the response into string and attributes
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create a ticket")
  @Summary("Creates a new ticket")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateTicketsjsonOutputMetadataResolver.class)
  public void createTicketsjson(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @Content(primary = true)
                                   @TypeResolver(CreateTicketsjsonInputMetadataResolver.class)
                                   TypedValue<InputStream> ticketCreateContent,
                                   @ParameterGroup(name = "Request Parameters")
                                   EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides")
                                   ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed path with no placeholders, so nothing from the ticket payload is substituted into
    // the URL; it is resolved against the connection's base URI.
    String requestPath = "/tickets.json";

    // The request parameters are handed over here, but the query format set next must still be in
    // place before doRequest builds the request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The body is passed on as a raw stream, so this header is the only thing telling the server
    // it is JSON.
    builder.addHeader("content-type", "application/json");
    builder.addHeader("accept", "application/json");
    // Unlike the other create operations, the body parameter has no @DisplayName, so its name
    // follows ticketCreateContent and renaming it renames the parameter.
    builder.setBody(ticketCreateContent, overrides.getStreamingType());

    // Nothing is returned directly. The response body and HTTP attributes arrive through the
    // callback, with errors typed by RequestErrorTypeProvider.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
