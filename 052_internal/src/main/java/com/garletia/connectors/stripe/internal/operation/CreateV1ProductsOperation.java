/*
 * Creates a product by POSTing the caller's content to a fixed products path. The one method
 * builds a form-urlencoded request from the connection's base URI, the request parameters group
 * and the content. It then hands the request to the inherited doRequest, which delivers the
 * response through the completion callback. The only shared state is the static query format;
 * everything else is local to each call.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1ProductsInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1ProductsOutputMetadataResolver;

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
 * Creates a new product object.
 */
public class CreateV1ProductsOperation extends BaseRestOperation {

  /**
   * The builder's query parameter format, set once for all calls; it is the same MULTIMAP value
   * that the other operations in these files pass.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Product
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Product")
  @Summary("Creates a new product object.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1ProductsOutputMetadataResolver.class)
  public void createV1Products(@Config RestConfiguration config, @Connection RestConnection connection,
                               @Content(primary = true) @TypeResolver(CreateV1ProductsInputMetadataResolver.class) TypedValue<InputStream> v1ProductsContent,
                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A constant path; no id is taken as input, so the path goes to the builder exactly as
    // written.
    String requestPath = "/v1/products";


    // Starts from the connection's base URI and the fixed path with POST and the request
    // parameters. It adds the query format, a form-urlencoded content-type and a JSON accept
    // header, then attaches the product content as the body, streamed per the overrides.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1ProductsContent, overrides.getStreamingType());
    // Sends through the inherited doRequest using the overrides' response timeout in milliseconds.
    // Because the method is void, the flow receives the response stream and HTTP attributes only
    // through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
