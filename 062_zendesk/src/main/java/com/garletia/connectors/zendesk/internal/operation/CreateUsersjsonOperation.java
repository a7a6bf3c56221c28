/*
 * Sends a new user, supplied as a JSON stream, to the service as a POST to /users.json and hands
 * the response back asynchronously. The single operation method builds a RestRequestBuilder from
 * the connection's base URI, the fixed path and the caller's request parameters. It then attaches
 * the body using the streaming type chosen in the overrides and passes the builder to the
 * inherited doRequest, together with the response timeout and the completion callback. Nothing is
 * returned directly; the result arrives only through the callback.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.CreateUsersjsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.CreateUsersjsonOutputMetadataResolver;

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

public class CreateUsersjsonOperation extends BaseRestOperation {

  /**
   * One immutable setting handed to each builder this class creates, so changing it affects only
   * how this operation formats its query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * These annotations describe the operation to the Mule runtime: failures are typed by
   * RequestErrorTypeProvider, and the output is declared as JSON with its shape supplied by
   * CreateUsersjsonOutputMetadataResolver. The shape of the input body comes from
   * CreateUsersjsonInputMetadataResolver on the content parameter.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create a user")
  @Summary("Creates a new user")
  @MediaType("application/json")
  @OutputResolver(output = CreateUsersjsonOutputMetadataResolver.class)
  public void createUsersjson(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @Content(primary = true) @DisplayName("newUser") @TypeResolver(CreateUsersjsonInputMetadataResolver.class) TypedValue<InputStream> newUserContent,
                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so unlike the update operations there is no substitution step
    // before the builder joins it to the base URI.
    String requestPath = "/users.json";

    // The content-type header declares the body as JSON, matching the declared media type. The
    // body stream is attached last, and the overrides decide how it is streamed.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(newUserContent, overrides.getStreamingType());

    // The timeout is taken from the overrides in milliseconds. streamingHelper and callback let
    // the inherited request logic deliver the response stream and HttpResponseAttributes once the
    // call completes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
