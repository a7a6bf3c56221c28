/*
 * Creates an order by POSTing the caller's content to the fixed orders path. The single method
 * builds a form-urlencoded request against the connection's base URI and passes it to the
 * inherited doRequest, which delivers the outcome through the completion callback. There is no
 * path placeholder, so no input changes the URL path; only the request parameters group and the
 * body vary between calls.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.CreateV1OrdersInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1OrdersOutputMetadataResolver;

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
 * Creates a new order object.
 */
public class CreateV1OrdersOperation extends BaseRestOperation {

  /**
   * Shared query format for the builder; because it is static final, it is the same for every call
   * and matches the MULTIMAP choice in the other operations here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Order
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Order")
  @Summary("Creates a new order object.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1OrdersOutputMetadataResolver.class)
  public void createV1Orders(@Config RestConfiguration config, @Connection RestConnection connection,
                             @Content(primary = true) @TypeResolver(CreateV1OrdersInputMetadataResolver.class) TypedValue<InputStream> v1OrdersContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path has no placeholder, so unlike the operations that take an id, there is no
    // substitution step before the builder is created.
    String requestPath = "/v1/orders";


    // Builds a POST on the connection's base URI and attaches the request parameters and the query
    // format. It sets a form-urlencoded content-type and a JSON accept header, and uses the order
    // content as the body, streamed according to the overrides' streaming type.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1OrdersContent, overrides.getStreamingType());
    // Runs the request through the inherited doRequest with the overrides' response timeout in
    // milliseconds. The result is not returned; it is passed to callback as an InputStream with
    // HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
